/*
 * Binds a LoginController host and a LoginViewModel to the login layout. The host is turned into
 * four cached click listeners for the login, reset-password, Facebook and register buttons, and
 * the view model's isWorking value drives a progress layout. Setters and change notifications set
 * bits in mDirtyFlags; executeBindings snapshots and clears them, then rewires listeners only when
 * bit 0x1 or 0x8 is set and updates progress only when 0x2, 0x4 or 0x8 is set. Each listener stub
 * forwards a click to one host method.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;

import net.zenvevik.ui.views.ExButton;

public class ControllerLoginBindingImpl extends ControllerLoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar and both form fields are found by id rather than by binding tag, filling slots 6
     * to 8; they carry no bound values, and the constructor never clears their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.field_email, 7);
        sViewsWithIds.put(R.id.field_password, 8);
    }
    // views
    private final android.widget.FrameLayout frameLayout;
    private final ExButton btnFacebookLogin;
    private final ExButton btnRegister;
    /**
     * Listener objects are created lazily on the first bind with a host and then reused, each pass
     * only swapping the host they call into.
     */
    private OnClickListenerImpl loginClickListener;
    private OnClickListenerImpl2 resetPasswordClickListener;
    private OnClickListenerImpl1 facebookLoginClickListener;
    private OnClickListenerImpl3 registerClickListener;
    private final net.zenvevik.progresslayouts.ProgressLinearLayout progressLayout1;

    /**
     * Starts with every bit set so the binding reports pending work before the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ControllerLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 the frame root, 1 the progress layout, 2 to 5 the Facebook, login, reset
        // and register buttons, 6 to 8 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ControllerLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 for the host and 1 for the view model.
        super(bindingComponent, root, 2
            , (net.zenvevik.ui.views.ExButton) bindings[3]
            , (net.zenvevik.ui.views.ExButton) bindings[4]
            , (com.cylatra.mobile.ui.views.FormField) bindings[7]
            , (com.cylatra.mobile.ui.views.FormField) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.btnLogin.setTag(null);
        this.btnResetPassword.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.progressLayout1 = (net.zenvevik.progresslayouts.ProgressLinearLayout) bindings[1];
        this.progressLayout1.setTag(null);
        this.btnFacebookLogin = (net.zenvevik.ui.views.ExButton) bindings[2];
        this.btnFacebookLogin.setTag(null);
        this.btnRegister = (net.zenvevik.ui.views.ExButton) bindings[5];
        this.btnRegister.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks used by executeBindings (0x9 and 0xe), so every listener
                // and the progress state are reapplied.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 47 maps to the host and 132 to the view model; any other id reports false.
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.auth.LoginController) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.auth.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(com.cylatra.mobile.ui.auth.LoginController Host) {
        // The host is observed in slot 0 and marks bit 0x1, which only the listener mask 0x9
        // contains.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.cylatra.mobile.ui.auth.LoginViewModel ViewModel) {
        // The view model is observed in slot 1 and marks bit 0x2, which only the progress mask 0xe
        // contains.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHost((com.cylatra.mobile.ui.auth.LoginController) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.auth.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(com.cylatra.mobile.ui.auth.LoginController Host, int fieldId) {
        // A whole-object change on the host rewires the listeners; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylatra.mobile.ui.auth.LoginViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x2 and field id 142 sets 0x4; both fall inside 0xe, so
        // either one re-reads isWorking.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 142) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the setters' lock means a change arriving mid-pass sets a new
        // bit for the next pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.auth.LoginController host = mHost;
        boolean viewModelIsWorking = false;
        OnClickListenerImpl androidViewViewOnClickListenerHostLoginClickedAndroidViewViewHostLoginClickListener = null;
        OnClickListenerImpl2 androidViewViewOnClickListenerHostResetPasswordClickedAndroidViewViewHostResetPasswordClickListener = null;
        OnClickListenerImpl1 androidViewViewOnClickListenerHostFacebookLoginClickedAndroidViewViewHostFacebookLoginClickListener = null;
        OnClickListenerImpl3 androidViewViewOnClickListenerHostRegisterClickedAndroidViewViewHostRegisterClickListener = null;
        com.cylatra.mobile.ui.auth.LoginViewModel viewModel = mViewModel;

        // Example: a field 142 notification gives dirtyFlags 0x4; 0x4 & 0xe is nonzero while 0x4 &
        // 0x9 is zero, so only the progress layout is touched.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isWorking()
                    viewModelIsWorking = viewModel.isWorking();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null host all four locals stay null, so the buttons below get null click
            // listeners.
            if (host != null) {
                // read host::onLoginClicked
                androidViewViewOnClickListenerHostLoginClickedAndroidViewViewHostLoginClickListener = (((loginClickListener == null) ? (loginClickListener = new OnClickListenerImpl()) : loginClickListener).setValue(host));
                // read host::onResetPasswordClicked
                androidViewViewOnClickListenerHostResetPasswordClickedAndroidViewViewHostResetPasswordClickListener = (((resetPasswordClickListener == null) ? (resetPasswordClickListener = new OnClickListenerImpl2()) : resetPasswordClickListener).setValue(host));
                // read host::onFacebookLoginClicked
                androidViewViewOnClickListenerHostFacebookLoginClickedAndroidViewViewHostFacebookLoginClickListener = (((facebookLoginClickListener == null) ? (facebookLoginClickListener = new OnClickListenerImpl1()) : facebookLoginClickListener).setValue(host));
                // read host::onRegisterClicked
                androidViewViewOnClickListenerHostRegisterClickedAndroidViewViewHostRegisterClickListener = (((registerClickListener == null) ? (registerClickListener = new OnClickListenerImpl3()) : registerClickListener).setValue(host));
            }

            // These calls run whenever bit 0x1 or 0x8 is set, re-installing the same cached
            // listener objects when the host has not changed.
            this.btnLogin.setOnClickListener(androidViewViewOnClickListenerHostLoginClickedAndroidViewViewHostLoginClickListener);
            this.btnResetPassword.setOnClickListener(androidViewViewOnClickListenerHostResetPasswordClickedAndroidViewViewHostResetPasswordClickListener);
            this.btnFacebookLogin.setOnClickListener(androidViewViewOnClickListenerHostFacebookLoginClickedAndroidViewViewHostFacebookLoginClickListener);
            this.btnRegister.setOnClickListener(androidViewViewOnClickListenerHostRegisterClickedAndroidViewViewHostRegisterClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null view model leaves viewModelIsWorking false, so the progress layout is told it
            // is not loading.
            this.progressLayout1.setLoading(viewModelIsWorking);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.auth.LoginController value;
        /**
         * Returns null for a null host so the button gets no listener; otherwise returns itself so
         * the result can go straight into setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.auth.LoginController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Needs a non-null host, which holds whenever this stub is installed, since setValue
            // returns null instead of the stub for a null host.
            this.value.onLoginClicked(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to onResetPasswordClicked for the
     * reset-password button.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.auth.LoginController value;
        public OnClickListenerImpl2 setValue(com.cylatra.mobile.ui.auth.LoginController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onResetPasswordClicked(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to onFacebookLoginClicked for the Facebook button.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.auth.LoginController value;
        public OnClickListenerImpl1 setValue(com.cylatra.mobile.ui.auth.LoginController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFacebookLoginClicked(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to onRegisterClicked for the register button.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.auth.LoginController value;
        public OnClickListenerImpl3 setValue(com.cylatra.mobile.ui.auth.LoginController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRegisterClicked(arg0);
        }
    }
}
