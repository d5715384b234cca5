/*
 * Concrete binding for controller_support that drives the loading state of the root
 * ProgressLinearLayout from SupportViewModel. It also wires two buttons to the SupportController's
 * onSendClicked and onWhatsappClicked handlers. Setters and change callbacks set bits in
 * mDirtyFlags and request a rebind, and executeBindings applies only the parts whose bits are set.
 * Flag 0x8 marks a full invalidation and is included in both masks: 0x9 for the host listeners and
 * 0xe for the loading state.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.support.SupportController;
import com.cylatra.mobile.ui.support.SupportViewModel;

public class ControllerSupportBindingImpl extends ControllerSupportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvTitle and tvMessage sit in slots 3 and 4 and are found by id only; slots 0 to 2 hold
        // the root layout and the two buttons.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_message, 4);
    }
    // views
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressLinearLayout mboundView0;
    @NonNull
    private final net.zenvevik.ui.views.ExButton mboundView1;
    @NonNull
    private final net.zenvevik.ui.views.ExButton mboundView2;
    // listeners
    private OnClickListenerImpl mHostOnSendClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHostOnWhatsappClickedAndroidViewViewOnClickListener;

    public ControllerSupportBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, cover every view this binding touches.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ControllerSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the host, slot 1 the view model.
        super(bindingComponent, root, 2
            , (net.zenvevik.ui.views.ExTextView) bindings[4]
            , (net.zenvevik.ui.views.ExTextView) bindings[3]
            );
        this.mboundView0 = (net.zenvevik.progresslayouts.ProgressLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.zenvevik.ui.views.ExButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (net.zenvevik.ui.views.ExButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs the first full binding, replacing the all-ones initial flags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because both masks in executeBindings include it.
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
        // 47 is host and 132 is viewModel, the same ids the subscription binding uses; any other
        // id returns false.
        boolean variableSet = true;
        // 47: host
        if (47 == variableId) {
            setHost((SupportController) variable);
        }
        // 132: viewModel
        else if (132 == variableId) {
            setViewModel((SupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable SupportController Host) {
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        // Flag 0x1 matches mask 0x9, so the next pass rebuilds both button listeners.
        super.requestRebind();
    }
    public void setViewModel(@Nullable SupportViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 matches mask 0xe, so the loading state is read again from the new view
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHost((SupportController) object, fieldId);
            case 1 :
                return onChangeViewModel((SupportViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(SupportController Host, int fieldId) {
        // Only a whole-object change (field id 0) of the host matters, because the listeners
        // depend only on the host reference.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SupportViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // loading
        else if (fieldId == 65) {
            // loading (field id 65) sets 0x4, which only mask 0xe tests.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other view-model properties return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so changes arriving
        // mid-pass queue another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoading = false;
        com.cylatra.mobile.ui.support.SupportViewModel viewModel = mViewModel;
        android.view.View.OnClickListener hostOnSendClickedAndroidViewViewOnClickListener = null;
        com.cylatra.mobile.ui.support.SupportController host = mHost;
        android.view.View.OnClickListener hostOnWhatsappClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x9L) != 0) {

                // Both listeners are cached and retargeted to the current host; with a null host
                // both stay null, and the buttons lose their listeners below.
                if (host != null) {
                    // read host::onSendClicked
                    hostOnSendClickedAndroidViewViewOnClickListener = (((mHostOnSendClickedAndroidViewViewOnClickListener == null) ? (mHostOnSendClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnSendClickedAndroidViewViewOnClickListener).setValue(host));
                    // read host::onWhatsappClicked
                    hostOnWhatsappClickedAndroidViewViewOnClickListener = (((mHostOnWhatsappClickedAndroidViewViewOnClickListener == null) ? (mHostOnWhatsappClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHostOnWhatsappClickedAndroidViewViewOnClickListener).setValue(host));
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {


                // A null view model leaves loading false.
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.isLoading();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The root layout is the view that shows the progress state.
            this.mboundView0.setLoading(viewModelLoading);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setOnClickListener(hostOnSendClickedAndroidViewViewOnClickListener);
            // mboundView1 goes to onSendClicked and mboundView2 to onWhatsappClicked, matching the
            // two listener stubs.
            this.mboundView2.setOnClickListener(hostOnWhatsappClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.support.SupportController value;
        public OnClickListenerImpl1 setValue(com.cylatra.mobile.ui.support.SupportController value) {
            this.value = value;
            // Returns null for a null controller, so no listener is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onWhatsappClicked on the controller set at the last pass, passing the clicked
            // view.
            this.value.onWhatsappClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.support.SupportController value;
        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.support.SupportController value) {
            this.value = value;
            // Returns null for a null controller, so no listener is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onSendClicked on the controller set at the last pass, passing the clicked
            // button.
            this.value.onSendClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): null
    flag mapping end*/
}
