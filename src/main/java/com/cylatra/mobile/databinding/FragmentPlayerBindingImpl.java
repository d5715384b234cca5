/*
 * Binds the player screen's views to a PlayerFragment host and a PlayerViewModel, and refreshes
 * only the views whose inputs changed. Setters and change callbacks OR bits into mDirtyFlags under
 * the object lock and request a rebind. executeBindings later takes those flags, resets them to
 * zero, reads only the properties whose bits are set, and pushes the values into views through
 * click listeners, setActivated, BindingAdapters and a background drawable. The nested
 * ChannelSwitchViewModel is observed in its own slot and is registered again each time the view
 * model's reference to it is read. Bit 0x4000 is in every mask except the derived 0x10000 one, so
 * invalidateAll forces a full pass.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;

/**
 * Concrete binding that fills the view fields declared by FragmentPlayerBinding and carries out
 * the dirty-flag bookkeeping for its host and viewModel variables.
 */
public class FragmentPlayerBindingImpl extends FragmentPlayerBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by their resource id and stored at the given slot, so
        // indices 12 to 16 of the bindings array hold these five views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_branding, 12);
        sViewsWithIds.put(R.id.display_container, 13);
        sViewsWithIds.put(R.id.display, 14);
        sViewsWithIds.put(R.id.controls_container, 15);
        sViewsWithIds.put(R.id.seekbar_container, 16);
    }
    /**
     * Bound views that are kept only in private fields, each assigned from a fixed slot of the
     * bindings array in the constructor.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final net.zenvevik.ui.views.ExImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private OnClickListenerImpl mHostOnClickableAreaClickedAndroidViewViewOnClickListener;
    /**
     * Listener objects are cached across rebinds; each pass points them at the current host
     * through setValue instead of allocating new ones.
     */
    private OnClickListenerImpl1 mHostOnBrandingBackgroundClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings collects the 17 views into an Object array whose indices match the casts in the
     * private constructor.
     */
    public FragmentPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super is the number of observed slots: 0 is the host, 1 the nested
     * ChannelSwitchViewModel and 2 the viewModel, matching the updateRegistration calls below.
     */
    private FragmentPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[15]
            , (com.cylatra.mobile.playback.VideoTextureView) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.cylatra.mobile.ui.views.MaterialProgressView) bindings[5]
            , (com.cylatra.mobile.ui.views.TouchInterceptRelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[16]
            );
        // Clears each mapped view's tag once it has been captured in a field.
        this.clickableArea.setTag(null);
        this.indicatorNextChannel.setTag(null);
        this.indicatorPrevChannel.setTag(null);
        this.ivBackground.setTag(null);
        this.ivProgress.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (net.zenvevik.ui.views.ExImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.playerContentContainer.setTag(null);
        // Links this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4000 by itself already selects every read and
                // every view update.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including bits set while a pass was
            // running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 47 routes to setHost and 132 to setViewModel; any other id leaves state
        // untouched and returns false.
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.player.PlayerFragment) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.player.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.cylatra.mobile.ui.player.PlayerFragment Host) {
        // Swaps the object observed in slot 0, so property changes on the new host reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            // Bit 0x1 is in every host-dependent mask, so a new host re-reads its listeners,
            // switch indicators and branding visibility.
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own observers that the host variable changed.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylatra.mobile.ui.player.PlayerViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration and selects which object's
        // property changed; an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeHost((com.cylatra.mobile.ui.player.PlayerFragment) object, fieldId);
            case 1 :
                return onChangeViewModelChannelSwitchViewModel((com.cylatra.mobile.ui.player.ChannelSwitchViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((com.cylatra.mobile.ui.player.PlayerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(com.cylatra.mobile.ui.player.PlayerFragment Host, int fieldId) {
        // _all marks the whole object dirty; a specific field id sets just that property's bit,
        // and an unrecognised id returns false so no rebind follows.
        if (fieldId == com.cylatra.mobile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannelSwitchViewModel(com.cylatra.mobile.ui.player.ChannelSwitchViewModel ViewModelChannelSwitchViewModel, int fieldId) {
        // _all on the nested object sets 0x2, which is part of both logo masks 0x4046 and 0x4086.
        if (fieldId == com.cylatra.mobile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylatra.mobile.ui.player.PlayerViewModel ViewModel, int fieldId) {
        // _all on the view model sets 0x4, which every viewModel-dependent mask contains,
        // including the 0x410d background mask.
        if (fieldId == com.cylatra.mobile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 142) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 26) {
            // Field 26 sets 0x2, the same bit as a full change of the nested object, so the
            // reference is read again and slot 1 is registered again.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them inside the lock means a change that arrives during
        // this pass sets fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentChannelLogo = null;
        boolean hostSwitchToNextActive = false;
        java.lang.String viewModelChannelSwitchViewModelNextChannelLogo = null;
        java.lang.String viewModelBrandingDayBackgroundUrl = null;
        boolean viewModelAudioMuted = false;
        com.cylatra.mobile.ui.player.ChannelSwitchViewModel viewModelChannelSwitchViewModel = null;
        boolean hostSwitchToPrevActive = false;
        boolean viewModelWorking = false;
        com.cylatra.mobile.ui.player.PlayerFragment host = mHost;
        boolean viewModelCastActive = false;
        com.cylatra.mobile.ui.player.PlayerViewModel viewModel = mViewModel;
        boolean hostBrandingVisible = false;
        java.lang.String viewModelChannelSwitchViewModelPrevChannelLogo = null;
        int viewModelBrandingDayBackgroundColor = 0;
        int hostBrandingVisibleViewModelBrandingDayBackgroundColorColorOpaqueBlack = 0;
        OnClickListenerImpl hostOnClickableAreaClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 hostOnBrandingBackgroundClickedAndroidViewViewOnClickListener = null;

        // 0x413d is the union of the four host masks below, so host reads are skipped when no
        // host-related bit is set.
        if ((dirtyFlags & 0x413dL) != 0) {
            if((dirtyFlags & 0x4001L) != 0) {

                    // With a null host both listeners stay null, and the setOnClickListener calls
                    // below then remove click handling.
                    if (host != null) {
                        // read host::onClickableAreaClicked
                        hostOnClickableAreaClickedAndroidViewViewOnClickListener = (((mHostOnClickableAreaClickedAndroidViewViewOnClickListener == null) ? (mHostOnClickableAreaClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnClickableAreaClickedAndroidViewViewOnClickListener).setValue(host));
                        // read host::onBrandingBackgroundClicked
                        hostOnBrandingBackgroundClickedAndroidViewViewOnClickListener = (((mHostOnBrandingBackgroundClickedAndroidViewViewOnClickListener == null) ? (mHostOnBrandingBackgroundClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHostOnBrandingBackgroundClickedAndroidViewViewOnClickListener).setValue(host));
                    }
            }
            if((dirtyFlags & 0x4021L) != 0) {

                    if (host != null) {
                        // read host.switchToNextActive
                        hostSwitchToNextActive = host.isSwitchToNextActive();
                    }
            }
            // The mask also holds viewModel bits 0x4 and 0x100, because the final background
            // depends on the day colour as well as on visibility.
            if((dirtyFlags & 0x410dL) != 0) {

                    if (host != null) {
                        // read host.brandingVisible
                        hostBrandingVisible = host.isBrandingVisible();
                    }
                // Adds a derived bit to the local copy only; 0x10000 makes the colour read below
                // happen, while 0x8000 has no check of its own, so the colour stays 0.
                if(hostBrandingVisible) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x4011L) != 0) {

                    if (host != null) {
                        // read host.switchToPrevActive
                        hostSwitchToPrevActive = host.isSwitchToPrevActive();
                    }
            }
        }
        // 0x7ec6 is the union of the viewModel masks here; bit 0x100 is left out because the
        // colour is read only through the derived 0x10000 bit.
        if ((dirtyFlags & 0x7ec6L) != 0) {
            if((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.audioMuted
                        viewModelAudioMuted = viewModel.isAudioMuted();
                    }
            }
            if((dirtyFlags & 0x4804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.working
                        viewModelWorking = viewModel.isWorking();
                    }
            }
            if((dirtyFlags & 0x40c6L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.channelSwitchViewModel
                        viewModelChannelSwitchViewModel = viewModel.getChannelSwitchViewModel();
                    }
                    // Runs even when the reference is null, so the previous nested object stops
                    // being observed once the view model drops it or is itself null.
                    updateRegistration(1, viewModelChannelSwitchViewModel);
            }
            // 0x4046 is a subset of 0x40c6, so the nested reference used here was always just read
            // in the block above.
            if((dirtyFlags & 0x4046L) != 0) {

                    if (viewModelChannelSwitchViewModel != null) {
                        // read viewModel.channelSwitchViewModel.prevChannelLogo
                        viewModelChannelSwitchViewModelPrevChannelLogo = viewModelChannelSwitchViewModel.getPrevChannelLogo();
                    }
            }
            // Same guarantee as above: every bit of 0x4086 is in 0x40c6, so the reference is never
            // stale.
            if((dirtyFlags & 0x4086L) != 0) {

                    if (viewModelChannelSwitchViewModel != null) {
                        // read viewModel.channelSwitchViewModel.nextChannelLogo
                        viewModelChannelSwitchViewModelNextChannelLogo = viewModelChannelSwitchViewModel.getNextChannelLogo();
                    }
            }
            if((dirtyFlags & 0x5004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentChannelLogo
                        viewModelCurrentChannelLogo = viewModel.getCurrentChannelLogo();
                    }
            }
            if((dirtyFlags & 0x4404L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.castActive
                        viewModelCastActive = viewModel.isCastActive();
                    }
            }
            if((dirtyFlags & 0x4204L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brandingDayBackgroundUrl
                        viewModelBrandingDayBackgroundUrl = viewModel.getBrandingDayBackgroundUrl();
                    }
            }
        }
        // Example: with the host showing branding, a colour change sets 0x100, which hits 0x410d,
        // visibility reads true, 0x10000 is added, and the new colour is read here.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.brandingDayBackgroundColor
                    viewModelBrandingDayBackgroundColor = viewModel.getBrandingDayBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x410dL) != 0) {

                // read host.brandingVisible ? viewModel.brandingDayBackgroundColor : opaque black
                hostBrandingVisibleViewModelBrandingDayBackgroundColorColorOpaqueBlack = (hostBrandingVisible) ? (viewModelBrandingDayBackgroundColor) : (0xff000000);
        }
        if ((dirtyFlags & 0x4001L) != 0) {

            // Both listeners are set under the same 0x4001 mask because both depend only on the
            // host reference.
            this.clickableArea.setOnClickListener(hostOnClickableAreaClickedAndroidViewViewOnClickListener);
            this.ivBackground.setOnClickListener(hostOnBrandingBackgroundClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                this.indicatorNextChannel.setActivated(hostSwitchToNextActive);
            }
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                this.indicatorPrevChannel.setActivated(hostSwitchToPrevActive);
            }
        }
        if ((dirtyFlags & 0x4204L) != 0) {

            // The branding background URL goes to the shared image adapter, and the view also
            // receives the branding click listener above.
            com.cylatra.mobile.ui.util.BindingAdapters.setImageUrl(this.ivBackground, viewModelBrandingDayBackgroundUrl);
        }
        if ((dirtyFlags & 0x4804L) != 0) {

            this.ivProgress.setLoading(viewModelWorking);
            // One working flag drives both the progress view's loading state and mboundView4's
            // visibility, so the two stay in step.
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView4, viewModelWorking);
        }
        if ((dirtyFlags & 0x4086L) != 0) {

            // The next channel's logo is passed with the slide-in-right animation resource; the
            // previous logo uses slide-in-left.
            com.cylatra.mobile.ui.util.BindingAdapters.setImageUrl(this.mboundView11, viewModelChannelSwitchViewModelNextChannelLogo, com.cylatra.mobile.R.anim.slide_in_right);
        }
        if ((dirtyFlags & 0x4404L) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView3, viewModelCastActive);
        }
        if ((dirtyFlags & 0x5004L) != 0) {

            // The current channel logo is passed together with a drawable loaded through
            // AppCompatResources from this view's context.
            com.cylatra.mobile.ui.util.BindingAdapters.setImageUrl(this.mboundView6, viewModelCurrentChannelLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView6.getContext(), com.cylatra.mobile.R.drawable.logo_cylatra_small));
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView7, viewModelAudioMuted);
        }
        if ((dirtyFlags & 0x4046L) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setImageUrl(this.mboundView9, viewModelChannelSwitchViewModelPrevChannelLogo, R.anim.slide_in_left);
        }
        if ((dirtyFlags & 0x410dL) != 0) {

            // The chosen ARGB int is turned into a drawable, because the background adapter takes
            // a drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.playerContentContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(hostBrandingVisibleViewModelBrandingDayBackgroundColorColorOpaqueBlack));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Host that receives the clicks; it is set again on every pass where the host bit is
         * dirty.
         */
        private com.cylatra.mobile.ui.player.PlayerFragment value;
        /**
         * Returns null for a null host, so the caller stores a null listener instead of one that
         * would forward to nothing.
         */
        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.player.PlayerFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The instance only reaches a view after setValue with a non-null host, so value is
            // set whenever a click can arrive.
            this.value.onClickableAreaClicked(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.player.PlayerFragment value;
        public OnClickListenerImpl1 setValue(com.cylatra.mobile.ui.player.PlayerFragment value) {
            // Same contract as OnClickListenerImpl.setValue: null in gives a null listener out.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the host's branding-background handler.
            this.value.onBrandingBackgroundClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): viewModel.channelSwitchViewModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): host.brandingVisible
        flag 4 (0x10L): host.switchToPrevActive
        flag 5 (0x20L): host.switchToNextActive
        flag 6 (0x40L): viewModel.channelSwitchViewModel.prevChannelLogo
        flag 7 (0x80L): viewModel.channelSwitchViewModel.nextChannelLogo
        flag 8 (0x100L): viewModel.brandingDayBackgroundColor
        flag 9 (0x200L): viewModel.brandingDayBackgroundUrl
        flag 10 (0x400L): viewModel.castActive
        flag 11 (0x800L): viewModel.working
        flag 12 (0x1000L): viewModel.currentChannelLogo
        flag 13 (0x2000L): viewModel.audioMuted
        flag 14 (0x4000L): invalidate all
        flag 15 (0x8000L): host.brandingVisible ? viewModel.brandingDayBackgroundColor : opaque black (false)
        flag 16 (0x10000L): host.brandingVisible ? viewModel.brandingDayBackgroundColor : opaque black (true)
    flag mapping end*/
}
