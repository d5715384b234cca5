/*
 * Binds the offline-mode layout to an OfflineModeActivity host; its one binding sets the click
 * listener of the button in slot 1 so a click calls host.onRetryClicked. setHost, or setVariable
 * with id 47, stores the host, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings later takes and clears the bits under the lock and, when either bit is
 * set, reattaches the listener, reusing one OnClickListenerImpl instance across passes.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.OfflineModeActivity;

public class ActivityOfflineModeBindingImpl extends ActivityOfflineModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array; slots 0 and 1, the root and the button, have
     * no entry here and are located through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_container, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.container_context_buttons, 4);
        sViewsWithIds.put(R.id.nav_container, 5);
        sViewsWithIds.put(R.id.priority_popup_container, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final net.zenvevik.ui.views.ExButton mboundView1;
    // listeners
    private OnClickListenerImpl mHostOnRetryClickedAndroidViewViewOnClickListener;

    public ActivityOfflineModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOfflineModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: the host, registered at index 0 in setHost.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (net.zenvevik.ui.views.ExTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags of the root and the button were only needed to locate them, so they are
        // cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.zenvevik.ui.views.ExButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules a first pass; with no host yet it sets a null listener on the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x2 instead of OR-ing; since executeBindings reacts to
                // any bit in mask 0x3, a pending 0x1 loses nothing.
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
        // 47 is the id of this layout's host variable; any other id returns false so the caller
        // knows the variable was not accepted.
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.OfflineModeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable OfflineModeActivity Host) {
        // Registers the host as local field 0 so the changes it reports reach onFieldChange.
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
                return onChangeHost((com.cylatra.mobile.ui.OfflineModeActivity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(OfflineModeActivity Host, int fieldId) {
        // Only fieldId 0 marks the host dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits under one lock means changes that arrive during this
            // pass set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.OfflineModeActivity host = mHost;
        OnClickListenerImpl hostOnRetryClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null host the listener stays null, so the button loses its click handler.
                if (host != null) {
                    // read host::onRetryClicked
                    hostOnRetryClickedAndroidViewViewOnClickListener = (((mHostOnRetryClickedAndroidViewViewOnClickListener == null) ? (mHostOnRetryClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnRetryClickedAndroidViewViewOnClickListener).setValue(host));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(hostOnRetryClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OfflineModeActivity value;
        public OnClickListenerImpl setValue(OfflineModeActivity value) {
            this.value = value;
            // Returning null for a null value keeps a listener with no target from being attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because setValue returns this only for a non-null host.
            this.value.onRetryClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): null
    flag mapping end*/
}
