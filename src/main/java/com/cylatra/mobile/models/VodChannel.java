/*
 * Models a VOD channel as Gson reads it, as a tree of nested classes: Info for identity,
 * CategoryInfo wrapping the category list, and a list of Video entries each with a VideoInfo, a
 * Url and timing strings. The Channel getters all read through info, so info must be present
 * before any of them is called; supportsOriginalAudio needs no data at all.
 */
package com.cylatra.mobile.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A VOD ("special") channel: its videos, their categories and how they are played (playType
 * "List", "Random", "ContinueWatching", "DateDriven" or "SimulatedLive"). The Channel values come
 * from info; the group id is the channel id.
 */
public class VodChannel implements Channel {
    @SerializedName("info")
    private Info info;
    @SerializedName("categoryInfo")
    private CategoryInfo categoryInfo;
    /**
     * Stays the raw string; nothing here checks it against the known play types.
     */
    @SerializedName("playType")
    private String playType;
    @SerializedName("videos")
    private List<Video> videos;

    /**
     * Throws NullPointerException when the JSON had no "info" object, as do getGroupId, getName
     * and getLanguage.
     */
    @Override
    public String getId() {
        return info.getId();
    }

    @Override
    public String getGroupId() {
        return info.getId();
    }

    @Override
    public String getName() {
        return info.getName();
    }

    @Override
    public String getLanguage() {
        return info.getLanguage();
    }

    /**
     * Constant false: no field of the VOD JSON is read for original audio.
     */
    @Override
    public boolean supportsOriginalAudio() {
        return false;
    }

    public Info getInfo() {
        return info;
    }

    public CategoryInfo getCategoryInfo() {
        return categoryInfo;
    }

    public String getPlayType() {
        return playType;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public static class Info {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("language")
        private String language;
        /**
         * Not used by any Channel method; reachable only through getInfo.
         */
        @SerializedName("analyticsTrackingId")
        private String analyticsTrackingId;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLanguage() {
            return language;
        }

        public String getAnalyticsTrackingId() {
            return analyticsTrackingId;
        }
    }

    /**
     * Matches JSON of the form "categoryInfo": {"categories": [...]}; getCategories is null when
     * that inner key is missing.
     */
    public static class CategoryInfo {
        @SerializedName("categories")
        private List<Category> categories;

        public List<Category> getCategories() {
            return categories;
        }
    }

    public static class Category {
        @SerializedName("categoryId")
        private String categoryId;
        @SerializedName("categoryName")
        private String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }

    /**
     * duration is seconds ("90") or "hh:mm:ss"; dateFrom and dateTo are UTC "yyyyMMddHHmmss" and
     * only used by "DateDriven" channels.
     */
    public static class Video {
        @SerializedName("id")
        private String id;
        @SerializedName("info")
        private VideoInfo info;
        @SerializedName("url")
        private Url url;
        /**
         * Kept as the raw string in either format, so "90" and "00:01:30" both stand for 90
         * seconds; no parsing happens here.
         */
        @SerializedName("duration")
        private String duration;
        /**
         * Both date strings stay null when their keys are absent.
         */
        @SerializedName("dateFrom")
        private String dateFrom;
        @SerializedName("dateTo")
        private String dateTo;

        public String getId() {
            return id;
        }

        public VideoInfo getInfo() {
            return info;
        }

        public Url getUrl() {
            return url;
        }

        public String getDuration() {
            return duration;
        }

        public String getDateFrom() {
            return dateFrom;
        }

        public String getDateTo() {
            return dateTo;
        }
    }

    /**
     * Every field is the raw JSON string, null when its key is missing.
     */
    public static class VideoInfo {
        @SerializedName("title")
        private String title;
        @SerializedName("deepLink")
        private String deepLink;
        @SerializedName("pictureUrl")
        private String pictureUrl;
        @SerializedName("categoryId")
        private String categoryId;
        @SerializedName("programType")
        private String programType;

        public String getTitle() {
            return title;
        }

        public String getDeepLink() {
            return deepLink;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getProgramType() {
            return programType;
        }
    }

    /**
     * HLS is played when present, else the plain HTTP file.
     */
    public static class Url {
        /**
         * Either field is null when its key is missing, so a caller must check hls before falling
         * back to http.
         */
        @SerializedName("hls")
        private String hls;
        @SerializedName("http")
        private String http;

        public String getHls() {
            return hls;
        }

        public String getHttp() {
            return http;
        }
    }
}
