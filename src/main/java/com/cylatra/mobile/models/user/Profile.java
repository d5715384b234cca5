/*
 * Root Gson model of the profile response. It holds the user, owned virtual goods, channel lists,
 * replay and multi-screen settings, and product details. getModule and getFeature search the
 * virtual goods by identifier. isModuleActive and isFeatureActive build on those lookups and also
 * check the item's validity window, so one call returns false for both unknown and expired items.
 */
package com.cylatra.mobile.models.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Profile {

    @SerializedName("user")
    private User user;

    @SerializedName("virtual_goods")
    private VirtualGoods virtualGoods;

    @SerializedName("channelOrder")
    private String channelOrder;

    @SerializedName("authenticated")
    private boolean authenticated;

    @SerializedName("multiScreen")
    private CloudPauseSettings cloudPauseSettings;

    @SerializedName("channelLists")
    private List<ChannelListInfo> channelLists;

    /**
     * Read from "specialChannels", while the getter calls them VOD channels.
     */
    @SerializedName("specialChannels")
    private List<ChannelListInfo> vodChannels;

    @SerializedName("channelReplay")
    private ChannelReplay channelReplay;

    @SerializedName("product")
    private ProductDetails productDetails;

    public boolean isAuthenticated() {
        return authenticated;
    }

    public User getUser() {
        return user;
    }

    public VirtualGoods getVirtualGoods() {
        return virtualGoods;
    }

    public List<ChannelListInfo> getChannelLists() {
        return channelLists;
    }

    public List<ChannelListInfo> getVodChannels() {
        return vodChannels;
    }

    public CloudPauseSettings getCloudPauseSettings() {
        return cloudPauseSettings;
    }

    public String getChannelOrder() {
        return channelOrder;
    }

    public ChannelReplay getChannelReplay() {
        return channelReplay;
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }

    /**
     * Walks the modules in list order and returns the first whose identifier equals the argument
     * ignoring case, so "Replay" matches "replay". Returns null when nothing matches.
     */
    public Module getModule(String identifier) {
        for (Module module : virtualGoods.getModules()) {
            if (module.getId().equalsIgnoreCase(identifier)) {
                return module;
            }
        }
        return null;
    }

    /**
     * Same case-insensitive, first-match search as getModule, run over the feature list.
     */
    public Feature getFeature(String identifier) {
        for (Feature feature : virtualGoods.getFeatures()) {
            if (feature.getId().equalsIgnoreCase(identifier)) {
                return feature;
            }
        }
        return null;
    }

    /**
     * False when the module is unknown or when the current time is outside its valid_from to
     * valid_until window.
     */
    public boolean isModuleActive(String identifier) {
        Module module = getModule(identifier);
        return module != null && module.isActive();
    }

    public boolean isFeatureActive(String identifier) {
        Feature feature = getFeature(identifier);
        return feature != null && feature.isActive();
    }

    @Override
    public String toString() {
        // Only the authentication flag and the user appear here; the other sections are left out.
        return "Profile{" +
                "authenticated=" + authenticated +
                ", user=" + user +
                '}';
    }
}
