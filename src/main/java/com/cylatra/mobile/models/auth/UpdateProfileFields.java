/*
 * Carries the user ID, birthday and zip code of a profile update, serialized by Gson under the
 * annotated keys.
 */
package com.cylatra.mobile.models.auth;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class UpdateProfileFields {

    /**
     * Uses slashes, unlike the dash format for registration: 5 March 1990 becomes 1990/03/05.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd", Locale.US);

    @SerializedName("user_id")
    private String userId;

    @SerializedName("birthday")
    private String birthDate;

    @SerializedName("zip")
    private String zipCode;

    public UpdateProfileFields(String userId, Calendar birthDate, String zipCode) {
        this.userId = userId;
        this.birthDate = DATE_FORMAT.format(new Date(birthDate.getTimeInMillis()));
        this.zipCode = zipCode;
    }
}
