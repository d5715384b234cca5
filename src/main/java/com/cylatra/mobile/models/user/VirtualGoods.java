/*
 * Gson model of owned virtual goods. "apps" become Module objects and "features" become Feature
 * objects, and Profile searches both lists by identifier.
 */
package com.cylatra.mobile.models.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VirtualGoods {

    @SerializedName("apps")
    private List<Module> modules;

    @SerializedName("features")
    private List<Feature> features;

    public List<Module> getModules() {
        return modules;
    }

    public List<Feature> getFeatures() {
        return features;
    }
}
