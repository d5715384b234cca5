// Stand-in for the IMA SDK's AdDisplayContainer: the stand-in ad draws nothing into the container.
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

public class AdDisplayContainer {

    public void setAdContainer(ViewGroup adContainer) {
    }
}
