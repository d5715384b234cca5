/*
 * Concrete binding for the complete-profile screen. mapBindings finds the views once. setHost and
 * setViewModel store their values, register for change notifications and set a dirty bit, and
 * onFieldChange sets more bits when the observed objects fire. executeBindings takes and clears
 * the bits. Depending on which bits are set, it reinstalls the two click listeners that forward to
 * the host, and pushes the view model's working flag into the progress layout's loading state.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.auth.CompleteProfileActivity;
import com.cylatra.mobile.ui.auth.CompleteProfileViewModel;

public class ActivityCompleteProfileBindingImpl extends ActivityCompleteProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the toolbar and the zip-code field are looked up by id, into slots 4 and 5. Slots 0
        // to 3 are filled without this table.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.field_zip_code, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressLinearLayout mboundView1;
    @NonNull
    private final net.zenvevik.ui.views.ExButton mboundView3;
    // listeners
    private OnClickListenerImpl mHostOnBirthDateClickedAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created lazily in executeBindings and then reused, with only their
     * host reference replaced.
     */
    private OnClickListenerImpl1 mHostOnCompleteProfileClickedAndroidViewViewOnClickListener;

    public ActivityCompleteProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, as the casts show: 0 root FrameLayout, 1 progress layout, 2 birth-date field,
        // 3 button, 4 toolbar, 5 zip-code field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCompleteProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches registration ids 0 (host) and 1 (view model), which the
        // setters and onFieldChange use.
        super(bindingComponent, root, 2
            , (com.cylatra.mobile.ui.views.NonEditableFormField) bindings[2]
            , (com.cylatra.mobile.ui.views.FormField) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Tags are cleared only on slots 0 to 3, the views that receive bindings. The toolbar and
        // the zip-code field keep theirs.
        this.fieldBirthDate.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.zenvevik.progresslayouts.ProgressLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (net.zenvevik.ui.views.ExButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. Both masks in executeBindings, 0x9 and 0xe,
                // include it, so a full invalidation refreshes every bound view.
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
        // Any other id returns false and leaves both variables untouched. A value of the wrong
        // type for 47 or 132 throws ClassCastException at the cast.
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.auth.CompleteProfileActivity) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.auth.CompleteProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHost(@Nullable CompleteProfileActivity Host) {
        // Observes the new host under local id 0, so its notifications are routed to onChangeHost.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            // The bit is set before the notification and the rebind request, so the scheduled pass
            // sees this host.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setViewModel(@Nullable CompleteProfileViewModel ViewModel) {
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
        // Dispatches by registration slot, 0 for the host and 1 for the view model. Any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHost((com.cylatra.mobile.ui.auth.CompleteProfileActivity) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.auth.CompleteProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(CompleteProfileActivity Host, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the all-properties notification. Every other host property returns
            // false because no binding expression reads one.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(CompleteProfileViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // viewModel.working
            case 142: {
                // A working change sets only 0x4. That bit is inside the 0xe mask but not the 0x9
                // mask, so the next pass re-reads isWorking and leaves the listeners alone.
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock. A change that arrives during the pass
            // sets fresh bits for a later pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.auth.CompleteProfileActivity host = mHost;
        com.cylatra.mobile.ui.auth.CompleteProfileViewModel viewModel = mViewModel;
        boolean viewModelWorking = false;
        OnClickListenerImpl hostOnBirthDateClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 hostOnCompleteProfileClickedAndroidViewViewOnClickListener = null;

        // Mask 0x9 is the host bit 0x1 plus invalidate-all 0x8. Example: after setHost the flags
        // are 0x1, so 0x1 & 0x9 = 0x1 rebuilds the listeners, while 0x1 & 0xe = 0 leaves loading
        // untouched.
        if ((dirtyFlags & 0x9L) != 0) {
                // If the host is null, both listener locals stay null, and the setOnClickListener
                // calls below remove the click handlers.
                if (host != null) {
                    // read host::onBirthDateClicked
                    if (mHostOnBirthDateClickedAndroidViewViewOnClickListener == null) {
                        mHostOnBirthDateClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    hostOnBirthDateClickedAndroidViewViewOnClickListener = mHostOnBirthDateClickedAndroidViewViewOnClickListener.setValue(host);
                    // read host::onCompleteProfileClicked
                    if (mHostOnCompleteProfileClickedAndroidViewViewOnClickListener == null) {
                        mHostOnCompleteProfileClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    hostOnCompleteProfileClickedAndroidViewViewOnClickListener = mHostOnCompleteProfileClickedAndroidViewViewOnClickListener.setValue(host);
                }
        }
        // Mask 0xe covers the view model, its working property and invalidate-all. A null view
        // model leaves viewModelWorking false, which turns loading off.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isWorking()
                    viewModelWorking = viewModel.isWorking();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.fieldBirthDate.setOnClickListener(hostOnBirthDateClickedAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(hostOnCompleteProfileClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView1.setLoading(viewModelWorking);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CompleteProfileActivity value;
        /**
         * Returns null for a null host so no listener gets installed. setValue is only called with
         * a non-null host, so onClick always has a target.
         */
        public OnClickListenerImpl setValue(CompleteProfileActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the host's handler.
            this.value.onBirthDateClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CompleteProfileActivity value;
        public OnClickListenerImpl1 setValue(CompleteProfileActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCompleteProfileClicked(arg0); 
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
