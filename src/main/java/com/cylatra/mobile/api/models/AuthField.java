/*
 * Holds the credentials block that request bodies embed under an "auth" key; Gson writes the three
 * fields with snake_case JSON names, and every constructor-built request shown passes POST.
 */
package com.cylatra.mobile.api.models;

import com.google.gson.annotations.SerializedName;

public class AuthField {
    @SerializedName("api_key")
    private String apiKey;

    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("http_method")
    private String httpMethod;

    public static final String HTTP_METHOD_POST = "POST";

    public AuthField(String apiKey, long timestamp, String httpMethod) {
        this.apiKey = apiKey;
        this.timestamp = timestamp;
        this.httpMethod = httpMethod;
    }
}
