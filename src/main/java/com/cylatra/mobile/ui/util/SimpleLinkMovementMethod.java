package com.cylatra.mobile.ui.util;

import android.text.method.LinkMovementMethod;

public class SimpleLinkMovementMethod extends LinkMovementMethod {

    /**
     * Receives the url of a link that was clicked.
     */
    public interface OnLinkClickedListener {
        void onLinkClicked(String url);
    }
}
