/*
 * Binds the password reset screen: a PasswordResetController host supplies the click handler for
 * btnSend, and a PasswordResetViewModel supplies the working flag passed to
 * mboundView1.setLoading. Setters and reported field changes set bits in mDirtyFlags under the
 * lock and request a rebind. executeBindings later takes and clears those bits and updates only
 * the views whose masks match. The constructor ends with invalidateAll so the first pass applies
 * every binding, and the host and view model may be set in either order or left null.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;

public class ControllerPasswordResetBindingImpl extends ControllerPasswordResetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views listed here are found by resource id and given a fixed slot in the bindings array:
        // toolbar takes slot 3 and field_email slot 4, the slots the constructor casts to the base
        // class's fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.field_email, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressLinearLayout mboundView1;
    // variables
    private OnClickListenerImpl mHostOnResetPasswordClickedAndroidViewViewOnClickListener;

    public ControllerPasswordResetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ControllerPasswordResetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 tracks the host and slot 1 the view
        // model, matching the indices passed to updateRegistration.
        super(bindingComponent, root, 2
            , (net.zenvevik.ui.views.ExButton) bindings[2]
            , (com.cylatra.mobile.ui.views.FormField) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Slots 0 to 2 have no entry in sViewsWithIds, so they are located by tag, and each tag is
        // cleared once the view is held.
        this.btnSend.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.zenvevik.progresslayouts.ProgressLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, the bit no variable uses, yet it forces a full pass because
                // every mask in executeBindings includes 0x8.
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
        // Any other id returns false so the caller can tell the variable is not part of this
        // layout.
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.auth.PasswordResetController) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.auth.PasswordResetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.cylatra.mobile.ui.auth.PasswordResetController Host) {
        // Registering slot 0 sends later changes inside the host through onFieldChange, and the
        // flag is set before the rebind is requested so the next pass sees it.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylatra.mobile.ui.auth.PasswordResetViewModel ViewModel) {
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
                return onChangeHost((com.cylatra.mobile.ui.auth.PasswordResetController) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.auth.PasswordResetViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(com.cylatra.mobile.ui.auth.PasswordResetController Host, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylatra.mobile.ui.auth.PasswordResetViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole view model as changed (0x2), while 142 sets 0x4, the bit the
        // flag mapping lists for viewModel.working. Both fall inside mask 0xe, so either one
        // refreshes the loading state and leaves the click listener alone.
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
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and starts another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.auth.PasswordResetController Host = mHost;
        com.cylatra.mobile.ui.auth.PasswordResetViewModel ViewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelWorking = false;
        com.cylatra.mobile.databinding.ControllerPasswordResetBindingImpl.OnClickListenerImpl HostOnResetPasswordClickedAndroidViewViewOnClickListener = null;

        // Mask 0x9 matches the host bit or the full-pass bit. Example: after setViewModel alone
        // the flags are 0x2; 0x2 & 0x9 is 0, so the listener is kept, while 0x2 & 0xe passes and
        // loading is updated.
        if ((dirtyFlags & 0x9L) != 0) {



                if (Host != null) {
                    // read host::onResetPasswordClicked
                    HostOnResetPasswordClickedAndroidViewViewOnClickListener = ((mHostOnResetPasswordClickedAndroidViewViewOnClickListener == null) ? (mHostOnResetPasswordClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnResetPasswordClickedAndroidViewViewOnClickListener).setValue(Host);
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {



                if (ViewModel != null) {
                    // read viewModel.working
                    androidxDatabindingViewDataBindingSafeUnboxViewModelWorking = ViewModel.isWorking();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.btnSend.setOnClickListener(HostOnResetPasswordClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setLoading(androidxDatabindingViewDataBindingSafeUnboxViewModelWorking);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.auth.PasswordResetController value;
        /**
         * A null controller gives back null, so assigning the result to a view clears its listener
         * instead of installing one with no target.
         */
        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.auth.PasswordResetController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onResetPasswordClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.working
        flag 3 (0x8L): null
    flag mapping end*/
}
