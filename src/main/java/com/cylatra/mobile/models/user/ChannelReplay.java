/*
 * Gson model of a profile's channel replay section. Each entry under "set" pairs a channel id with
 * the time its replay started, and "available" lists channel ids as plain strings. A field stays
 * null when its key is absent.
 */
package com.cylatra.mobile.models.user;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class ChannelReplay {

    @SerializedName("set")
    private List<Entry> channels;

    @SerializedName("available")
    private List<String> availableChannels;

    public List<Entry> getChannels() {
        return channels;
    }

    public List<String> getAvailableChannels() {
        return availableChannels;
    }

    public static class Entry {

        @SerializedName("channel_id")
        private String channelId;

        @SerializedName("replay_started")
        private Date date;

        public String getChannelId() {
            return channelId;
        }

        public Date getDate() {
            return date;
        }
    }
}
