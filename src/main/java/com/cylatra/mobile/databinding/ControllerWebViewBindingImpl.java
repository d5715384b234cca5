/*
 * Keeps a web-view screen's progress layout in step with a host controller's loading state. The
 * constructor maps the inflated views into slots and marks everything dirty. setHost sets bits in
 * mDirtyFlags and requests a rebind, and so do the host's own property notifications, which reach
 * onFieldChange because the host is registered as observable field 0. executeBindings later takes
 * and clears those bits under the lock and pushes host.isLoading() into the progress layout.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylatra.mobile.R;

public class ControllerWebViewBindingImpl extends ControllerWebViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids take fixed slots in the bindings array (toolbar 2, title 3, web view 4);
        // slots 0 and 1 hold the two views found by binding tags, which is why mapBindings is
        // asked for 5 slots.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.web_view, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressFrameLayout mboundView1;

    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): host.loading
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    public ControllerWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ControllerWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (net.zenvevik.ui.views.ExTextView) bindings[3]
            , (android.webkit.WebView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit 0x4 is set; the 0x7 mask in executeBindings treats it
                // like a host change, so the next pass rereads loading.
                mDirtyFlags = 0x4L;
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
        // 47: host
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.auth.WebViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.cylatra.mobile.ui.auth.WebViewController Host) {
        // Moves the change listener from the old host to the new one at local field 0, which is
        // how later loading changes reach onFieldChange.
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
                return onChangeHost((com.cylatra.mobile.ui.auth.WebViewController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(com.cylatra.mobile.ui.auth.WebViewController Host, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 65: loading
        else if (fieldId == 65) {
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
            // Taking and zeroing the flags in one locked step means changes arriving during this
            // pass set fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.auth.WebViewController Host = mHost;
        // host.loading
        boolean hostLoading = false;
        // host != null
        boolean hostNotNull = false;

        if ((dirtyFlags & 0x7L) != 0) {



                    // read host != null
                    hostNotNull = (Host) != (null);
                // A null host leaves hostLoading false: setHost(null) sets 0x1, the 0x7 mask
                // matches, and the layout gets setLoading(false).
                if (hostNotNull) {
                    {
                        // read host.loading
                        hostLoading = Host.isLoading();
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setLoading(hostLoading);
        }
    }
}
