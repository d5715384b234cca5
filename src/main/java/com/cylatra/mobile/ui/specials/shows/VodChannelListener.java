/*
 * Declares a single no-argument callback, onVodReady, for implementers to provide.
 */
package com.cylatra.mobile.ui.specials.shows;

public interface VodChannelListener {
    void onVodReady();
}
