/*
 * Connects the update screen's title, description, continue and update buttons, and loading
 * overlay to an UpdateActivity host and an UpdateViewModel. Setters and property notifications OR
 * bits into mDirtyFlags and request a rebind. executeBindings takes and clears those bits,
 * re-reads only the view-model values whose masks matched, and applies them. Each view-model
 * property id owns one bit: 65 is 0x4, 127 is 0x8, 125 is 0x10 and 126 is 0x20. A new view model
 * sets 0x2, a new host sets 0x1, and 0x40 forces a full refresh.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityUpdateBindingImpl extends ActivityUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id alone, so all five views are located by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressFrameLayout mboundView0;
    // listeners
    private OnClickListenerImpl1 updateClickListener;
    /**
     * Lazily created and reused adapters, one for each host click method.
     */
    private OnClickListenerImpl continueClickListener;

    /**
     * Starts at -1 so everything is pending until the constructor's invalidateAll replaces it with
     * 0x40.
     */
    private long mDirtyFlags = -1L;
    public ActivityUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout's tags: 3 is the continue button, 4 the update button, 2
        // the description, 1 the title, and 0 the root progress layout.
        super(bindingComponent, root, 2
            , (net.zenvevik.ui.views.ExButton) bindings[3]
            , (net.zenvevik.ui.views.ExButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing each tag drops the marker used during mapBindings now that the view is held in
        // a field.
        this.btnContinue.setTag(null);
        this.btnUpdate.setTag(null);
        this.mboundView0 = (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUpdateDescription.setTag(null);
        this.tvUpdateTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is part of every mask tested in executeBindings, so every view is refreshed on
            // the next pass.
            mDirtyFlags = 0x40L;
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
        // Unmatched ids return false without touching state.
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.update.UpdateActivity) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.update.UpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.cylatra.mobile.ui.update.UpdateActivity Host) {
        // Registering slot 0 first moves observation to the new host, so its notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylatra.mobile.ui.update.UpdateViewModel ViewModel) {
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
                return onChangeHost((com.cylatra.mobile.ui.update.UpdateActivity) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.update.UpdateViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(com.cylatra.mobile.ui.update.UpdateActivity Host, int fieldId) {
        // Only a whole-object change, fieldId 0, of the host triggers a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylatra.mobile.ui.update.UpdateViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps bits set during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.update.UpdateActivity Host = mHost;
        boolean isLoading = false;
        java.lang.String updateDescription = null;
        boolean updateMandatory = false;
        OnClickListenerImpl hostOnContinueClicked = null;
        boolean notUpdateMandatory = false;
        OnClickListenerImpl1 hostOnUpdateClicked = null;
        com.cylatra.mobile.ui.update.UpdateViewModel ViewModel = mViewModel;
        java.lang.String updateTitle = null;

        // Host changes and full refreshes rebuild both click listeners together, since both depend
        // only on the host.
        if ((dirtyFlags & 0x41L) != 0) {
            if (Host != null) {
                // read host::onContinueClicked
                hostOnContinueClicked = ((continueClickListener == null) ? (continueClickListener = new OnClickListenerImpl()) : continueClickListener).setValue(Host);
                // read host::onUpdateClicked
                hostOnUpdateClicked = ((updateClickListener == null) ? (updateClickListener = new OnClickListenerImpl1()) : updateClickListener).setValue(Host);
            }
        }
        if ((dirtyFlags & 0x7eL) != 0) {

                // 0x46 covers id 65, a new view model and a full refresh.
                if ((dirtyFlags & 0x46L) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.isLoading
                            isLoading = ViewModel.isLoading();
                        }
                }
                // With a null view model, updateMandatory stays false, so notUpdateMandatory is
                // true and the continue button is shown.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.updateMandatory
                            updateMandatory = ViewModel.isUpdateMandatory();
                        }


                        // read !viewModel.updateMandatory
                        notUpdateMandatory = !updateMandatory;
                }
                // 0x4a adds id 127 to the view-model and refresh bits; 0x52 below does the same
                // for id 125.
                if ((dirtyFlags & 0x4aL) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.updateTitle
                            updateTitle = ViewModel.getUpdateTitle();
                        }
                }
                if ((dirtyFlags & 0x52L) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.updateDescription
                            updateDescription = ViewModel.getUpdateDescription();
                        }
                }
        }

        if ((dirtyFlags & 0x41L) != 0) {

            this.btnContinue.setOnClickListener(hostOnContinueClicked);
            this.btnUpdate.setOnClickListener(hostOnUpdateClicked);
        }
        // For example, id 126 sets 0x20, which matches only 0x62 among the view masks, so only the
        // continue button's visibility is reapplied.
        if ((dirtyFlags & 0x62L) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.btnContinue, notUpdateMandatory);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            // The root layout's loading state follows isLoading directly, and is false when the
            // view model is null.
            this.mboundView0.setLoading(isLoading);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdateDescription, updateDescription);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdateTitle, updateTitle);
        }
    }
    // Listener Stub Implementations
    public  static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards clicks on the continue button to the host's onContinueClicked.
         */
        private com.cylatra.mobile.ui.update.UpdateActivity value;
        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.update.UpdateActivity value) {
            this.value = value;
            // A null host yields a null listener, so the button is left without a handler rather
            // than one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContinueClicked(arg0);
        }
    }
    /**
     * Forwards clicks on the update button to the host's onUpdateClicked.
     */
    public  static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.update.UpdateActivity value;
        public OnClickListenerImpl1 setValue(com.cylatra.mobile.ui.update.UpdateActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUpdateClicked(arg0);
        }
    }
}
