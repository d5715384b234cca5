/*
 * Concrete binding for controller_subscription that copies SubscriptionViewModel state and a
 * SubscriptionController click handler onto the inflated views. Setting a variable, or receiving a
 * change callback from one, sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes those bits, reads only the view-model values whose flags are set, and pushes them to the
 * matching views. Flag 0x80 stands for a full invalidation and is part of every mask, so
 * invalidateAll refreshes every view. The setters, callbacks and executeBindings touch mDirtyFlags
 * only under the instance lock.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.subscription.SubscriptionController;
import com.cylatra.mobile.ui.subscription.SubscriptionViewModel;

public class ControllerSubscriptionBindingImpl extends ControllerSubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slots 8 to 13 are views reached only by
        // id, while slots 0 to 7 are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_product_header, 9);
        sViewsWithIds.put(R.id.tv_status_header, 10);
        sViewsWithIds.put(R.id.separator, 11);
        sViewsWithIds.put(R.id.tv_status, 12);
        sViewsWithIds.put(R.id.subscriptions, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressLinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final net.zenvevik.ui.views.ExButton mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // listeners
    private OnClickListenerImpl mHostOnRegisterClickedAndroidViewViewOnClickListener;

    public ControllerSubscriptionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 14 slots, one per index used in
        // the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ControllerSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 local fields so that slot 0 can observe the host and slot 1 the view model; the
        // array indices follow sViewsWithIds, e.g. separator is slot 11 and tvTitle slot 8.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[11]
            , (net.zenvevik.ui.views.ExTextView) bindings[13]
            , (net.zenvevik.ui.views.ExTextView) bindings[7]
            , (net.zenvevik.ui.views.ExTextView) bindings[5]
            , (net.zenvevik.ui.views.ExTextView) bindings[6]
            , (net.zenvevik.ui.views.ExTextView) bindings[9]
            , (net.zenvevik.ui.views.ExTextView) bindings[12]
            , (net.zenvevik.ui.views.ExTextView) bindings[10]
            , (net.zenvevik.ui.views.ExTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the view tags that mapBindings matched on, so the views carry no leftover tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.zenvevik.progresslayouts.ProgressLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (net.zenvevik.ui.views.ExButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvExpiryDate.setTag(null);
        this.tvExpiryDateHeader.setTag(null);
        this.tvProduct.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Schedules the first full binding; by now the all-ones field initializer has run, and
        // invalidateAll overwrites it with 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in: 0x80 alone is enough, because
                // every mask tested in executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change that arrived after the last pass, means
            // a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 47 and 132 identify the host and viewModel variables; any other id returns false,
        // telling the caller this layout does not declare it.
        boolean variableSet = true;
        // 47: host
        if (47 == variableId) {
            setHost((SubscriptionController) variable);
        }
        // 132: viewModel
        else if (132 == variableId) {
            setViewModel((SubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable SubscriptionController Host) {
        // Moves the observation in slot 0 to the new host, so change callbacks from a replaced
        // host no longer reach onFieldChange.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            // Flag 0x1 makes the next pass rebuild the register button's click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        // The rebind is posted rather than run here, so several setter calls before the next frame
        // collapse into one executeBindings pass.
        super.requestRebind();
    }
    public void setViewModel(@Nullable SubscriptionViewModel ViewModel) {
        // Slot 1 observes the view model; its property callbacks arrive in onChangeViewModel along
        // with the changed field id.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 is in every view-model mask, so a new view model causes all five of its
            // values to be read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot passed to updateRegistration; the returned boolean tells the base
        // class whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeHost((SubscriptionController) object, fieldId);
            case 1 :
                return onChangeViewModel((SubscriptionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(SubscriptionController Host, int fieldId) {
        // Field id 0 marks the same flag as a new host; other host properties affect no view here,
        // so they return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SubscriptionViewModel ViewModel, int fieldId) {
        // Field id 0 is handled like replacing the view model; each named property below sets only
        // its own flag, so only the views that depend on it are updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // loading
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // registeredUser
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // payingUser
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // activeSubscriptionName
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // activeSubscriptionExpiryDate
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Properties this layout does not use return false, so they request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel is null: every boolean stays false and both texts
        // stay null, so loading is off, mboundView2 gets true, and mboundView4 and both expiry
        // views get false.
        java.lang.String viewModelActiveSubscriptionExpiryDate = null;
        boolean viewModelPayingUser = false;
        boolean viewModelLoading = false;
        boolean viewModelRegisteredUser = false;
        com.cylatra.mobile.ui.subscription.SubscriptionViewModel viewModel = mViewModel;
        android.view.View.OnClickListener hostOnRegisterClickedAndroidViewViewOnClickListener = null;
        com.cylatra.mobile.ui.subscription.SubscriptionController host = mHost;
        boolean viewModelRegisteredUserBoolean = false;
        java.lang.String viewModelActiveSubscriptionName = null;

        // Mask 0x81 is the host flag plus the full-invalidation flag.
        if ((dirtyFlags & 0x81L) != 0) {

                // With a null host the listener stays null, which clears the button's click
                // listener below; otherwise the one cached OnClickListenerImpl is reused and
                // pointed at the current host.
                if (host != null) {
                    // read host::onRegisterClicked
                    hostOnRegisterClickedAndroidViewViewOnClickListener = (((mHostOnRegisterClickedAndroidViewViewOnClickListener == null) ? (mHostOnRegisterClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnRegisterClickedAndroidViewViewOnClickListener).setValue(host));
                }
        }
        // 0xfe covers the view model and each of its properties, so this whole block is skipped
        // when only the host changed.
        if ((dirtyFlags & 0xfeL) != 0) {

            // Each inner mask joins one property flag with 0x2 and 0x80, so a single property
            // callback reads only that property.
            if ((dirtyFlags & 0x86L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.isLoading();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activeSubscriptionName
                        viewModelActiveSubscriptionName = viewModel.getActiveSubscriptionName();
                    }
            }
            // Example: a payingUser callback sets 0x10, which matches 0xfe and 0x92 but none of
            // the other masks, so only isPayingUser is read and only the two expiry views are
            // updated.
            if ((dirtyFlags & 0x92L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payingUser
                        viewModelPayingUser = viewModel.isPayingUser();
                    }
            }
            if ((dirtyFlags & 0x8aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.registeredUser
                        viewModelRegisteredUser = viewModel.isRegisteredUser();
                    }


                    // read !viewModel.registeredUser
                    viewModelRegisteredUserBoolean = !viewModelRegisteredUser;
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activeSubscriptionExpiryDate
                        viewModelActiveSubscriptionExpiryDate = viewModel.getActiveSubscriptionExpiryDate();
                    }
            }
        }
        // The write phase repeats the read masks, so a view is touched only when a value it shows
        // may have changed.
        if ((dirtyFlags & 0x86L) != 0) {

            this.mboundView1.setLoading(viewModelLoading);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            // registeredUser feeds two views, the negated value for mboundView2 and the plain
            // value for mboundView4, so exactly one of them is passed true.
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView2, viewModelRegisteredUserBoolean);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView4, viewModelRegisteredUser);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // Sets null when there is no host, removing any earlier listener.
            this.mboundView3.setOnClickListener(hostOnRegisterClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpiryDate, viewModelActiveSubscriptionExpiryDate);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // Both expiry views take the same payingUser value, so the date and its header always
            // receive matching visibility.
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.tvExpiryDate, viewModelPayingUser);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.tvExpiryDateHeader, viewModelPayingUser);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // A null name is passed through as well, so tvProduct follows the view model even when
            // the value is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProduct, viewModelActiveSubscriptionName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.subscription.SubscriptionController value;
        /**
         * Returns null instead of itself for a null controller, so a missing host yields no
         * listener.
         */
        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.subscription.SubscriptionController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the controller set at the last rebind.
            this.value.onRegisterClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel.registeredUser
        flag 4 (0x10L): viewModel.payingUser
        flag 5 (0x20L): viewModel.activeSubscriptionName
        flag 6 (0x40L): viewModel.activeSubscriptionExpiryDate
        flag 7 (0x80L): null
    flag mapping end*/
}
