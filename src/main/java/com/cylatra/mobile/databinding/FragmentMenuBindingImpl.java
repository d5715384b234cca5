/*
 * Binds the menu screen's views to a MenuFragment host and a MenuViewModel. Each button gets a
 * click listener that forwards to a matching host method, and a selected state taken from the
 * host's selected item id. Several other views take their visibility or text from view-model and
 * host properties. Setters and property notifications only OR bits into mDirtyFlags and ask for a
 * rebind; executeBindings later takes those bits and updates just the views whose masks intersect
 * them. Bit 0x800 marks a full rebind and is part of every mask, and the nested listener classes
 * hold the current host and are cached in fields between passes.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylatra.mobile.R;
import com.cylatra.mobile.models.ads.BannerAdOptions;
import com.cylatra.mobile.ui.menu.MenuFragment;
import com.cylatra.mobile.ui.menu.MenuViewModel;
import com.cylatra.mobile.ui.util.BindingAdapters;

import net.zenvevik.ui.views.ExButton;
import net.zenvevik.ui.views.ExImageView;
import net.zenvevik.ui.views.ExTextView;

public class FragmentMenuBindingImpl extends FragmentMenuBinding  {

    /**
     * Both are null, so mapBindings receives no included layouts and no id-to-index table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ScrollView mboundView0;
    /**
     * Text view at bindings index 13 that shows the view model's watch-care points;
     * executeBindings sets both its text and its visibility.
     */
    private final ExTextView mboundView13;
    /**
     * Image view at bindings index 3 whose visibility follows recommendationsBannerVisible.
     */
    private final ExImageView mboundView3;
    // listeners
    private OnClickListenerImpl14 mHostOnWatchCareClickedAndroidViewViewOnClickListener;
    /**
     * Each listener field is created the first time a non-null host is bound and then reused;
     * later rebinds retarget it with setValue instead of allocating a new one.
     */
    private OnClickListenerImpl13 mHostOnRecommendationsClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl12 mHostOnLogoutClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl11 mHostOnTipsClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mHostOnFavoritesClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mHostOnSpecialsClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mHostOnSettingsClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mHostOnSupportClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mHostOnSubscriptionClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mHostOnPlannedRecordingsClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHostOnDownloadedRecordingsClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHostOnTvClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHostOnCompletedRecordingsClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHostOnLiveGuideClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl mHostOnGameClickedAndroidViewViewOnClickListener;

    /**
     * Bits 0x1 to 0x400 mark a changed variable or property, and 0x800 marks a full rebind. Bits
     * 0x1000 to 0x20000 are only ever set in executeBindings's local copy, to pick conditional
     * branches. Starting at all ones keeps the binding pending until invalidateAll in the
     * constructor narrows it to 0x800.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;


    /**
     * Collects the layout's 20 views into an array whose indexes the private constructor relies
     * on.
     */
    public FragmentMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots: host at slot 0 and view model at slot 1,
        // matching the updateRegistration calls in the setters.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[14]
            , (ExButton) bindings[8]
            , (ExButton) bindings[10]
            , (ExButton) bindings[11]
            , (ExButton) bindings[7]
            , (ExButton) bindings[6]
            , (ExButton) bindings[19]
            , (ExButton) bindings[9]
            , (LinearLayout) bindings[2]
            , (ExButton) bindings[17]
            , (ExButton) bindings[4]
            , (ExButton) bindings[16]
            , (ExButton) bindings[18]
            , (ExButton) bindings[5]
            , (ExButton) bindings[1]
            , (LinearLayout) bindings[12]
            , (Space) bindings[15]
            );
        // Every bound view's tag is cleared once the array is built; from here on the views are
        // reached through fields, not tags.
        this.adContainer.setTag(null);
        this.btnCompletedRecordings.setTag(null);
        this.btnDownloadedRecordings.setTag(null);
        this.btnFavorites.setTag(null);
        this.btnGame.setTag(null);
        this.btnGuide.setTag(null);
        this.btnLogout.setTag(null);
        this.btnPlannedRecordings.setTag(null);
        this.btnRecommendations.setTag(null);
        this.btnSettings.setTag(null);
        this.btnSpecials.setTag(null);
        this.btnSubscription.setTag(null);
        this.btnSupport.setTag(null);
        this.btnTips.setTag(null);
        this.btnTv.setTag(null);
        this.btnWatchCare.setTag(null);
        // The root and two unnamed views are not exposed through the superclass constructor, so
        // they are held in private fields here.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (ExTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (ExImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.separatorSubscription.setTag(null);
        // Marks root as belonging to this binding; invalidateAll then makes the first
        // executeBindings treat every binding as dirty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x800 alone is in every mask tested in executeBindings,
                // so this one bit refreshes all views.
                mDirtyFlags = 0x800L;
        }
        // Schedules the pass that consumes the bits instead of updating views right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value; executeBindings
            // resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 47 and 132 are the only ids this binding accepts; any other id returns false so the
        // caller knows the variable is not handled here. The cast throws ClassCastException if the
        // object has another type.
        if (47 == variableId) {
            setHost((MenuFragment) variable);
        }
        else if (132 == variableId) {
            setViewModel((MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(MenuFragment Host) {
        // Registers Host as observable slot 0, so its property changes return through
        // onFieldChange with localFieldId 0. Bit 0x1 then reruns every host-driven binding on the
        // next pass.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 47 that setVariable routes here.
        notifyPropertyChanged(47);
        // Bits accumulate across several setter calls until the scheduled executeBindings consumes
        // them in one pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(MenuViewModel ViewModel) {
        // Slot 1 mirrors setHost; bit 0x2 is in every view-model mask, so replacing the model
        // refreshes every view bound to it.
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
        // Routes a notification from slot 0 or 1 to its handler; true asks the base class for a
        // rebind, false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeHost((MenuFragment) object, fieldId);
            case 1 :
                return onChangeViewModel((MenuViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(MenuFragment HostObj, int fieldId) {
        // Field id 0 means the whole host changed and sets the same bit as setHost. Id 111 sets
        // 0x4, which only the selection block (mask 0x805) tests. Id 4 sets 0x8, which the
        // ad-error masks 0x809 and 0xc0b test, and any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            if (fieldId == 111) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            if (fieldId == 4) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeViewModel(MenuViewModel ViewModelObj, int fieldId) {
        // Each view-model field id maps to one bit, which reruns only the bindings whose masks
        // hold it. 102 maps to 0x10 (banner image), 44 to 0x20 (game button), 136 to 0x40
        // (watch-care visibility) and 107 to 0x80 (registered user). 134 maps to 0x100 (points
        // text), 135 to 0x200 (points visibility) and 5 to 0x400 (ad options).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            if (fieldId == 102) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            if (fieldId == 44) {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            if (fieldId == 136) {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            if (fieldId == 107) {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            if (fieldId == 134) {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            if (fieldId == 135) {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            if (fieldId == 5) {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears the field in one locked step. Changes that arrive
        // while views are being updated then set fresh bits and cause another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Host and view model are read once into locals, so every block in this pass uses the same
        // pair.
        MenuFragment host = mHost;
        MenuViewModel viewModel = mViewModel;
        // These defaults remain when host or viewModel is null, or when the block that would read
        // the value is skipped.
        String viewModelWatchCarePoints = null;
        OnClickListenerImpl hostOnGameClickedListener = null;
        OnClickListenerImpl1 hostOnLiveGuideClickedListener = null;
        OnClickListenerImpl2 hostOnCompletedRecordingsClickedListener = null;
        OnClickListenerImpl3 hostOnTvClickedListener = null;
        OnClickListenerImpl4 hostOnDownloadedRecordingsClickedListener = null;
        OnClickListenerImpl5 hostOnPlannedRecordingsClickedListener = null;
        OnClickListenerImpl6 hostOnSubscriptionClickedListener = null;
        OnClickListenerImpl7 hostOnSupportClickedListener = null;
        OnClickListenerImpl8 hostOnSettingsClickedListener = null;
        OnClickListenerImpl9 hostOnSpecialsClickedListener = null;
        OnClickListenerImpl10 hostOnFavoritesClickedListener = null;
        OnClickListenerImpl11 hostOnTipsClickedListener = null;
        OnClickListenerImpl12 hostOnLogoutClickedListener = null;
        OnClickListenerImpl13 hostOnRecommendationsClickedListener = null;
        OnClickListenerImpl14 hostOnWatchCareClickedListener = null;
        boolean hostAdLoadingError = false;
        boolean notHostAdLoadingError = false;
        boolean hostBtnRecommendationsSelected = false;
        boolean hostBtnDownloadedRecordingsSelected = false;
        boolean hostBtnPlannedRecordingsSelected = false;
        boolean hostBtnGuideSelected = false;
        boolean hostBtnSettingsSelected = false;
        boolean hostBtnGameSelected = false;
        boolean hostBtnSpecialsSelected = false;
        boolean hostBtnFavoritesSelected = false;
        boolean hostBtnTvSelected = false;
        boolean hostBtnWatchCareSelected = false;
        boolean hostBtnCompletedRecordingsSelected = false;
        boolean hostBtnSupportSelected = false;
        boolean hostBtnTipsSelected = false;
        boolean hostBtnSubscriptionSelected = false;
        boolean notViewModelAdOptionsAdEnabled = false;
        boolean viewModelRecommendationsBannerVisible = false;
        boolean viewModelWatchCareVisible = false;
        boolean viewModelRegisteredUser = false;
        boolean viewModelGameVisible = false;

        // 0x80d holds every bit that changes a host-derived value: 0x1 host replaced, 0x4
        // selection, 0x8 ad error, 0x800 full rebind.
        if ((dirtyFlags & 0x80dL) != 0) {
            // Listeners depend only on which host object is bound, so only host replacement or a
            // full rebind rebuilds them. With a null host every listener local stays null, and the
            // buttons below receive a null click listener.
            if ((dirtyFlags & 0x801L) != 0) {

                // Each cached listener is pointed at the current host; setValue returns the
                // listener itself because host is non-null here.
                if (host != null) {
                    // read Host::onGameClicked
                    hostOnGameClickedListener = (((mHostOnGameClickedAndroidViewViewOnClickListener == null) ? (mHostOnGameClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnGameClickedAndroidViewViewOnClickListener).setValue(host));
                    // read Host::onLiveGuideClicked
                    hostOnLiveGuideClickedListener = (((mHostOnLiveGuideClickedAndroidViewViewOnClickListener == null) ? (mHostOnLiveGuideClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHostOnLiveGuideClickedAndroidViewViewOnClickListener).setValue(host));
                    // read Host::onCompletedRecordingsClicked
                    hostOnCompletedRecordingsClickedListener = (((mHostOnCompletedRecordingsClickedAndroidViewViewOnClickListener == null) ? (mHostOnCompletedRecordingsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHostOnCompletedRecordingsClickedAndroidViewViewOnClickListener).setValue(host));
                    // read Host::onTvClicked
                    hostOnTvClickedListener = (((mHostOnTvClickedAndroidViewViewOnClickListener == null) ? (mHostOnTvClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHostOnTvClickedAndroidViewViewOnClickListener).setValue(host));
                    // read Host::onDownloadedRecordingsClicked
                    hostOnDownloadedRecordingsClickedListener = (((mHostOnDownloadedRecordingsClickedAndroidViewViewOnClickListener == null) ? (mHostOnDownloadedRecordingsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHostOnDownloadedRecordingsClickedAndroidViewViewOnClickListener).setValue(host));
                    // read Host::onPlannedRecordingsClicked
                    hostOnPlannedRecordingsClickedListener = (((mHostOnPlannedRecordingsClickedAndroidViewViewOnClickListener == null) ? (mHostOnPlannedRecordingsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mHostOnPlannedRecordingsClickedAndroidViewViewOnClickListener).setValue(host));
                    // read Host::onSubscriptionClicked
                    hostOnSubscriptionClickedListener = (((mHostOnSubscriptionClickedAndroidViewViewOnClickListener == null) ? (mHostOnSubscriptionClickedAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mHostOnSubscriptionClickedAndroidViewViewOnClickListener).setValue(host));
                    // read Host::onSupportClicked
                    hostOnSupportClickedListener = (((mHostOnSupportClickedAndroidViewViewOnClickListener == null) ? (mHostOnSupportClickedAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mHostOnSupportClickedAndroidViewViewOnClickListener).setValue(host));
                    // read Host::onSettingsClicked
                    hostOnSettingsClickedListener = (((mHostOnSettingsClickedAndroidViewViewOnClickListener == null) ? (mHostOnSettingsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mHostOnSettingsClickedAndroidViewViewOnClickListener).setValue(host));
                    // read Host::onSpecialsClicked
                    hostOnSpecialsClickedListener = (((mHostOnSpecialsClickedAndroidViewViewOnClickListener == null) ? (mHostOnSpecialsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mHostOnSpecialsClickedAndroidViewViewOnClickListener).setValue(host));
                    // read Host::onFavoritesClicked
                    hostOnFavoritesClickedListener = (((mHostOnFavoritesClickedAndroidViewViewOnClickListener == null) ? (mHostOnFavoritesClickedAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mHostOnFavoritesClickedAndroidViewViewOnClickListener).setValue(host));
                    // read Host::onTipsClicked
                    hostOnTipsClickedListener = (((mHostOnTipsClickedAndroidViewViewOnClickListener == null) ? (mHostOnTipsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl11()) : mHostOnTipsClickedAndroidViewViewOnClickListener).setValue(host));
                    // read Host::onLogoutClicked
                    hostOnLogoutClickedListener = (((mHostOnLogoutClickedAndroidViewViewOnClickListener == null) ? (mHostOnLogoutClickedAndroidViewViewOnClickListener = new OnClickListenerImpl12()) : mHostOnLogoutClickedAndroidViewViewOnClickListener).setValue(host));
                    // read Host::onRecommendationsClicked
                    hostOnRecommendationsClickedListener = (((mHostOnRecommendationsClickedAndroidViewViewOnClickListener == null) ? (mHostOnRecommendationsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl13()) : mHostOnRecommendationsClickedAndroidViewViewOnClickListener).setValue(host));
                    // read Host::onWatchCareClicked
                    hostOnWatchCareClickedListener = (((mHostOnWatchCareClickedAndroidViewViewOnClickListener == null) ? (mHostOnWatchCareClickedAndroidViewViewOnClickListener = new OnClickListenerImpl14()) : mHostOnWatchCareClickedAndroidViewViewOnClickListener).setValue(host));
                }
            }
            // Runs on ad-error bit 0x8 or host replacement; a null host counts as no error, so the
            // ad container is shown.
            if ((dirtyFlags & 0x809L) != 0) {

                if (host != null) {
                    // read Host.adLoadingError
                    hostAdLoadingError = host.isAdLoadingError();
                }
                // read !Host.adLoadingError
                notHostAdLoadingError = !hostAdLoadingError;
            }
            // Compares the host's selected id with each button id. For example, if
            // getSelectedItemId returns R.id.btn_tv, only hostBtnTvSelected becomes true. With a
            // null host the id stays 0, which no resource id equals, so nothing is selected.
            if ((dirtyFlags & 0x805L) != 0) {
                int hostSelectedItemId = 0;
                if (host != null) {
                    // read Host.selectedItemId
                    hostSelectedItemId = host.getSelectedItemId();
                }
                hostBtnRecommendationsSelected = hostSelectedItemId == R.id.btn_recommendations;
                hostBtnDownloadedRecordingsSelected = hostSelectedItemId == R.id.btn_downloaded_recordings;
                hostBtnPlannedRecordingsSelected = hostSelectedItemId == R.id.btn_planned_recordings;
                hostBtnGuideSelected = hostSelectedItemId == R.id.btn_guide;
                hostBtnSettingsSelected = hostSelectedItemId == R.id.btn_settings;
                hostBtnGameSelected = hostSelectedItemId == R.id.btn_game;
                hostBtnSpecialsSelected = hostSelectedItemId == R.id.btn_specials;
                hostBtnFavoritesSelected = hostSelectedItemId == R.id.btn_favorites;
                hostBtnTvSelected = hostSelectedItemId == R.id.btn_tv;
                hostBtnWatchCareSelected = hostSelectedItemId == R.id.btn_watch_care;
                hostBtnCompletedRecordingsSelected = hostSelectedItemId == R.id.btn_completed_recordings;
                hostBtnSupportSelected = hostSelectedItemId == R.id.btn_support;
                hostBtnTipsSelected = hostSelectedItemId == R.id.btn_tips;
                hostBtnSubscriptionSelected = hostSelectedItemId == R.id.btn_subscription;
            }
        }
        // 0xffb is every bit from 0x1 to 0x800 except 0x4, the one host bit that no
        // view-model-dependent value needs.
        if ((dirtyFlags & 0xffbL) != 0) {
            if ((dirtyFlags & 0xc0bL) != 0) {
                // A null view model and null adOptions both count as ads disabled.
                BannerAdOptions viewModelAdOptions = null;
                if (viewModel != null) {
                    // read ViewModel.adOptions
                    viewModelAdOptions = viewModel.getAdOptions();
                }
                // read ViewModel.adOptions.adEnabled
                boolean viewModelAdOptionsAdEnabled = viewModelAdOptions != null ? viewModelAdOptions.isAdEnabled() : false;
                // read !ViewModel.adOptions.adEnabled
                notViewModelAdOptionsAdEnabled = !viewModelAdOptionsAdEnabled;
                // Picks a branch bit in the local copy. 0x8000 means ads are disabled, so the
                // separator is shown without asking the host. 0x4000 means ads are enabled, which
                // triggers the host ad-error read further down.
                if ((dirtyFlags & 0xc0bL) != 0) {
                    if (notViewModelAdOptionsAdEnabled) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            // A property is read only when its bits are dirty; with a null view model the points
            // text stays null.
            if ((dirtyFlags & 0x902L) != 0 && viewModel != null) {
                // read ViewModel.watchCarePoints
                viewModelWatchCarePoints = viewModel.getWatchCarePoints();
            }
            if ((dirtyFlags & 0x812L) != 0 && viewModel != null) {
                // read ViewModel.recommendationsBannerVisible
                viewModelRecommendationsBannerVisible = viewModel.isRecommendationsBannerVisible();
            }
            // watchCareVisible feeds two outputs with different masks, 0xa42 for the points view
            // and 0x8c2 for the watch-care button, so it is read under their union 0xac2.
            if ((dirtyFlags & 0xac2L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.watchCareVisible
                    viewModelWatchCareVisible = viewModel.isWatchCareVisible();
                }
                // When visible, 0x2000 triggers the watchCarePointsVisible read below; 0x1000
                // marks the hidden case, which needs no read.
                if ((dirtyFlags & 0xa42L) != 0) {
                    if (viewModelWatchCareVisible) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // Same choice for the button: 0x20000 triggers a fresh isRegisteredUser read
                // below, while 0x10000 leaves the button hidden.
                if ((dirtyFlags & 0x8c2L) != 0) {
                    if (viewModelWatchCareVisible) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            }
            // Feeds the logout button under 0x882, and is the fallback for the watch-care button
            // when 0x20000 is not set.
            if ((dirtyFlags & 0x882L) != 0 && viewModel != null) {
                // read ViewModel.registeredUser
                viewModelRegisteredUser = viewModel.isRegisteredUser();
            }
            if ((dirtyFlags & 0x822L) != 0 && viewModel != null) {
                // read ViewModel.gameVisible
                viewModelGameVisible = viewModel.isGameVisible();
            }
        }
        // Set only when ads are enabled in this pass, so the host's ad-error state decides the
        // separator; with ads disabled the host is not asked.
        if ((dirtyFlags & 0x4000L) != 0 && host != null) {
            // read Host.adLoadingError
            hostAdLoadingError = host.isAdLoadingError();
        }
        boolean viewModelWatchCarePointsVisible = false;
        if ((dirtyFlags & 0x2000L) != 0 && viewModel != null) {
            // read ViewModel.watchCarePointsVisible
            viewModelWatchCarePointsVisible = viewModel.isWatchCarePointsVisible();
        }
        // Uses a fresh read when the watch-care branch asked for one, else the registeredUser
        // value read above, which stays false if that block was skipped.
        boolean viewModelRegisteredUser1 = ((dirtyFlags & 0x20000L) != 0 && viewModel != null) ? viewModel.isRegisteredUser() : viewModelRegisteredUser;
        long watchCarePointsFlags = dirtyFlags & 0xa42L;
        // Gives watchCareVisible && watchCarePointsVisible, so the points view is hidden whenever
        // the watch-care section is, whatever the view model reports for points.
        if (watchCarePointsFlags == 0 || !viewModelWatchCareVisible) {
            viewModelWatchCarePointsVisible = false;
        }
        // Separator cases: ads disabled gives visible; ads enabled with a failed ad load gives
        // visible; ads enabled and loaded gives hidden.
        long separatorFlags = dirtyFlags & 0xc0bL;
        // read !ViewModel.adOptions.adEnabled ? true : Host.adLoadingError
        boolean separatorSubscriptionVisible = separatorFlags != 0 ? (notViewModelAdOptionsAdEnabled ? true : hostAdLoadingError) : false;
        long watchCareFlags = dirtyFlags & 0x8c2L;
        // read ViewModel.watchCareVisible ? ViewModel.registeredUser : false
        boolean btnWatchCareVisible = false;
        // The button shows only when the watch-care section is visible and the user is registered;
        // a visible section with an unregistered user gives false.
        if (watchCareFlags != 0) {
            btnWatchCareVisible = viewModelWatchCareVisible ? viewModelRegisteredUser1 : false;
        }

        // The ad container's visibility is the inverse of the host's ad-error flag, so a failed ad
        // load hides it.
        if ((dirtyFlags & 0x809L) != 0) {
                // read !Host.adLoadingError
                BindingAdapters.setVisible(adContainer, notHostAdLoadingError);
        }
        // All fifteen listeners are reassigned together, including logout, which receives no
        // selected state below.
        if ((dirtyFlags & 0x801L) != 0) {
                btnCompletedRecordings.setOnClickListener(hostOnCompletedRecordingsClickedListener);
                btnDownloadedRecordings.setOnClickListener(hostOnDownloadedRecordingsClickedListener);
                btnFavorites.setOnClickListener(hostOnFavoritesClickedListener);
                btnGame.setOnClickListener(hostOnGameClickedListener);
                btnGuide.setOnClickListener(hostOnLiveGuideClickedListener);
                btnLogout.setOnClickListener(hostOnLogoutClickedListener);
                btnPlannedRecordings.setOnClickListener(hostOnPlannedRecordingsClickedListener);
                btnRecommendations.setOnClickListener(hostOnRecommendationsClickedListener);
                btnSettings.setOnClickListener(hostOnSettingsClickedListener);
                btnSpecials.setOnClickListener(hostOnSpecialsClickedListener);
                btnSubscription.setOnClickListener(hostOnSubscriptionClickedListener);
                btnSupport.setOnClickListener(hostOnSupportClickedListener);
                btnTips.setOnClickListener(hostOnTipsClickedListener);
                btnTv.setOnClickListener(hostOnTvClickedListener);
                btnWatchCare.setOnClickListener(hostOnWatchCareClickedListener);
        }
        if ((dirtyFlags & 0x805L) != 0) {
                btnCompletedRecordings.setSelected(hostBtnCompletedRecordingsSelected);
                btnDownloadedRecordings.setSelected(hostBtnDownloadedRecordingsSelected);
                btnFavorites.setSelected(hostBtnFavoritesSelected);
                btnGame.setSelected(hostBtnGameSelected);
                btnGuide.setSelected(hostBtnGuideSelected);
                btnPlannedRecordings.setSelected(hostBtnPlannedRecordingsSelected);
                btnRecommendations.setSelected(hostBtnRecommendationsSelected);
                btnSettings.setSelected(hostBtnSettingsSelected);
                btnSpecials.setSelected(hostBtnSpecialsSelected);
                btnSubscription.setSelected(hostBtnSubscriptionSelected);
                btnSupport.setSelected(hostBtnSupportSelected);
                btnTips.setSelected(hostBtnTipsSelected);
                btnTv.setSelected(hostBtnTvSelected);
                btnWatchCare.setSelected(hostBtnWatchCareSelected);
        }
        if ((dirtyFlags & 0x822L) != 0) {
                // read ViewModel.gameVisible
                BindingAdapters.setVisible(btnGame, viewModelGameVisible);
        }
        if ((dirtyFlags & 0x882L) != 0) {
                // read ViewModel.registeredUser
                BindingAdapters.setVisible(btnLogout, viewModelRegisteredUser1);
        }
        // The tips button is forced hidden only on a full rebind (0x800); no other bit or property
        // touches it.
        if ((dirtyFlags & 0x800L) != 0) {
                BindingAdapters.setVisible(btnTips, false);
        }
        // The saved masks repeat the conditions under which each value was computed, so a view is
        // written only when its value was just recalculated.
        if (watchCareFlags != 0) {
                BindingAdapters.setVisible(btnWatchCare, btnWatchCareVisible);
        }
        // A null text from a null view model is passed to the adapter unchanged.
        if ((dirtyFlags & 0x902L) != 0) {
                // read ViewModel.watchCarePoints
                TextViewBindingAdapter.setText(mboundView13, viewModelWatchCarePoints);
        }
        if (watchCarePointsFlags != 0) {
                // read ViewModel.watchCareVisible ? ViewModel.watchCarePointsVisible : false
                BindingAdapters.setVisible(mboundView13, viewModelWatchCarePointsVisible);
        }
        if ((dirtyFlags & 0x812L) != 0) {
                // read ViewModel.recommendationsBannerVisible
                BindingAdapters.setVisible(mboundView3, viewModelRecommendationsBannerVisible);
        }
        // The separator updates whenever ad options, the host, the ad-error state or a full rebind
        // is dirty.
        if (separatorFlags != 0) {
                BindingAdapters.setVisible(separatorSubscription, separatorSubscriptionVisible);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl14 implements View.OnClickListener{
        /**
         * Host this listener forwards to; setValue replaces it on every host rebind.
         */
        private MenuFragment value;
        /**
         * Returns null for a null host so the result can go straight to setOnClickListener; the
         * field is overwritten either way.
         */
        public OnClickListenerImpl14 setValue(MenuFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the host; executeBindings calls setValue only with a
            // non-null host, so value is set whenever this instance is attached.
            value.onWatchCareClicked(arg0); 
        }
    }
    /**
     * Same pattern as the other listener classes, differing only in the host method called; this
     * one is attached to btnRecommendations.
     */
    public static class OnClickListenerImpl13 implements View.OnClickListener{
        private MenuFragment value;
        public OnClickListenerImpl13 setValue(MenuFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onRecommendationsClicked(arg0); 
        }
    }
    /**
     * Attached to btnLogout, whose visibility follows the view model's registered-user flag.
     */
    public static class OnClickListenerImpl12 implements View.OnClickListener{
        private MenuFragment value;
        public OnClickListenerImpl12 setValue(MenuFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onLogoutClicked(arg0); 
        }
    }
    /**
     * Attached to btnTips, which executeBindings hides on every full rebind.
     */
    public static class OnClickListenerImpl11 implements View.OnClickListener{
        private MenuFragment value;
        public OnClickListenerImpl11 setValue(MenuFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onTipsClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl10 implements View.OnClickListener{
        private MenuFragment value;
        public OnClickListenerImpl10 setValue(MenuFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onFavoritesClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl9 implements View.OnClickListener{
        private MenuFragment value;
        public OnClickListenerImpl9 setValue(MenuFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onSpecialsClicked(arg0); 
        }
    }
    /**
     * Attached to btnSettings; its selected state comes from comparing the host's selected id with
     * R.id.btn_settings.
     */
    public static class OnClickListenerImpl8 implements View.OnClickListener{
        private MenuFragment value;
        public OnClickListenerImpl8 setValue(MenuFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onSettingsClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements View.OnClickListener{
        private MenuFragment value;
        public OnClickListenerImpl7 setValue(MenuFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onSupportClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        private MenuFragment value;
        public OnClickListenerImpl6 setValue(MenuFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onSubscriptionClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private MenuFragment value;
        public OnClickListenerImpl5 setValue(MenuFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onPlannedRecordingsClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private MenuFragment value;
        public OnClickListenerImpl4 setValue(MenuFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onDownloadedRecordingsClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private MenuFragment value;
        public OnClickListenerImpl3 setValue(MenuFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onTvClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private MenuFragment value;
        public OnClickListenerImpl2 setValue(MenuFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onCompletedRecordingsClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private MenuFragment value;
        public OnClickListenerImpl1 setValue(MenuFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onLiveGuideClicked(arg0); 
        }
    }
    /**
     * Forwards to onGameClicked; cached in mHostOnGameClickedAndroidViewViewOnClickListener and
     * attached to btnGame, whose visibility follows gameVisible.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private MenuFragment value;
        public OnClickListenerImpl setValue(MenuFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The clicked view is passed through unchanged, as in every listener class here.
            value.onGameClicked(arg0); 
        }
    }
}
