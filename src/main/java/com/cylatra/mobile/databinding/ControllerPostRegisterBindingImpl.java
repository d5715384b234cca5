/*
 * Connects a PostRegisterController to two buttons: btnLogin forwards clicks to onLoginClicked,
 * and mboundView2 forwards them to onResendConfirmationEmailClicked. setHost, or a change reported
 * by the host itself, sets bit 0x1 in mDirtyFlags and requests a rebind. executeBindings then
 * rebuilds both listeners from the current host. The constructor's invalidateAll sets bit 0x2, so
 * the first pass assigns listeners even before a host is set, which leaves both buttons with null
 * listeners.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;

public class ControllerPostRegisterBindingImpl extends ControllerPostRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the toolbar is found by id, in slot 3; slots 0 to 2 are the root frame, btnLogin
        // and the resend button, located by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final net.zenvevik.ui.views.ExButton mboundView2;
    // variables
    private OnClickListenerImpl mHostOnLoginClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHostOnResendConfirmationEmailClickedAndroidViewViewOnClickListener;

    public ControllerPostRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ControllerPostRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the host.
        super(bindingComponent, root, 1
            , (net.zenvevik.ui.views.ExButton) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.btnLogin.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (net.zenvevik.ui.views.ExButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies outside the host bit but inside the 0x3 mask, so it forces one full
                // pass.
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
        // Only id 47 belongs to this layout; any other id returns false and leaves the binding
        // unchanged.
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.auth.PostRegisterController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.cylatra.mobile.ui.auth.PostRegisterController Host) {
        // Registering slot 0 routes later changes from the host through onFieldChange to
        // onChangeHost.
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
                return onChangeHost((com.cylatra.mobile.ui.auth.PostRegisterController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(com.cylatra.mobile.ui.auth.PostRegisterController Host, int fieldId) {
        // Only field id 0, a change of the whole host, matters here, because the layout reads no
        // single host property; any other id returns false and sets no flag.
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
            // Snapshot and clear under the lock so bits set during this pass start a new rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.auth.PostRegisterController Host = mHost;
        com.cylatra.mobile.databinding.ControllerPostRegisterBindingImpl.OnClickListenerImpl HostOnLoginClickedAndroidViewViewOnClickListener = null;
        com.cylatra.mobile.databinding.ControllerPostRegisterBindingImpl.OnClickListenerImpl1 HostOnResendConfirmationEmailClickedAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers the host bit and the full-pass bit. Example: after setHost(controller)
        // the flags are 0x1, the mask passes, and both cached listeners are reused and pointed at
        // the new controller.
        if ((dirtyFlags & 0x3L) != 0) {



                // When Host is null both locals stay null, so the buttons below lose their
                // listeners.
                if (Host != null) {
                    // read host::onLoginClicked
                    HostOnLoginClickedAndroidViewViewOnClickListener = ((mHostOnLoginClickedAndroidViewViewOnClickListener == null) ? (mHostOnLoginClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnLoginClickedAndroidViewViewOnClickListener).setValue(Host);
                    // read host::onResendConfirmationEmailClicked
                    HostOnResendConfirmationEmailClickedAndroidViewViewOnClickListener = ((mHostOnResendConfirmationEmailClickedAndroidViewViewOnClickListener == null) ? (mHostOnResendConfirmationEmailClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHostOnResendConfirmationEmailClickedAndroidViewViewOnClickListener).setValue(Host);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnLogin.setOnClickListener(HostOnLoginClickedAndroidViewViewOnClickListener);
            // Both listeners are set together because both depend only on the host.
            this.mboundView2.setOnClickListener(HostOnResendConfirmationEmailClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.auth.PostRegisterController value;
        /**
         * Null in gives null out, so no listener is kept holding an empty controller reference.
         */
        public OnClickListenerImpl1 setValue(com.cylatra.mobile.ui.auth.PostRegisterController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onResendConfirmationEmailClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.auth.PostRegisterController value;
        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.auth.PostRegisterController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLoginClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): null
    flag mapping end*/
}
