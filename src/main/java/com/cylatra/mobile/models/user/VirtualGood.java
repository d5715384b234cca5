/*
 * Base for purchasable items: an identifier plus a validity window given as two timestamp strings.
 * getActiveFrom and getActiveUntil convert each end to epoch milliseconds and return -1 for
 * missing or unparseable text. isActive parses both ends itself and returns false on any failure.
 */
package com.cylatra.mobile.models.user;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class VirtualGood {

    /**
     * The Z letter reads a numeric zone offset such as +0100. Text in another shape fails to
     * parse.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

    @SerializedName("identifier")
    private String id;

    @SerializedName("valid_from")
    private String activeFrom;

    @SerializedName("valid_until")
    private String activeUntil;

    public String getId() {
        return id;
    }

    public long getActiveFrom() {
        try {
            Date date = DATE_FORMAT.parse(activeFrom);
            return date.getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    public long getActiveUntil() {
        try {
            Date date = DATE_FORMAT.parse(activeUntil);
            return date.getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    public boolean isActive() {
        boolean result = false;
        try {
            long now = System.currentTimeMillis();
            long TSfrom = new Date(DATE_FORMAT.parse(activeFrom).getTime()).getTime();
            long TSuntil = new Date(DATE_FORMAT.parse(activeUntil).getTime()).getTime();
            // Both bounds are exclusive, so a good counts as inactive at the exact instant of
            // either bound.
            result = TSfrom < now && now < TSuntil;
        } catch (Exception e) { // NOSONAR
        }
        return result;
    }

}
