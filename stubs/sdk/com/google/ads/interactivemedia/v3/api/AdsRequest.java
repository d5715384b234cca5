// Stand-in for the IMA SDK's AdsRequest: the ad tag URL to request.
package com.google.ads.interactivemedia.v3.api;

public class AdsRequest {

    private String adTagUrl;

    public void setAdTagUrl(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }

    public String getAdTagUrl() {
        return adTagUrl;
    }
}
