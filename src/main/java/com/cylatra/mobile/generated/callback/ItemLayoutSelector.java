/*
 * Adapts a Listener to the external layout-selector interface, passing a fixed source id so one
 * listener can tell several selectors apart.
 */
package com.cylatra.mobile.generated.callback;

public final class ItemLayoutSelector implements net.zenvevik.autobind.adapters.ItemLayoutSelector {
    final Listener mListener;
    final int mSourceId;

    public ItemLayoutSelector(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public int getItemLayout(java.lang.Object item) {
        // Delegates with the stored id, unchanged.
        return mListener._internalCallbackGetItemLayout(mSourceId, item);
    }

    public interface Listener {
        int _internalCallbackGetItemLayout(int sourceId, Object item);
    }
}
