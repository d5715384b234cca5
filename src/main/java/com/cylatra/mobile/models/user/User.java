/*
 * Gson model of the user's account data: identity, language, paying status, demographic fields and
 * test group. The birthday arrives as a string. getBirthDateTimestamp turns it into epoch
 * milliseconds, and getAgeInYears converts those to a local date to count full years. The two
 * guessed flags are read as given and say whether birthday and zip are marked as guessed.
 */
package com.cylatra.mobile.models.user;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.Period;
import org.threeten.bp.ZoneId;

public class User {

    /**
     * Possible values of testGroup. This class never compares against them.
     */
    public static final String TEST_GROUP_A = "A";
    public static final String TEST_GROUP_B = "B";
    public static final String TEST_GROUP_C = "C";


    /**
     * The pattern has no zone part, so parsed text is read in the device's default time zone.
     */
    private static final SimpleDateFormat FORMAT_BIRTH_DATE = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
            Locale.getDefault());

    @SerializedName("user_id")
    private String id;

    @SerializedName("firstname")
    private String firstName;

    @SerializedName("language")
    private String language;

    @SerializedName("isPayingUser")
    private boolean payingUser;

    @SerializedName("birthday")
    private String birthdate;

    @SerializedName("sex")
    private String gender;

    @SerializedName("canton")
    private String canton;

    @SerializedName("zip")
    private String zip;

    @SerializedName("testgroup")
    private String testGroup;

    @SerializedName("guessed_birthday")
    private boolean birthdayGuessed;

    @SerializedName("guessed_zip")
    private boolean zipGuessed;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isPayingUser() {
        return payingUser;
    }

    /**
     * Matches "m" or "M" only. Any other value, "male" included, gives false.
     */
    public boolean isMale() {
        return gender.equalsIgnoreCase("m");
    }

    public String getBirthDateString() {
        return birthdate;
    }

    public String getGender() {
        return gender;
    }

    public String getCanton() {
        return canton;
    }

    public String getZip() {
        return zip;
    }

    public String getTestGroup() {
        return testGroup;
    }

    public long getBirthDateTimestamp() {
        Date date;
        try {
            // On a parse failure the code falls back to the current time, so the timestamp becomes
            // now.
            date = new Date(FORMAT_BIRTH_DATE.parse(birthdate).getTime());
        } catch (ParseException e) {
            date = new Date();
        }
        return date.getTime();
    }

    public int getAgeInYears() {
        // Counts whole years between the birth date, taken in the system zone, and today. A
        // birthday not yet reached this year is not counted. An unparseable birthdate gives 0,
        // because its timestamp is now.
        return Period.between(Instant.ofEpochMilli(getBirthDateTimestamp())
                .atZone(ZoneId.systemDefault())
                .toLocalDate(), LocalDate.now()).getYears();
    }

    public boolean isBirthdayGuessed() {
        return birthdayGuessed;
    }

    public boolean isZipGuessed() {
        return zipGuessed;
    }

    @Override
    public String toString() {
        // Canton, zip, test group and the guessed flags are left out.
        return "User{" +
                "id='" + id + '\'' +
                ", firstName='" + firstName + '\'' +
                ", language='" + language + '\'' +
                ", payingUser=" + payingUser +
                ", birthdate='" + birthdate + '\'' +
                ", gender='" + gender + '\'' +
                '}';
    }
}
