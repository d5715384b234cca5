/*
 * Email-validation body with three keys: "auth" fixed to POST, "validation" holding the email, and
 * "platform".
 */
package com.cylatra.mobile.api.models.auth;

import com.google.gson.annotations.SerializedName;
import com.cylatra.mobile.api.models.AuthField;

public class ValidateEmailRequest {
    @SerializedName("auth")
    private AuthField auth;

    @SerializedName("validation")
    private Validation validation;

    @SerializedName("platform")
    private String platform;

    public ValidateEmailRequest(String apiKey, long timestamp, String email) {
        auth = new AuthField(apiKey, timestamp, AuthField.HTTP_METHOD_POST);
        validation = new Validation(email);
        // The platform is a constant and callers cannot pass it in, so every body built here
        // reports "android".
        platform = "android";
    }

    private class Validation {
        @SerializedName("email")
        private String email;

        public Validation(String email) {
            this.email = email;
        }
    }
}
