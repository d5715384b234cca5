/*
 * Collects sign-up data for Gson, which writes each field under the key in its annotation. Callers
 * fill it through setters, and a field whose setter is never called stays null.
 */
package com.cylatra.mobile.models.auth;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RegistrationFields {

    /**
     * Formats birthdays with dashes, so 5 March 1990 becomes 1990-03-05; the US locale keeps the
     * digits ASCII whatever the device locale.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    @SerializedName("firstname")
    private String firstName;

    @SerializedName("email")
    private String email;

    @SerializedName("birthday")
    private String birthDate;

    @SerializedName("zip")
    private String zipCode;

    @SerializedName("sex")
    private String gender;

    @SerializedName("user_language")
    private String language;

    @SerializedName("cylatra_onboarding_user_id")
    private String guestUserId;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Only the calendar's instant is used; the formatter applies its own default time zone rather
     * than the calendar's, so the resulting day follows that zone.
     */
    public void setBirthDate(Calendar birthDate) {
        this.birthDate = DATE_FORMAT.format(new Date(birthDate.getTimeInMillis()));
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setGuestUserId(String guestUserId) {
        this.guestUserId = guestUserId;
    }
}
