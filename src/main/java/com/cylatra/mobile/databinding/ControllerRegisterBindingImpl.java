/*
 * Binds the register screen layout to a RegisterController host and a RegisterViewModel. The
 * constructor locates 13 views with mapBindings, passes nine of them to ControllerRegisterBinding,
 * keeps four more in private fields and then calls invalidateAll. Setters and observable callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, reads host and view-model values for the affected groups, and writes click listeners, the
 * loading state and the terms text to the views. Each click listener is a small cached object that
 * forwards the click to a method of the current host.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;

public class ControllerRegisterBindingImpl extends ControllerRegisterBinding  {

    /**
     * Null because no included sub-layouts are passed to mapBindings for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 8 to 12 of the bindings array; slots 0 to 7 have no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.field_email, 9);
        sViewsWithIds.put(R.id.field_first_name, 10);
        sViewsWithIds.put(R.id.field_zip_code, 11);
        sViewsWithIds.put(R.id.field_city, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView1 receives the loading state, while mboundView2 and mboundView6 receive the
     * onFacebookLoginClicked and onLoginClicked listeners.
     */
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressLinearLayout mboundView1;
    @NonNull
    private final net.zenvevik.ui.views.ExButton mboundView2;
    @NonNull
    private final net.zenvevik.ui.views.ExButton mboundView6;
    // variables
    private OnClickListenerImpl mHostOnLoginClickedAndroidViewViewOnClickListener;
    /**
     * There is one cached listener per host click method. Each is created on the first bind with a
     * non-null host and reused after that by re-pointing it with setValue.
     */
    private OnClickListenerImpl1 mHostOnGenderClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHostOnFacebookLoginClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHostOnBirthDateClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHostOnRegisterClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root and fills a 13-slot array, indexes 0 to 12, which the private
     * constructor casts to the declared view types.
     */
    public ControllerRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 2 matches the two observable slots used by updateRegistration and
     * onFieldChange: 0 for the host and 1 for the view model.
     */
    private ControllerRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (net.zenvevik.ui.views.ExButton) bindings[5]
            , (com.cylatra.mobile.ui.views.NonEditableFormField) bindings[4]
            , (com.cylatra.mobile.ui.views.FormField) bindings[12]
            , (com.cylatra.mobile.ui.views.FormField) bindings[9]
            , (com.cylatra.mobile.ui.views.FormField) bindings[10]
            , (com.cylatra.mobile.ui.views.NonEditableFormField) bindings[3]
            , (com.cylatra.mobile.ui.views.FormField) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (net.zenvevik.ui.views.ExTextView) bindings[7]
            );
        // Each bound view's tag is reset to null once mapBindings has found it.
        this.btnRegister.setTag(null);
        this.fieldBirthDate.setTag(null);
        this.fieldGender.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.zenvevik.progresslayouts.ProgressLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (net.zenvevik.ui.views.ExButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (net.zenvevik.ui.views.ExButton) bindings[6];
        this.mboundView6.setTag(null);
        this.tvTerms.setTag(null);
        // invalidateAll runs after every view field is assigned, so the first pass can write to
        // all of them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10 rather than OR-ing into them, which also discards the all-ones
     * initial value. Bit 0x10 is in every mask that executeBindings tests (0x11, 0x1e, 0x1a,
     * 0x16), so the next pass rewrites all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers use. It is true from any change until the
     * executeBindings pass that clears mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes variable id 47 to setHost and 132 to setViewModel, and reports any other id with
     * false. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.auth.RegisterController) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.auth.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers Host in observable slot 0 so that its later notifications reach onFieldChange,
     * stores it, sets bit 0x1 and requests a rebind. Bit 0x1 selects only the click-listener group
     * in executeBindings.
     */
    public void setHost(@Nullable com.cylatra.mobile.ui.auth.RegisterController Host) {
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Follows the same sequence in slot 1 with bit 0x2. That bit is in both masks 0x1a and 0x16,
     * so a new view model refreshes both the terms text and the loading state.
     */
    public void setViewModel(@Nullable com.cylatra.mobile.ui.auth.RegisterViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    /**
     * Dispatches by the slot number given to updateRegistration. Returning true means the change
     * dirtied this binding; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHost((com.cylatra.mobile.ui.auth.RegisterController) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.auth.RegisterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is tracked, and it dirties the listener group through bit 0x1.
     */
    private boolean onChangeHost(com.cylatra.mobile.ui.auth.RegisterController Host, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x2 and so dirties everything the view model feeds. 142 sets 0x4, which of
     * the inner masks only 0x16 (working) includes, and 122 sets 0x8, which only 0x1a (termsText)
     * includes. Example: a 142 change gives flags 0x4, so isWorking is re-read and setLoading
     * runs, but tvTerms is untouched.
     */
    private boolean onChangeViewModel(com.cylatra.mobile.ui.auth.RegisterViewModel ViewModel, int fieldId) {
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
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model is null: working is false and the terms text is
        // null.
        boolean viewModelWorking = false;
        java.lang.String viewModelTermsText = null;
        com.cylatra.mobile.ui.auth.RegisterController Host = mHost;
        com.cylatra.mobile.ui.auth.RegisterViewModel ViewModel = mViewModel;
        // The listeners stay null when Host is null, so the writes below remove click handling
        // from all five views.
        android.view.View.OnClickListener hostOnLoginClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener hostOnGenderClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener hostOnFacebookLoginClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener hostOnBirthDateClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener hostOnRegisterClickedAndroidViewViewOnClickListener = null;

        // 0x11 is the host bit 0x1 plus the invalidate bit 0x10.
        if ((dirtyFlags & 0x11L) != 0) {



                // Each cached listener is created once; setValue then re-points it at the current
                // host and returns it.
                if (Host != null) {
                    // read Host::onLoginClicked(android.view.View)
                    hostOnLoginClickedAndroidViewViewOnClickListener = (((mHostOnLoginClickedAndroidViewViewOnClickListener == null) ? (mHostOnLoginClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnLoginClickedAndroidViewViewOnClickListener).setValue(Host));
                    // read Host::onGenderClicked(android.view.View)
                    hostOnGenderClickedAndroidViewViewOnClickListener = (((mHostOnGenderClickedAndroidViewViewOnClickListener == null) ? (mHostOnGenderClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHostOnGenderClickedAndroidViewViewOnClickListener).setValue(Host));
                    // read Host::onFacebookLoginClicked(android.view.View)
                    hostOnFacebookLoginClickedAndroidViewViewOnClickListener = (((mHostOnFacebookLoginClickedAndroidViewViewOnClickListener == null) ? (mHostOnFacebookLoginClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHostOnFacebookLoginClickedAndroidViewViewOnClickListener).setValue(Host));
                    // read Host::onBirthDateClicked(android.view.View)
                    hostOnBirthDateClickedAndroidViewViewOnClickListener = (((mHostOnBirthDateClickedAndroidViewViewOnClickListener == null) ? (mHostOnBirthDateClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHostOnBirthDateClickedAndroidViewViewOnClickListener).setValue(Host));
                    // read Host::onRegisterClicked(android.view.View)
                    hostOnRegisterClickedAndroidViewViewOnClickListener = (((mHostOnRegisterClickedAndroidViewViewOnClickListener == null) ? (mHostOnRegisterClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHostOnRegisterClickedAndroidViewViewOnClickListener).setValue(Host));
                }
        }
        // The outer gate 0x1e covers the view-model bits 0x2, 0x4 and 0x8 plus 0x10, so a change
        // to the host alone skips these reads.
        if ((dirtyFlags & 0x1eL) != 0) {


                // 0x1a is 0x2, 0x8 and 0x10: a new view model, a fieldId 122 change or
                // invalidateAll.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.termsText
                            viewModelTermsText = ViewModel.getTermsText();
                        }
                }
                // 0x16 is 0x2, 0x4 and 0x10: a new view model, a fieldId 142 change or
                // invalidateAll.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.working
                            viewModelWorking = ViewModel.isWorking();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            // All values are read before any view is written, and the writes reuse the same masks.
            // btnRegister, fieldBirthDate and fieldGender get the register, birth-date and gender
            // handlers.
            this.btnRegister.setOnClickListener(hostOnRegisterClickedAndroidViewViewOnClickListener);
            this.fieldBirthDate.setOnClickListener(hostOnBirthDateClickedAndroidViewViewOnClickListener);
            this.fieldGender.setOnClickListener(hostOnGenderClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(hostOnFacebookLoginClickedAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(hostOnLoginClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Receives false when the view model is null.
            this.mboundView1.setLoading(viewModelWorking);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Hands the raw terms string, possibly null, to the setHtmlText adapter.
            com.cylatra.mobile.ui.util.BindingAdapters.setHtmlText(this.tvTerms, viewModelTermsText);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The host that clicks are forwarded to; it is replaced on each bind.
         */
        private com.cylatra.mobile.ui.auth.RegisterController value;
        /**
         * Stores the host and returns null for a null host, so the caller gets no listener rather
         * than one whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.auth.RegisterController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this listener is attached, since executeBindings attaches
            // it only after setValue with a non-null host.
            this.value.onLoginClicked(view);
        }
    }
    /**
     * Follows the OnClickListenerImpl pattern, forwarding to onGenderClicked. Impl2, Impl3 and
     * Impl4 forward to onFacebookLoginClicked, onBirthDateClicked and onRegisterClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.auth.RegisterController value;
        public OnClickListenerImpl1 setValue(com.cylatra.mobile.ui.auth.RegisterController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onGenderClicked(view);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.auth.RegisterController value;
        public OnClickListenerImpl2 setValue(com.cylatra.mobile.ui.auth.RegisterController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onFacebookLoginClicked(view);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.auth.RegisterController value;
        public OnClickListenerImpl3 setValue(com.cylatra.mobile.ui.auth.RegisterController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onBirthDateClicked(view);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.auth.RegisterController value;
        public OnClickListenerImpl4 setValue(com.cylatra.mobile.ui.auth.RegisterController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRegisterClicked(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
