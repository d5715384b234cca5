/*
 * Password-reset body made of an "auth" block fixed to POST and a "requestpassword" object.
 */
package com.cylatra.mobile.api.models.auth;

import com.google.gson.annotations.SerializedName;
import com.cylatra.mobile.api.models.AuthField;

public class ResetPasswordRequest {
    @SerializedName("auth")
    private AuthField authField;

    @SerializedName("requestpassword")
    private Action action;

    public ResetPasswordRequest(String apiKey, long timestamp, String email) {
        authField = new AuthField(apiKey, timestamp, AuthField.HTTP_METHOD_POST);
        action = new Action(email);
    }

    private class Action {
        /**
         * The email passed to the constructor is sent under the key "user_name", not "email", so
         * renaming this annotation changes what the server receives.
         */
        @SerializedName("user_name")
        private String email;

        public Action(String email) {
            this.email = email;
        }
    }
}
