/*
 * Wraps an existing Bundle and writes into it directly. Each put returns the same builder, and
 * build returns the very Bundle passed in, not a copy. Putting a key a second time replaces its
 * earlier value, as Bundle itself does.
 */
package com.cylatra.mobile.util;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Fills the given Bundle in a chain and hands it back with build().
 */
public class BundleBuilder {

    private final Bundle bundle;

    /**
     * A null bundle fails at the first put, not here.
     */
    public BundleBuilder(Bundle bundle) {
        this.bundle = bundle;
    }

    public BundleBuilder putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public BundleBuilder putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public BundleBuilder putLong(String key, long value) {
        bundle.putLong(key, value);
        return this;
    }

    public BundleBuilder putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public BundleBuilder putParcelable(String key, Parcelable value) {
        bundle.putParcelable(key, value);
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}
