/*
 * Gson model of an auth call's result: a success flag, a message under "msg", a numeric code and
 * an errors map. The ERROR_ constants hold key strings for that map. For example,
 * getErrors().get(ERROR_EMAIL) looks up the "email" entry.
 */
package com.cylatra.mobile.api.models.auth;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class AuthResponse {

    public static final String ERROR_BIRTH_DATE = "birthday";
    public static final String ERROR_EMAIL = "email";
    public static final String ERROR_FIRST_NAME = "firstname";
    public static final String ERROR_GENDER = "sex";
    public static final String ERROR_LANGUAGE = "user_language";
    public static final String ERROR_ZIP_CODE = "zip";

    @SerializedName("success")
    private boolean success;

    @SerializedName("msg")
    private String message;

    @SerializedName("code")
    private int code;

    @SerializedName("errors")
    private HashMap<String, Object> errors;

    /**
     * Starting with an empty map means getErrors never returns null when the payload has no
     * "errors" key. Values are typed Object, so callers must check their shape themselves.
     */
    public AuthResponse() {
        errors = new HashMap<>();
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public HashMap<String, Object> getErrors() {
        return errors;
    }
}
