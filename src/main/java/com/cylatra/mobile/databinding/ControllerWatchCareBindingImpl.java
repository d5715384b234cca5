/*
 * Drives the watch-care layout's root progress layout from the host's loading property. setHost
 * observes the host in slot 0 and marks bit 0x1. A host change with field id 0 or 65 marks 0x1 or
 * 0x4. invalidateAll sets 0x8. executeBindings reads host.isLoading whenever any of these bits
 * (mask 0xd) is set and passes the result to setLoading. setViewModel only stores its argument.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;

public class ControllerWatchCareBindingImpl extends ControllerWatchCareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts web_view in slot 1 so mapBindings finds it by id for the WebView field.
        sViewsWithIds.put(R.id.web_view, 1);
    }
    // views
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressFrameLayout mboundView0;

    public ControllerWatchCareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 for the root progress layout and 1 for the WebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ControllerWatchCareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the loading state is set once before any change
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and it falls within the 0xd mask that
                // executeBindings tests.
                mDirtyFlags = 0x8L;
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
        // Variable ids 47 and 132 match the ones the video-ads binding uses for host and view
        // model; other ids return false.
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.watchcare.WatchCareController) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.watchcare.WatchCareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable com.cylatra.mobile.ui.watchcare.WatchCareController Host) {
        // Observing the host in slot 0 lets its property changes reach onChangeHost.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.cylatra.mobile.ui.watchcare.WatchCareViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHost((com.cylatra.mobile.ui.watchcare.WatchCareController) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.watchcare.WatchCareViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(com.cylatra.mobile.ui.watchcare.WatchCareController Host, int fieldId) {
        // Field id 0 (all properties) marks 0x1 and field 65 marks 0x4; both fall within the 0xd
        // mask, so either one re-reads loading.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylatra.mobile.ui.watchcare.WatchCareViewModel ViewModel, int fieldId) {
        // Slot 1 gets no registration in this class, so this branch is reached only if something
        // else registers that slot.
        if (fieldId == 0) {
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
            // Takes and clears the bits under the lock, as in the video-ads binding, so changes
            // made during the pass trigger a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.watchcare.WatchCareController host = mHost;
        boolean hostLoading = false;

        // 0xd is 0x1 | 0x4 | 0x8; a null host leaves hostLoading false, so the progress layout
        // stops showing loading.
        if ((dirtyFlags & 0xdL) != 0) {



                if (host != null) {
                    // read host.loading
                    hostLoading = host.isLoading();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView0.setLoading(hostLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
