/*
 * Feeds a MenuPopup's item list into the popup's RecyclerView and lets the host choose the row
 * layout. Replacing the host or fieldId 0 sets bit 0x1, host property 62 sets 0x2 and
 * invalidateAll sets 0x4. Any of these makes executeBindings re-read getItems and call
 * setupRecyclerBinding again. Row layouts come through mCallback3, whose listener is this binding.
 * _internalCallbackGetItemLayout therefore reads the layout id from whichever host is current when
 * it is called.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylatra.mobile.R;
import com.cylatra.mobile.generated.callback.ItemLayoutSelector;
import com.cylatra.mobile.ui.views.MenuPopup;

import java.util.List;

import net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters;

public class PopupMenuBindingImpl extends PopupMenuBinding implements ItemLayoutSelector.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The indicator is located by its view id and stored at index 2 of the bindings array.
        sViewsWithIds.put(R.id.indicator, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector mCallback3;
    private long mDirtyFlags = -1L;

    public PopupMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PopupMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes: 0 is the root LinearLayout, 1 the recycler and 2 the indicator. Only the host
        // is observed, hence local field count 1.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (RecyclerView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // Built after super so it can take this binding as listener; 1 is its source id.
        mCallback3 = new ItemLayoutSelector(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 matches the id notified in setHost.
        if (47 == variableId) {
            setHost((MenuPopup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable MenuPopup Host) {
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHost((MenuPopup) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(MenuPopup Host, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List itemsEstimatedSize200 = null;
        MenuPopup Host = mHost;

        if ((dirtyFlags & 0x7L) != 0) {

                if (Host != null) {
                    // read Host.items
                    itemsEstimatedSize200 = Host.getItems();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null host passes null items. The mask check repeats the one above, so any dirty
            // bit redoes the whole setup.
            RecyclerDataBindingAdapters.setupRecyclerBinding(this.recycler, itemsEstimatedSize200, mCallback3, Host, null, null, 0, null, 0, false);
        }
    }
    // Listener Stub Implementations
    @Override
    public final int _internalCallbackGetItemLayout(int sourceId, Object item) {
        // With no host the method returns layout id 0. sourceId and item are not consulted, so
        // every row gets the host's single layout id.
        MenuPopup host = mHost;
        // localize variables for thread safety
        // host != null
        boolean hostJavaLangObjectNull = false;
        // host.itemLayoutId
        int hostItemLayoutId = 0;

        hostJavaLangObjectNull = (host) != (null);
        if (hostJavaLangObjectNull) {

            hostItemLayoutId = host.getItemLayoutId();
        }
        return hostItemLayoutId;
    }
}
