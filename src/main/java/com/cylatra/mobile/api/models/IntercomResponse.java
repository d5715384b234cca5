/*
 * Gson model for a response made of a success flag, a message under "msg" and a list of attribute
 * groups under "data". Each group splits its values into "major" and "additional" maps.
 */
package com.cylatra.mobile.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class IntercomResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("msg")
    private String message;

    @SerializedName("data")
    private List<IntercomAttributes> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<IntercomAttributes> getData() {
        return data;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an IntercomResponse.
     */
    public class IntercomAttributes {
        @SerializedName("major")
        private HashMap<String, Object> majorAttributes;

        @SerializedName("additional")
        private HashMap<String, Object> minorAttributes;

        public HashMap<String, Object> getMajorAttributes() {
            return majorAttributes;
        }

        public HashMap<String, Object> getMinorAttributes() {
            return minorAttributes;
        }
    }
}
