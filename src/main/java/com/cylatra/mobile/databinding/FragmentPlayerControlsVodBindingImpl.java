/*
 * Binds the on-demand player controls layout to a host fragment and a view model. The constructor
 * takes the 11 views that mapBindings finds under the root, keeps the root and seven buttons in
 * fields and hands three more to the superclass. Setters and observed-field callbacks OR bits into
 * the shared mDirtyFlags mask under the object lock and request a rebind. executeBindings then
 * takes and clears that mask in one step. If the host bit is set it re-attaches click listeners,
 * and if a view-model bit is set it updates the toggle button's selected state. Each listener is a
 * reusable nested object that forwards a click to one host method.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylatra.mobile.R;

public class FragmentPlayerControlsVodBindingImpl extends FragmentPlayerControlsVodBinding  {

    /**
     * Null because this layout includes no other binding layouts, so hasPendingBindings only needs
     * to check this object's own mask.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that are found by id rather than by a binding tag to their slots in
        // the 11-element bindings array: the settings container goes to slot 9 and the cast button
        // to slot 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_settings, 9);
        sViewsWithIds.put(R.id.btn_cast, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageButton popoutButton;
    @NonNull
    private final android.widget.ImageButton reloadButton;
    @NonNull
    private final android.widget.ImageButton previousButton;
    @NonNull
    private final android.widget.ImageButton seekBackwardsButton;
    @NonNull
    private final android.widget.ImageButton toggleButton;
    @NonNull
    private final android.widget.ImageButton seekForwardsButton;
    @NonNull
    private final android.widget.ImageButton nextButton;
    // listeners
    @Nullable
    private com.cylatra.mobile.databinding.FragmentPlayerControlsVodBindingImpl.OnClickListenerImpl timeMachineClickListener;
    /**
     * Each listener field starts null, is created on the first rebind that has a non-null host,
     * and is then reused with only its target replaced.
     */
    @Nullable
    private com.cylatra.mobile.databinding.FragmentPlayerControlsVodBindingImpl.OnClickListenerImpl1 previousClickListener;
    @Nullable
    private com.cylatra.mobile.databinding.FragmentPlayerControlsVodBindingImpl.OnClickListenerImpl2 reloadClickListener;
    @Nullable
    private com.cylatra.mobile.databinding.FragmentPlayerControlsVodBindingImpl.OnClickListenerImpl3 toggleClickListener;
    @Nullable
    private com.cylatra.mobile.databinding.FragmentPlayerControlsVodBindingImpl.OnClickListenerImpl4 seekForwardsClickListener;
    @Nullable
    private com.cylatra.mobile.databinding.FragmentPlayerControlsVodBindingImpl.OnClickListenerImpl5 popoutClickListener;
    @Nullable
    private com.cylatra.mobile.databinding.FragmentPlayerControlsVodBindingImpl.OnClickListenerImpl6 seekBackwardsClickListener;
    @Nullable
    private com.cylatra.mobile.databinding.FragmentPlayerControlsVodBindingImpl.OnClickListenerImpl7 nextClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's view tree and fills an array of 11 slots, using binding tags
     * and the sViewsWithIds table above to decide each view's slot.
     */
    public FragmentPlayerControlsVodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The literal 2 is the number of observable slots used by updateRegistration: slot 0 for the
     * host and slot 1 for the view model. Each mapped view has its tag cleared once it is found.
     * setRootTag records this binding on the root so it can be found again from that view.
     * invalidateAll runs last so the first pass binds everything.
     */
    private FragmentPlayerControlsVodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.mediarouter.app.MediaRouteButton) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.btnTimeMachine.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.popoutButton = (android.widget.ImageButton) bindings[2];
        this.popoutButton.setTag(null);
        this.reloadButton = (android.widget.ImageButton) bindings[3];
        this.reloadButton.setTag(null);
        this.previousButton = (android.widget.ImageButton) bindings[4];
        this.previousButton.setTag(null);
        this.seekBackwardsButton = (android.widget.ImageButton) bindings[5];
        this.seekBackwardsButton.setTag(null);
        this.toggleButton = (android.widget.ImageButton) bindings[6];
        this.toggleButton.setTag(null);
        this.seekForwardsButton = (android.widget.ImageButton) bindings[7];
        this.seekForwardsButton.setTag(null);
        this.nextButton = (android.widget.ImageButton) bindings[8];
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x8 instead of ORing it in, because 0x8 alone passes both tests in executeBindings
     * (0x8 & 0x9 = 0x8 and 0x8 & 0xe = 0x8), so the next pass rewires every listener and refreshes
     * the toggle state.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including the all-ones starting value of the mask, counts as pending. The mask
     * returns to zero only inside executeBindings.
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
     * 47 is the id setHost reports and 132 is the id setViewModel reports. Any other id returns
     * false so the caller knows this layout has no such variable. A value of the wrong type fails
     * on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsFragment) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering in slot 0 makes changes that the host reports arrive through onFieldChange case
     * 0. The 0x1 bit marks the listeners as stale, and requestRebind schedules executeBindings
     * instead of running it right away.
     */
    @Override
    public void setHost(@Nullable com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsFragment Host) {
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Same steps as setHost, but with slot 1, bit 0x2 and notification id 132. Bit 0x2 falls only
     * under the 0xe test, so a new view model refreshes the toggle without touching the listeners.
     */
    @Override
    public void setViewModel(@Nullable com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    /**
     * Routes by the slot number given to updateRegistration. A true result tells the base class
     * that a rebind is needed, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHost((com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsFragment) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means that the whole object changed. Other property ids are ignored because this
     * layout only takes method references from the host.
     */
    private boolean onChangeHost(com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsFragment Host, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change (id 0) sets 0x2 and property id 93 sets 0x4. Both bits are covered
     * only by the 0xe test, so a change to property 93 gives flags 0x4: 0x4 & 0xe is non-zero and
     * 0x4 & 0x9 is zero, so only the toggle button is updated.
     */
    private boolean onChangeViewModel(com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock, so a change that arrives during this pass sets
     * new bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsFragment Host = mHost;
        com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsViewModel viewModel = mViewModel;
        boolean viewModelPlaying = false;
        com.cylatra.mobile.databinding.FragmentPlayerControlsVodBindingImpl.OnClickListenerImpl HostOnTimeMachineClickedAndroidViewViewOnClickListener = null;
        com.cylatra.mobile.databinding.FragmentPlayerControlsVodBindingImpl.OnClickListenerImpl1 HostOnPreviousClickedAndroidViewViewOnClickListener = null;
        com.cylatra.mobile.databinding.FragmentPlayerControlsVodBindingImpl.OnClickListenerImpl2 HostOnReloadClickedAndroidViewViewOnClickListener = null;
        com.cylatra.mobile.databinding.FragmentPlayerControlsVodBindingImpl.OnClickListenerImpl3 HostOnToggleClickedAndroidViewViewOnClickListener = null;
        com.cylatra.mobile.databinding.FragmentPlayerControlsVodBindingImpl.OnClickListenerImpl4 HostOnSeekForwardsClickedAndroidViewViewOnClickListener = null;
        com.cylatra.mobile.databinding.FragmentPlayerControlsVodBindingImpl.OnClickListenerImpl5 HostOnPopoutClickedAndroidViewViewOnClickListener = null;
        com.cylatra.mobile.databinding.FragmentPlayerControlsVodBindingImpl.OnClickListenerImpl6 HostOnSeekBackwardsClickedAndroidViewViewOnClickListener = null;
        com.cylatra.mobile.databinding.FragmentPlayerControlsVodBindingImpl.OnClickListenerImpl7 HostOnNextClickedAndroidViewViewOnClickListener = null;
        boolean viewModelPlayingAndroidViewViewSelectedViewModelPlaying = false;

        // 0xe is 0x2 | 0x4 | 0x8, meaning a new view model, a change to its property 93, or a full
        // invalidation. With a null view model, playing stays false and the toggle ends up
        // unselected.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.playing
                    viewModelPlaying = viewModel.isPlaying();
                }
                viewModelPlayingAndroidViewViewSelectedViewModelPlaying = viewModelPlaying ? true : false;
        }
        // 0x9 is the host bit or the full-invalidation bit. When the host is null, every listener
        // local stays null.
        if ((dirtyFlags & 0x9L) != 0) {

            // setValue retargets the cached listener and returns it, so repeated rebinds create no
            // new objects.
            if (Host != null) {
                // read Host::onTimeMachineClicked
                HostOnTimeMachineClickedAndroidViewViewOnClickListener = ((timeMachineClickListener == null) ? (timeMachineClickListener = new OnClickListenerImpl()) : timeMachineClickListener).setValue(Host);
                // read Host::onPreviousClicked
                HostOnPreviousClickedAndroidViewViewOnClickListener = ((previousClickListener == null) ? (previousClickListener = new OnClickListenerImpl1()) : previousClickListener).setValue(Host);
                // read Host::onReloadClicked
                HostOnReloadClickedAndroidViewViewOnClickListener = ((reloadClickListener == null) ? (reloadClickListener = new OnClickListenerImpl2()) : reloadClickListener).setValue(Host);
                // read Host::onToggleClicked
                HostOnToggleClickedAndroidViewViewOnClickListener = ((toggleClickListener == null) ? (toggleClickListener = new OnClickListenerImpl3()) : toggleClickListener).setValue(Host);
                // read Host::onSeekForwardsClicked
                HostOnSeekForwardsClickedAndroidViewViewOnClickListener = ((seekForwardsClickListener == null) ? (seekForwardsClickListener = new OnClickListenerImpl4()) : seekForwardsClickListener).setValue(Host);
                // read Host::onPopoutClicked
                HostOnPopoutClickedAndroidViewViewOnClickListener = ((popoutClickListener == null) ? (popoutClickListener = new OnClickListenerImpl5()) : popoutClickListener).setValue(Host);
                // read Host::onSeekBackwardsClicked
                HostOnSeekBackwardsClickedAndroidViewViewOnClickListener = ((seekBackwardsClickListener == null) ? (seekBackwardsClickListener = new OnClickListenerImpl6()) : seekBackwardsClickListener).setValue(Host);
                // read Host::onNextClicked
                HostOnNextClickedAndroidViewViewOnClickListener = ((nextClickListener == null) ? (nextClickListener = new OnClickListenerImpl7()) : nextClickListener).setValue(Host);
            }

            // Listeners are set even when they are null, so clearing the host detaches every click
            // handler that pointed at the old host.
            this.btnTimeMachine.setOnClickListener(HostOnTimeMachineClickedAndroidViewViewOnClickListener);
            this.popoutButton.setOnClickListener(HostOnPopoutClickedAndroidViewViewOnClickListener);
            this.reloadButton.setOnClickListener(HostOnReloadClickedAndroidViewViewOnClickListener);
            this.previousButton.setOnClickListener(HostOnPreviousClickedAndroidViewViewOnClickListener);
            this.seekBackwardsButton.setOnClickListener(HostOnSeekBackwardsClickedAndroidViewViewOnClickListener);
            this.toggleButton.setOnClickListener(HostOnToggleClickedAndroidViewViewOnClickListener);
            this.seekForwardsButton.setOnClickListener(HostOnSeekForwardsClickedAndroidViewViewOnClickListener);
            this.nextButton.setOnClickListener(HostOnNextClickedAndroidViewViewOnClickListener);
        }
        // Tests the same mask as the read step above. The view is written only after all values
        // for this pass have been computed.
        if ((dirtyFlags & 0xeL) != 0) {

            this.toggleButton.setSelected(viewModelPlayingAndroidViewViewSelectedViewModelPlaying);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The host that receives the click. It is replaced on each rebind through setValue.
         */
        private com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsFragment value;
        /**
         * Returns null for a null host, so the view gets no listener rather than one whose onClick
         * would dereference null.
         */
        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the host's time-machine handler.
            this.value.onTimeMachineClicked(view); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, attached to the previous button and forwarding to
     * onPreviousClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsFragment value;
        public OnClickListenerImpl1 setValue(com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPreviousClicked(view); 
        }
    }
    /**
     * Same pattern, attached to the reload button and forwarding to onReloadClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsFragment value;
        public OnClickListenerImpl2 setValue(com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onReloadClicked(view); 
        }
    }
    /**
     * Same pattern, attached to the toggle button (whose selected state executeBindings also sets)
     * and forwarding to onToggleClicked.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsFragment value;
        public OnClickListenerImpl3 setValue(com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onToggleClicked(view); 
        }
    }
    /**
     * Same pattern, attached to the seek-forwards button and forwarding to onSeekForwardsClicked.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsFragment value;
        public OnClickListenerImpl4 setValue(com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSeekForwardsClicked(view); 
        }
    }
    /**
     * Same pattern, attached to the popout button and forwarding to onPopoutClicked.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsFragment value;
        public OnClickListenerImpl5 setValue(com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPopoutClicked(view); 
        }
    }
    /**
     * Same pattern, attached to the seek-backwards button and forwarding to
     * onSeekBackwardsClicked.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsFragment value;
        public OnClickListenerImpl6 setValue(com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSeekBackwardsClicked(view); 
        }
    }
    /**
     * Same pattern, attached to the next button and forwarding to onNextClicked.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsFragment value;
        public OnClickListenerImpl7 setValue(com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onNextClicked(view); 
        }
    }
}
