/*
 * Binds the new-user form layout to a host fragment. The constructor reads five views out of the
 * root, hands three to the parent fields and keeps the root ScrollView and the button, then marks
 * the whole binding dirty. Setting the host, or any property change on it, sets the host bit.
 * executeBindings takes and clears the dirty bits under the lock. When the host or full-refresh
 * bit is set, it points three click listeners at host methods, reusing the cached listener
 * objects; on a full refresh it also sets the error text.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cylatra.mobile.R;

public class FragmentNewUserBindingImpl extends FragmentNewUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra id-mapped views are given to mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final net.zenvevik.ui.views.ExButton mboundView4;
    // listeners
    private FragmentNewUserBindingImpl.OnClickListenerImpl mHostOnGenderClickedAndroidViewViewOnClickListener;
    private FragmentNewUserBindingImpl.OnClickListenerImpl1 mHostOnBirthYearClickedAndroidViewViewOnClickListener;
    private FragmentNewUserBindingImpl.OnClickListenerImpl2 mHostOnCreateGuestUserClickedAndroidViewViewOnClickListener;

    public FragmentNewUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, indexes 0 to 4: root, error text, gender field,
        // birth-year field and button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNewUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the host and slot 1 for the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.cylatra.mobile.ui.views.NonEditableFormField) bindings[3]
            , (com.cylatra.mobile.ui.views.NonEditableFormField) bindings[2]
            , (net.zenvevik.ui.views.ExTextView) bindings[1]
            );
        // Clearing the tags the views were found by leaves them free for other use once mapping is
        // done.
        this.fieldBirthYear.setTag(null);
        this.fieldGender.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (net.zenvevik.ui.views.ExButton) bindings[4];
        this.mboundView4.setTag(null);
        this.tvError.setTag(null);
        // Storing this binding on the root lets a later bind on the same view find it.
        setRootTag(root);
        // Sets bit 0x4 so the first executeBindings applies both the listeners and the error text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, since 0x4 alone passes both the 0x5 and
                // 0x4 checks in executeBindings.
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
        // Returns false for any id other than 47 or 132, so callers can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 47: host
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.NewUserFragment) variable);
        }
        // 132: viewModel
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.NewUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.cylatra.mobile.ui.NewUserFragment Host) {
        // Registering slot 0 makes later property changes on the host arrive through onFieldChange
        // case 0.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylatra.mobile.ui.NewUserViewModel ViewModel) {
        // Only stores the reference: no dirty bit, registration or property notice follows, unlike
        // setHost.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false and
        // marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeHost((com.cylatra.mobile.ui.NewUserFragment) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.NewUserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(com.cylatra.mobile.ui.NewUserFragment Host, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylatra.mobile.ui.NewUserViewModel ViewModel, int fieldId) {
        // 0: any property changed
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
        // Taking and zeroing the flags together means a change that arrives mid-binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.NewUserFragment host = mHost;
        FragmentNewUserBindingImpl.OnClickListenerImpl hostOnGenderClickedAndroidViewViewOnClickListener = null;
        FragmentNewUserBindingImpl.OnClickListenerImpl1 hostOnBirthYearClickedAndroidViewViewOnClickListener = null;
        FragmentNewUserBindingImpl.OnClickListenerImpl2 hostOnCreateGuestUserClickedAndroidViewViewOnClickListener = null;

        // 0x5 is the host bit 0x1 plus the full-refresh bit 0x4. For example, flags of 0x1 after
        // setHost rebind the listeners but skip the error text.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null host all three locals stay null, so the views below get null
                // listeners and lose any earlier ones.
                if (host != null) {
                    // read host::onGenderClicked
                    hostOnGenderClickedAndroidViewViewOnClickListener = (((mHostOnGenderClickedAndroidViewViewOnClickListener == null) ? (mHostOnGenderClickedAndroidViewViewOnClickListener = new FragmentNewUserBindingImpl.OnClickListenerImpl()) : mHostOnGenderClickedAndroidViewViewOnClickListener).setValue(host));
                    // read host::onBirthYearClicked
                    hostOnBirthYearClickedAndroidViewViewOnClickListener = (((mHostOnBirthYearClickedAndroidViewViewOnClickListener == null) ? (mHostOnBirthYearClickedAndroidViewViewOnClickListener = new FragmentNewUserBindingImpl.OnClickListenerImpl1()) : mHostOnBirthYearClickedAndroidViewViewOnClickListener).setValue(host));
                    // read host::onCreateGuestUserClicked
                    hostOnCreateGuestUserClickedAndroidViewViewOnClickListener = (((mHostOnCreateGuestUserClickedAndroidViewViewOnClickListener == null) ? (mHostOnCreateGuestUserClickedAndroidViewViewOnClickListener = new FragmentNewUserBindingImpl.OnClickListenerImpl2()) : mHostOnCreateGuestUserClickedAndroidViewViewOnClickListener).setValue(host));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.fieldBirthYear.setOnClickListener(hostOnBirthYearClickedAndroidViewViewOnClickListener);
            this.fieldGender.setOnClickListener(hostOnGenderClickedAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(hostOnCreateGuestUserClickedAndroidViewViewOnClickListener);
        }
        // Only a full refresh sets the error text, since it depends on a string resource and on no
        // variable.
        if ((dirtyFlags & 0x4L) != 0) {

            // The text goes through BindingAdapters.setHtmlText rather than a plain setText.
            com.cylatra.mobile.ui.util.BindingAdapters.setHtmlText(this.tvError, this.tvError.getResources().getString(R.string.new_user_error_incomplete));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.NewUserFragment value;
        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.NewUserFragment value) {
            this.value = value;
            // Returning null for a null host lets the caller pass the result straight to
            // setOnClickListener, clearing it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The call goes to the host set most recently, since setValue overwrites the same
            // cached object on each rebind.
            this.value.onGenderClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.NewUserFragment value;
        public OnClickListenerImpl1 setValue(com.cylatra.mobile.ui.NewUserFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBirthYearClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.NewUserFragment value;
        public OnClickListenerImpl2 setValue(com.cylatra.mobile.ui.NewUserFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCreateGuestUserClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
