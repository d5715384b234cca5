/*
 * Applies a BannerAdOptions item to the AdViewContainer root of a banner row. setItem stores the
 * item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * clears the flags and, when either bit is set, passes the item (possibly null) to
 * AdViewContainer.setAdConfig.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.models.ads.BannerAdOptions;
import com.cylatra.mobile.ui.views.AdViewContainer;

public class ItemChannelListBannerAdBindingImpl extends ItemChannelListBannerAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final AdViewContainer mboundView0;
    private long mDirtyFlags = -1L;

    public ItemChannelListBannerAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemChannelListBannerAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots: the item is never registered, so only a new setItem call or
        // invalidateAll reaches setAdConfig, not changes made inside the options object.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (AdViewContainer) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (61 == variableId) {
            setItem((BannerAdOptions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable BannerAdOptions Item) {
        // No updateRegistration call is made, so the binding holds no listener on the options
        // object.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is registered that could report a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under the lock, so a setItem that arrives mid-bind queues another
            // pass.
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.models.ads.BannerAdOptions item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {

            com.cylatra.mobile.ui.views.AdViewContainer.setAdConfig(this.mboundView0, item);
        }
    }
}
