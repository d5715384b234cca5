/*
 * Maps one channel object of the JSON list onto the Channel interface: id, groupId, name and
 * language come straight from the fields Gson fills, and supportsOriginalAudio returns the
 * originalAudio flag. Label and the StreamInfo list are exposed only through this class's own
 * getters.
 */
package com.cylatra.mobile.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A live channel from the JSON channel list. groupId ties it to the EPG and recordings.
 */
public class TvChannel implements Channel {
    @SerializedName("id")
    private String id;
    @SerializedName("groupId")
    private String groupId;
    @SerializedName("name")
    private String name;
    @SerializedName("language")
    private String language;
    /**
     * A missing "originalAudio" key leaves the flag false.
     */
    @SerializedName("originalAudio")
    private boolean originalAudio;
    /**
     * Null when the channel object has no "label" key; getLabel returns it unchecked.
     */
    @SerializedName("label")
    private Label label;
    /**
     * Null when the key is absent; otherwise the entries keep their JSON order.
     */
    @SerializedName("streams")
    private List<StreamInfo> streams;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public boolean supportsOriginalAudio() {
        return originalAudio;
    }

    public Label getLabel() {
        return label;
    }

    public List<StreamInfo> getStreams() {
        return streams;
    }

    /**
     * Display data of the channel; ref names the channel in thumbnail URLs.
     */
    public static class Label {
        @SerializedName("name")
        private String name;
        @SerializedName("language")
        private String language;
        @SerializedName("ref")
        private String ref;

        public String getName() {
            return name;
        }

        public String getLanguage() {
            return language;
        }

        public String getRef() {
            return ref;
        }
    }
}
