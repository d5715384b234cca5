/*
 * Builds a request body that Gson writes as an "auth" object plus a "channelReplay" object holding
 * a user id and a comma-joined channel string. The constructor is the only way to fill it, since
 * neither object has setters.
 */
package com.cylatra.mobile.api.models.timemachinesetup;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.cylatra.mobile.api.models.AuthField;

import java.util.List;

public class SetupChannelsRequest {

    @SerializedName("auth")
    private AuthField auth;

    @SerializedName("channelReplay")
    private SetupChannelsFields setupChannelsFields;

    /**
     * Favorites are joined with commas, so ["a","b","c"] becomes "a,b,c" and an empty list becomes
     * an empty string. The auth part always carries the method "POST".
     */
    public SetupChannelsRequest(String secret, long timestamp, String userId, List<String> favorites) {
        this.auth = new AuthField(secret, timestamp, "POST");
        this.setupChannelsFields = new SetupChannelsFields(userId, TextUtils.join(",", favorites));
    }


    public AuthField getAuth() {
        return auth;
    }

    public SetupChannelsFields getSetupChannelsFields() {
        return setupChannelsFields;
    }

    /**
     * Written under the outer "channelReplay" key, so the joined string ends up at
     * channelReplay.channelReplay in the JSON.
     */
    private class SetupChannelsFields {
        @SerializedName("userid")
        private String userId;

        @SerializedName("channelReplay")
        private String channelReplay;

        private SetupChannelsFields(String userId, String channelReplay) {
            this.userId = userId;
            this.channelReplay = channelReplay;
        }

        public String getUserId() {
            return userId;
        }

        public String getChannelReplay() {
            return channelReplay;
        }
    }

}
