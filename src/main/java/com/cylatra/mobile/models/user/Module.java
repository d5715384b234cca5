/*
 * A virtual good that also lists the identifiers of the features it bundles, read from "features".
 */
package com.cylatra.mobile.models.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Module extends VirtualGood {

    @SerializedName("features")
    private List<String> features;

    public List<String> getFeatures() {
        return features;
    }
}
