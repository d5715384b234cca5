/*
 * Request body for registration: an "auth" block built here with POST, plus the caller's
 * RegistrationFields under "registration". The fields object is kept by reference, so changes made
 * to it before serialization appear in the body.
 */
package com.cylatra.mobile.api.models.auth;

import com.google.gson.annotations.SerializedName;
import com.cylatra.mobile.api.models.AuthField;
import com.cylatra.mobile.models.auth.RegistrationFields;

public class RegisterRequest {
    @SerializedName("auth")
    private AuthField auth;

    @SerializedName("registration")
    private RegistrationFields registrationFields;

    public RegisterRequest(String apiKey, long timestamp, RegistrationFields registrationFields) {
        auth = new AuthField(apiKey, timestamp, AuthField.HTTP_METHOD_POST);
        this.registrationFields = registrationFields;
    }
}
