/*
 * Drives the floating player's controls from a view model and a host window. The view model is
 * observed at local field 0, so its castActive, working and playing notifications set their own
 * dirty bits through onChangeViewModel. The host is not observed and changes only through setHost.
 * executeBindings takes the dirty bits under the lock and reads only the view-model properties
 * whose bits are set. It then sets the visibility of the slot 1 frame and the progress bar and the
 * selected state of the three buttons, and installs click listeners that forward to the host.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylatra.mobile.R;

public class FloatingPlayerBindingImpl extends FloatingPlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only display (6) and controls container (7) are found by id; slots 0 to 5 come from
        // binding tags, giving the 8 slots requested in the constructor.
        sViewsWithIds.put(R.id.display, 6);
        sViewsWithIds.put(R.id.controls_container, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @NonNull
    private final android.widget.ImageButton mboundView5;
    // listeners
    @Nullable
    private OnClickListenerImpl mHostOnToggleClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHostOnRestoreClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mHostOnCloseClickedAndroidViewViewOnClickListener;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): host
        flag 2 (0x4L): viewModel.castActive
        flag 3 (0x8L): viewModel.working
        flag 4 (0x10L): viewModel.playing
        flag 5 (0x20L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    public FloatingPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FloatingPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (com.cylatra.mobile.playback.VideoTextureView) bindings[6]
            );
        // container is slot 0, the root view, so its binding tag is cleared along with those of
        // the tagged children.
        this.container.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so invalidating rereads all
                // view-model properties and reassigns the host listeners.
                mDirtyFlags = 0x20L;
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
        // 47: host
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.player.FloatingPlayerWindow) variable);
        }
        // 132: viewModel
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.player.FloatingPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.cylatra.mobile.ui.player.FloatingPlayerWindow Host) {
        // No updateRegistration here: the host is not observed, so the listeners change only when
        // setHost is called again.
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylatra.mobile.ui.player.FloatingPlayerViewModel ViewModel) {
        // The field 0 registration replaces any listener on the previous view model, so only the
        // current view model's notifications set dirty bits.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cylatra.mobile.ui.player.FloatingPlayerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylatra.mobile.ui.player.FloatingPlayerViewModel ViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 17: castActive
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 142: working
        else if (fieldId == 142) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 93: playing
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.player.FloatingPlayerWindow Host = mHost;
        com.cylatra.mobile.ui.player.FloatingPlayerViewModel ViewModel = mViewModel;
        // host != null
        boolean hostNotNull = false;
        // viewModel.castActive
        boolean viewModelCastActive = false;
        // viewModel.working
        boolean viewModelWorking = false;
        // viewModel.playing
        boolean viewModelPlaying = false;
            OnClickListenerImpl hostOnToggleClickedListener = null;
            OnClickListenerImpl1 hostOnRestoreClickedListener = null;
            OnClickListenerImpl2 hostOnCloseClickedListener = null;

        // 0x3d is every bit except the host bit 0x2, so a change to the host alone calls no
        // view-model getter.
        if ((dirtyFlags & 0x3dL) != 0) {
            // Each property is read only when its own bit, the view-model bit or the invalidate
            // bit is set. Example: a playing notification sets 0x10, which matches 0x31 but not
            // 0x25 or 0x29, so only isPlaying is called and only the buttons' selected state is
            // updated.
            if ((dirtyFlags & 0x25L) != 0 && ViewModel != null) {
                // read viewModel.castActive
                viewModelCastActive = ViewModel.isCastActive();
            }
            if ((dirtyFlags & 0x31L) != 0 && ViewModel != null) {
                // read viewModel.playing
                viewModelPlaying = ViewModel.isPlaying();
            }
            if ((dirtyFlags & 0x29L) != 0 && ViewModel != null) {
                // read viewModel.working
                viewModelWorking = ViewModel.isWorking();
            }
        }
        // 0x22 is the host bit plus the invalidate bit; the listeners are rebuilt only in those
        // cases.
        if ((dirtyFlags & 0x22L) != 0) {



            // read host != null
            hostNotNull = (Host) != (null);
            // With a null host all three listeners stay null, so the buttons' click listeners are
            // removed.
            if(hostNotNull) {
                    // read host::onToggleClicked
                    hostOnToggleClickedListener = (((mHostOnToggleClickedAndroidViewViewOnClickListener == null) ? (mHostOnToggleClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnToggleClickedAndroidViewViewOnClickListener).setValue(Host));
                    // read host::onRestoreClicked
                    hostOnRestoreClickedListener = (((mHostOnRestoreClickedAndroidViewViewOnClickListener == null) ? (mHostOnRestoreClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHostOnRestoreClickedAndroidViewViewOnClickListener).setValue(Host));
                    // read host::onCloseClicked
                    hostOnCloseClickedListener = (((mHostOnCloseClickedAndroidViewViewOnClickListener == null) ? (mHostOnCloseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHostOnCloseClickedAndroidViewViewOnClickListener).setValue(Host));
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // A null view model leaves every boolean false, so the frame and the progress bar both
            // get setVisible false and the buttons end up unselected.
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView1, viewModelCastActive);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView2, viewModelWorking);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.mboundView3.setOnClickListener(hostOnToggleClickedListener);
            this.mboundView4.setOnClickListener(hostOnRestoreClickedListener);
            this.mboundView5.setOnClickListener(hostOnCloseClickedListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // One playing flag drives the selected state of all three buttons alike.
            this.mboundView3.setSelected(viewModelPlaying);
            this.mboundView4.setSelected(viewModelPlaying);
            this.mboundView5.setSelected(viewModelPlaying);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.player.FloatingPlayerWindow value;
        /**
         * Returning null for a null value lets the caller install no listener at all, instead of
         * one that would call through a null host.
         */
        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.player.FloatingPlayerWindow value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to the host stored by the last setValue call, passing the clicked button as
            // the view.
            this.value.onToggleClicked(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.player.FloatingPlayerWindow value;
        public OnClickListenerImpl1 setValue(com.cylatra.mobile.ui.player.FloatingPlayerWindow value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRestoreClicked(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.player.FloatingPlayerWindow value;
        public OnClickListenerImpl2 setValue(com.cylatra.mobile.ui.player.FloatingPlayerWindow value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCloseClicked(view); 
        }
    }
}
