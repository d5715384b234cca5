/*
 * Binds the video-ads layout's views to a host controller and a view model, observing both through
 * updateRegistration slots 0 and 1. Setters and change callbacks OR bits into the shared
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes and clears
 * those bits and recomputes only the view values whose masks overlap them. Bit 0x1 tracks the
 * host, 0x2 the view model, 0x4 to 0x80 single view-model properties, and 0x100 a full refresh set
 * by invalidateAll. Click listeners are cached stub objects that forward each click to the host.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;

public class ControllerVideoAdsBindingImpl extends ControllerVideoAdsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Registers ads_container at slot 7 so mapBindings finds it by its id and puts it in
        // bindings[7], where the constructor casts it to the FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ads_container, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The root's child progress layout is set to loading only in the full-refresh pass (bit
     * 0x100).
     */
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressFrameLayout mboundView1;
    // variables
    private OnClickListenerImpl mHostOnRemoveClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHostOnSkipClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHostOnWelcomeAdToggleClickedAndroidViewViewOnClickListener;

    public ControllerVideoAdsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 8 slots, indices 0 to 7, which matches the highest index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ControllerVideoAdsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the host and slot 1 for the
        // view model, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[7]
            , (net.zenvevik.ui.views.ExButton) bindings[3]
            , (net.zenvevik.ui.views.ExButton) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (net.zenvevik.ui.views.ExTextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views, then setRootTag ties this
        // binding to the root and invalidateAll schedules the first full bind.
        this.btnRemove.setTag(null);
        this.btnSkip.setTag(null);
        this.containerToggle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.toggle.setTag(null);
        this.tvAdInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 alone is enough: every mask that
                // executeBindings tests against an input bit includes 0x100, so all views are
                // refreshed.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, since sIncludes is null and there are no nested
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 47 goes to setHost and 132 to setViewModel; any other id returns false,
        // which tells the caller this layout has no such variable.
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.ads.VideoAdsController) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.ads.VideoAdsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable com.cylatra.mobile.ui.ads.VideoAdsController Host) {
        // Moves observation in slot 0 to the new host, so later change events from it reach
        // onFieldChange with localFieldId 0; a null host just drops the observer.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.cylatra.mobile.ui.ads.VideoAdsViewModel ViewModel) {
        // Slot 1 observes the view model; its property changes come back through onChangeViewModel
        // and become bits 0x2 to 0x80.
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
        // localFieldId is the slot passed to updateRegistration; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHost((com.cylatra.mobile.ui.ads.VideoAdsController) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.ads.VideoAdsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(com.cylatra.mobile.ui.ads.VideoAdsController Host, int fieldId) {
        // Field id 0 is data binding's all-properties id; setting 0x1 makes the next pass rebuild
        // the three click listeners.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylatra.mobile.ui.ads.VideoAdsViewModel ViewModel, int fieldId) {
        // Each known property id sets its own bit, and an unknown id returns false. For example,
        // field 115 sets 0x10, which only the 0x112 and 0x1fe masks contain, so the next pass
        // re-reads and sets just the skip button text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 97) {
            // Bit 0x4 falls within the 0x106, 0x10e and 0x146 masks, so it refreshes remove-button
            // visibility, the skip button's drawable and enabled state, and the toggle container's
            // visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 123) {
            // Bit 0x8 appears only in the 0x10e mask, which covers the skip button's enabled state
            // and right drawable.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 50) {
            // Bit 0x20 lies within mask 0x122, which re-reads the info text.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 137) {
            // Bit 0x40 lies within mask 0x146, which sets the toggle container's visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 138) {
            // Bit 0x80 lies within mask 0x182, which sets the toggle's checked state.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step, so a change that arrives while this pass
        // runs sets new bits and asks for another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.ads.VideoAdsController host = mHost;
        com.cylatra.mobile.ui.ads.VideoAdsViewModel viewModel = mViewModel;
        java.lang.String viewModelSkipButtonText = null;
        boolean viewModelWelcomeAd = false;
        boolean viewModelWelcomeAdEnabled = false;
        java.lang.String viewModelInfoText = null;
        boolean viewModelPremiumUser = false;
        long viewModelTimeUntilEnableSkip = 0;
        boolean viewModelPremiumUserViewModelWelcomeAdViewGroupGONEViewGroupVISIBLE = false;
        boolean viewModelWelcomeAdViewModelPremiumUserBooleanFalse = false;
        android.graphics.drawable.Drawable viewModelPremiumUserBtnSkipAndroidDrawableIcSkipAdBtnSkipAndroidAttrColorTextPrimary = null;
        boolean viewModelPremiumUserViewModelTimeUntilEnableSkipLong0 = false;
        boolean viewModelPremiumUserViewModelWelcomeAdViewGroupGONEViewGroupVISIBLEViewViewPropertyAlphaViewModelPremiumUserFloat10f = false;
        android.view.View.OnClickListener hostOnRemoveClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener hostOnWelcomeAdToggleClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener hostOnSkipClickedAndroidViewViewOnClickListener = null;

        // Runs when the host changed or on a full refresh. If host is null, the three listeners
        // stay null and the views are left with no click listener.
        if ((dirtyFlags & 0x101L) != 0) {



                // setValue returns the stub itself for a non-null host, so the same three stub
                // objects are reused across rebinds.
                if (host != null) {
                    // read host::onRemoveClicked
                    hostOnRemoveClickedAndroidViewViewOnClickListener = (((mHostOnRemoveClickedAndroidViewViewOnClickListener == null) ? (mHostOnRemoveClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnRemoveClickedAndroidViewViewOnClickListener).setValue(host));
                    // read host::onWelcomeAdToggleClicked
                    hostOnWelcomeAdToggleClickedAndroidViewViewOnClickListener = (((mHostOnWelcomeAdToggleClickedAndroidViewViewOnClickListener == null) ? (mHostOnWelcomeAdToggleClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHostOnWelcomeAdToggleClickedAndroidViewViewOnClickListener).setValue(host));
                    // read host::onSkipClicked
                    hostOnSkipClickedAndroidViewViewOnClickListener = (((mHostOnSkipClickedAndroidViewViewOnClickListener == null) ? (mHostOnSkipClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHostOnSkipClickedAndroidViewViewOnClickListener).setValue(host));
                }
        }
        // 0x1fe covers the view-model bit, the per-property bits and the full-refresh bit.
        if ((dirtyFlags & 0x1feL) != 0) {



                if ((dirtyFlags & 0x112L) != 0) {
                        // A null view model leaves the defaults above: null texts, false booleans
                        // and a skip time of 0.
                        if (viewModel != null) {
                            // read viewModel.skipButtonText
                            viewModelSkipButtonText = viewModel.getSkipButtonText();
                        }
                }
                if ((dirtyFlags & 0x122L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.infoText
                            viewModelInfoText = viewModel.getInfoText();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.welcomeAdEnabled
                            viewModelWelcomeAdEnabled = viewModel.isWelcomeAdEnabled();
                        }
                }
                if ((dirtyFlags & 0x10eL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.premiumUser
                            viewModelPremiumUser = viewModel.isPremiumUser();
                        }
                    // 0x400 (premium) and 0x200 (not premium) are added only to the local copy;
                    // 0x200 later decides whether timeUntilEnableSkip must be read.
                    if((dirtyFlags & 0x10eL) != 0) {
                        if(viewModelPremiumUser) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // The remove button is shown only for non-premium users.
                        if ((dirtyFlags & 0x106L) != 0) {

                                // read !viewModel.premiumUser
                                viewModelPremiumUserViewModelWelcomeAdViewGroupGONEViewGroupVISIBLE = !viewModelPremiumUser;
                        }
                }
                if ((dirtyFlags & 0x146L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.welcomeAd
                            viewModelWelcomeAd = viewModel.isWelcomeAd();
                        }
                    if((dirtyFlags & 0x146L) != 0) {
                        // 0x1000 marks welcomeAd as true and 0x800 as false; premium matters for
                        // the toggle only in the true case.
                        if(viewModelWelcomeAd) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                }
        }
        // When only bit 0x40 changed, the block above did not read premiumUser, so it is read
        // here; the toggle expression needs it whenever welcomeAd is true.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.premiumUser
                    viewModelPremiumUser = viewModel.isPremiumUser();
                }
            if((dirtyFlags & 0x10eL) != 0) {
                if(viewModelPremiumUser) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        if ((dirtyFlags & 0x146L) != 0) {

                // read viewModel.welcomeAd ? viewModel.premiumUser : false
                viewModelWelcomeAdViewModelPremiumUserBooleanFalse = ((viewModelWelcomeAd) ? (viewModelPremiumUser) : (false));
        }

        // The skip time is read only for non-premium users, in step with the short-circuit in
        // premium || time == 0.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.timeUntilEnableSkip
                    viewModelTimeUntilEnableSkip = viewModel.getTimeUntilEnableSkip();
                }


                // read viewModel.timeUntilEnableSkip == 0
                viewModelPremiumUserViewModelTimeUntilEnableSkipLong0 = (viewModelTimeUntilEnableSkip) == (0);
        }
        if ((dirtyFlags & 0x10eL) != 0) {



                // read viewModel.premiumUser || viewModel.timeUntilEnableSkip == 0
                viewModelPremiumUserViewModelWelcomeAdViewGroupGONEViewGroupVISIBLEViewViewPropertyAlphaViewModelPremiumUserFloat10f = (viewModelPremiumUser) || (viewModelPremiumUserViewModelTimeUntilEnableSkipLong0);

                if((dirtyFlags & 0x10eL) != 0) {
                    if(viewModelPremiumUserViewModelWelcomeAdViewGroupGONEViewGroupVISIBLEViewViewPropertyAlphaViewModelPremiumUserFloat10f) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read viewModel.premiumUser || viewModel.timeUntilEnableSkip == 0 ? getDrawable(btnSkip.getContext(), R.drawable.ic_skip_ad) : null
                viewModelPremiumUserBtnSkipAndroidDrawableIcSkipAdBtnSkipAndroidAttrColorTextPrimary = ((viewModelPremiumUserViewModelWelcomeAdViewGroupGONEViewGroupVISIBLEViewViewPropertyAlphaViewModelPremiumUserFloat10f) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnSkip.getContext(), R.drawable.ic_skip_ad)) : (null));
        }
        // The apply phase below writes each view only when its mask overlaps the bits taken at the
        // start.
        if ((dirtyFlags & 0x101L) != 0) {

            this.btnRemove.setOnClickListener(hostOnRemoveClickedAndroidViewViewOnClickListener);
            this.btnSkip.setOnClickListener(hostOnSkipClickedAndroidViewViewOnClickListener);
            this.containerToggle.setOnClickListener(hostOnWelcomeAdToggleClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x106L) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.btnRemove, viewModelPremiumUserViewModelWelcomeAdViewGroupGONEViewGroupVISIBLE);
        }
        if ((dirtyFlags & 0x10eL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.btnSkip, viewModelPremiumUserBtnSkipAndroidDrawableIcSkipAdBtnSkipAndroidAttrColorTextPrimary);
            this.btnSkip.setEnabled(viewModelPremiumUserViewModelWelcomeAdViewGroupGONEViewGroupVISIBLEViewViewPropertyAlphaViewModelPremiumUserFloat10f);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSkip, viewModelSkipButtonText);
        }
        if ((dirtyFlags & 0x146L) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.containerToggle, viewModelWelcomeAdViewModelPremiumUserBooleanFalse);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Set only on a full refresh, with no input involved.
            this.mboundView1.setLoading(true);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggle, viewModelWelcomeAdEnabled);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdInfo, viewModelInfoText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.ads.VideoAdsController value;
        /**
         * Stores the host and returns null when it is null, so the view gets no listener rather
         * than one that would call a null host.
         */
        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.ads.VideoAdsController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the host's remove handler.
            this.value.onRemoveClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.ads.VideoAdsController value;
        public OnClickListenerImpl1 setValue(com.cylatra.mobile.ui.ads.VideoAdsController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the host's skip handler.
            this.value.onSkipClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.ads.VideoAdsController value;
        public OnClickListenerImpl2 setValue(com.cylatra.mobile.ui.ads.VideoAdsController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the host's welcome-ad toggle handler.
            this.value.onWelcomeAdToggleClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
