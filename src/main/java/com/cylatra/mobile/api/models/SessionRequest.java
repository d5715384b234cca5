/*
 * Builds a session request body: an "auth" block fixed to POST, and a "loginData" object carrying
 * the user id under "userid".
 */
package com.cylatra.mobile.api.models;

import com.google.gson.annotations.SerializedName;

public class SessionRequest {
    @SerializedName("loginData")
    private Data data;

    @SerializedName("auth")
    private AuthField authField;

    /**
     * All state is set here and nothing can be read back, so the object is only useful for
     * serialization.
     */
    public SessionRequest(String apiKey, long timestamp, String userId) {
        authField = new AuthField(apiKey, timestamp, AuthField.HTTP_METHOD_POST);
        data = new Data(userId);
    }

    private class Data {
        @SerializedName("userid")
        private String userId;

        public Data(String userId) {
            this.userId = userId;
        }
    }
}
