/*
 * Profile-update body: an "auth" block built here with POST, plus the caller's UpdateProfileFields
 * under "update". The fields object is kept by reference, so changes made to it before
 * serialization appear in the body.
 */
package com.cylatra.mobile.api.models.auth;

import com.google.gson.annotations.SerializedName;
import com.cylatra.mobile.api.models.AuthField;
import com.cylatra.mobile.models.auth.UpdateProfileFields;

public class UpdateProfileRequest {
    @SerializedName("auth")
    private AuthField auth;

    @SerializedName("update")
    private UpdateProfileFields updateProfileFields;

    public UpdateProfileRequest(String apiKey, long timestamp, UpdateProfileFields updateProfileFields) {
        auth = new AuthField(apiKey, timestamp, AuthField.HTTP_METHOD_POST);
        this.updateProfileFields = updateProfileFields;
    }
}
