/*
 * Binds the completed-recordings screen to a CompletedRecordingsController ("host") and a
 * CompletedRecordingsViewModel. Each setter, and each change on an observed object, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes those bits, reads only the
 * properties they cover and writes only the matching views. Three objects are observed in local
 * slots: 0 is the host, 1 is the view model's current show item and 2 is the view model. Slot 1 is
 * re-registered on every pass that reads the show item, so it follows whichever item the view
 * model returns at that time.
 */
package com.cylatra.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylatra.mobile.R;
import com.cylatra.mobile.generated.callback.ItemLayoutSelector;

import net.zenvevik.ui.views.ExButton;
import net.zenvevik.ui.views.ExTextView;

public class ControllerRecordingsCompletedBindingImpl extends ControllerRecordingsCompletedBinding implements ItemLayoutSelector.Listener {

    /**
     * No other layouts are included, so mapBindings is given null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are placed at array slots after the bound
     * views, which take slots 0 to 21.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 22 and 23 match the bindings[22] and bindings[23] casts passed to the superclass
        // constructor.
        sViewsWithIds.put(R.id.storage_bar, 22);
        sViewsWithIds.put(R.id.storage_legend, 23);
    }
    /**
     * The item-layout selector handed to the recycler binding in executeBindings; it is created
     * once in the constructor and reused on every pass.
     */
    @Nullable
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector mCallback13;
    /**
     * Root view; its loading state follows ViewModel.isLoading.
     */
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressLinearLayout mboundView0;
    /**
     * Shown only when accountType is 3; mboundView21 is shown in every other case, so only one of
     * the two is visible.
     */
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Shown whenever the items list is not empty, whatever the account type.
     */
    @NonNull
    private final android.view.View mboundView11;
    /**
     * Receives the items list, the layout selector and the row click listener through
     * setupRecyclerBinding.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView12;
    /**
     * Shown only when accountType is 3 and the items list is empty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * Its click goes to Host.onDiscoverClicked.
     */
    @NonNull
    private final ExButton mboundView14;
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    /**
     * Shown only when accountType is not 3.
     */
    @NonNull
    private final FrameLayout mboundView21;
    /**
     * mboundView3, 4 and 5 receive the planned, completed and available recording seconds as
     * weights.
     */
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    /**
     * mboundView6, 7 and 8 show the planned, completed and available legend strings.
     */
    @NonNull
    private final ExTextView mboundView6;
    @NonNull
    private final ExTextView mboundView7;
    @NonNull
    private final ExTextView mboundView8;
    /**
     * Its click goes to Host.onUpgradeClicked, and it is visible only when isPlanUpgradeAvailable
     * is true.
     */
    @NonNull
    private final net.zenvevik.ui.views.ExButton mboundView9;
    // listeners
    private OnClickListenerImpl upgradeClickListener;
    /**
     * Listener objects are created lazily once and then only re-pointed at the current host on
     * later passes.
     */
    private OnClickListenerImpl1 mHostDiscoverClickedAndroidViewViewOnClickListener;
    private OnItemClickedListenerImpl mHostRecordingClickedOnItemClickedListener;

    public ControllerRecordingsCompletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the view array: slots 0 to 21 for bound views plus the two id-only
        // slots from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ControllerRecordingsCompletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local slots, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (net.zenvevik.ui.views.ExTextView) bindings[20]
            , (net.zenvevik.ui.views.ExTextView) bindings[19]
            , (net.zenvevik.ui.views.ExTextView) bindings[18]
            , (net.zenvevik.ui.views.ExTextView) bindings[10]
            , (net.zenvevik.ui.views.ExTextView) bindings[2]
            );
        // Each captured view has its tag cleared, because the tag was only needed to find the view
        // in the inflated layout.
        this.ivDownloadingShow.setTag(null);
        this.mboundView0 = (net.zenvevik.progresslayouts.ProgressLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.recyclerview.widget.RecyclerView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (net.zenvevik.ui.views.ExButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView21 = (FrameLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (net.zenvevik.ui.views.ExTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (net.zenvevik.ui.views.ExTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (net.zenvevik.ui.views.ExTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (net.zenvevik.ui.views.ExButton) bindings[9];
        this.mboundView9.setTag(null);
        this.progressDownload.setTag(null);
        this.tvDownloadingShowDetails.setTag(null);
        this.tvDownloadingShowName.setTag(null);
        this.tvStatus.setTag(null);
        this.tvStorageMessage.setTag(null);
        this.tvStorageTitle.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // listeners
        mCallback13 = new ItemLayoutSelector(this, 0x1);
        // Schedules the first full bind, so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. That is harmless, because 0x100000 is in every
                // mask that executeBindings tests against the stored flags, so the next pass reads
                // every property and writes every view.
                mDirtyFlags = 0x100000L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x100000 from invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the two variable ids listed below are known to this layout.
        boolean variableSet = true;
        // 47: host, 132: viewModel
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsController) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsViewModel) variable);
        }
        else {
            // Any other id is left alone, and false tells the caller this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsController Host) {
        // Watches the new controller in slot 0, replacing any earlier one, so its change notices
        // arrive through onFieldChange case 0.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            // Bit 0x1 covers the click listeners and the recycler binding, which all depend on the
            // host.
            mDirtyFlags |= 0x1L;
        }
        // 47 is the host id used by setVariable.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsViewModel ViewModel) {
        // Slot 2 is the view model slot. Bit 0x4 is part of every view-model mask in
        // executeBindings, so a new view model rereads all of its properties.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 132 is the view model id used by setVariable.
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the host, 1 for the show
        // item and 2 for the view model. A true result tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeHost((com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsController) object, fieldId);
            case 1 :
                return onChangeViewModelShow((com.cylatra.mobile.ui.recordings.completed.CompletedRecordingItemViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsViewModel) object, fieldId);
        }
        // Unknown slots are ignored and cause no rebind.
        return false;
    }
    private boolean onChangeHost(com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsController Host, int fieldId) {
        // Field id 0 is the whole-object change. No single host property is tracked, so only this
        // id marks the host dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShow(com.cylatra.mobile.ui.recordings.completed.CompletedRecordingItemViewModel ViewModelShow, int fieldId) {
        // A whole-object change on the show item sets 0x2, which is in the title, image, details
        // and downloading-visibility masks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    // Maps changed view model property ids to dirty flags
    private boolean onChangeViewModel(com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsViewModel ViewModel, int fieldId) {
        // A whole-object change has the same effect as setViewModel: bit 0x4 rereads every
        // view-model property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and triggers another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at its default, so a null view model or show item leaves text null,
        // weights 0 and flags false.
        java.lang.String viewModelRecordingTimeString = null;
        boolean itemsIsEmpty = false;
        boolean viewModelShowIsNotNull = false;
        boolean accountTypeIsThree = false;
        boolean accountTypeIsNotThree = false;
        java.lang.String viewModelDownloadStatus = null;
        java.util.List<com.cylatra.mobile.ui.recordings.completed.CompletedRecordingItemViewModel> viewModelItems = null;
        java.lang.String viewModelActiveSubscriptionName = null;
        float viewModelPlannedRecordingTimeSeconds = 0.0f;
        int viewModelDownloadProgress = 0;
        float viewModelCompletedRecordingTimeSeconds = 0.0f;
        java.lang.String viewModelShowDetails = null;
        float viewModelAvailableRecordingTimeSeconds = 0.0f;
        com.cylatra.mobile.ui.recordings.completed.CompletedRecordingItemViewModel viewModelShow = null;
        boolean itemsIsNotEmpty = false;
        boolean viewModelPlanUpgradeAvailable = false;
        java.lang.String viewModelShowImageUrl = null;
        java.lang.String viewModelPlannedRecordingTimeString = null;
        java.lang.String viewModelCompletedRecordingTimeString = null;
        java.lang.String viewModelAvailableRecordingTimeString = null;
        java.lang.String viewModelShowTitle = null;
        int viewModelAccountType = 0;
        boolean viewModelLoading = false;
        boolean viewModelIsFreeUser = false;
        java.lang.String storageLegendPlannedText = null;
        java.lang.String storageLegendCompletedText = null;
        java.lang.String storageLegendAvailableText = null;
        java.lang.String storageTitleText = null;
        boolean itemsVisible = false;
        boolean emptyViewVisible = false;
        boolean downloadingShowVisible = false;
        OnClickListenerImpl hostOnUpgradeClicked = null;
        OnClickListenerImpl1 hostOnDiscoverClicked = null;
        OnItemClickedListenerImpl hostOnRecordingClicked = null;
        // The fields are read once so that the whole pass uses one consistent host and view model.
        com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsController Host = mHost;
        com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsViewModel ViewModel = mViewModel;

        // 0x120005 combines full rebind, items, view model and host, which are the inputs of the
        // recycler binding that needs these listeners.
        if ((dirtyFlags & 0x120005L) != 0) {
            // The button listeners depend only on the host. When Host is null they stay null and
            // the buttons' listeners are cleared below.
            if ((dirtyFlags & 0x100001L) != 0 && Host != null) {
                // read Host::onUpgradeClicked
                if (upgradeClickListener == null) {
                    upgradeClickListener = new OnClickListenerImpl();
                }
                // setValue re-points the single cached listener at the current host and returns
                // it.
                hostOnUpgradeClicked = upgradeClickListener.setValue(Host);
                // read Host::onDiscoverClicked
                if (mHostDiscoverClickedAndroidViewViewOnClickListener == null) {
                    mHostDiscoverClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                hostOnDiscoverClicked = mHostDiscoverClickedAndroidViewViewOnClickListener.setValue(Host);
            }
            // The row listener is prepared for any of the 0x120005 bits because it is passed to
            // setupRecyclerBinding together with the items.
            if (Host != null) {
                // read Host::onRecordingClicked
                if (mHostRecordingClickedOnItemClickedListener == null) {
                    mHostRecordingClickedOnItemClickedListener = new OnItemClickedListenerImpl();
                }
                hostOnRecordingClicked = mHostRecordingClickedOnItemClickedListener.setValue(Host);
            }
        }

        // 0x1fffff covers every input bit from 0x1 to 0x100000. The branch bits above it are only
        // added inside this pass.
        if ((dirtyFlags & 0x1fffffL) != 0) {
            // Each block below tests the property's own bit together with 0x4 (view model
            // replaced) and 0x100000 (full rebind).
            if ((dirtyFlags & 0x101004L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.plannedRecordingTimeString
                        viewModelPlannedRecordingTimeString = ViewModel.getPlannedRecordingTimeString();
                    }
                    // read @string/recordings_header_storage_legend_planned
                    storageLegendPlannedText = mboundView6.getResources().getString(R.string.recordings_header_storage_legend_planned, viewModelPlannedRecordingTimeString);
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.downloadStatus
                        viewModelDownloadStatus = ViewModel.getDownloadStatus();
                    }
            }
            if ((dirtyFlags & 0x100804L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.availableRecordingTimeSeconds
                        viewModelAvailableRecordingTimeSeconds = ViewModel.getAvailableRecordingTimeSeconds();
                    }
            }
            if ((dirtyFlags & 0x104004L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.availableRecordingTimeString
                        viewModelAvailableRecordingTimeString = ViewModel.getAvailableRecordingTimeString();
                    }
                    // read @string/recordings_header_storage_legend_available
                    storageLegendAvailableText = mboundView8.getResources().getString(R.string.recordings_header_storage_legend_available, viewModelAvailableRecordingTimeString);
            }
            // A change to either the subscription name or the recording time string rebuilds the
            // whole title.
            if ((dirtyFlags & 0x100184L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.activeSubscriptionName
                        viewModelActiveSubscriptionName = ViewModel.getActiveSubscriptionName();
                        // read ViewModel.recordingTimeString
                        viewModelRecordingTimeString = ViewModel.getRecordingTimeString();
                    }
                    // read @string/recordings_header_storage_title
                    storageTitleText = tvStorageTitle.getResources().getString(R.string.recordings_header_storage_title, viewModelActiveSubscriptionName, viewModelRecordingTimeString);
            }
            if ((dirtyFlags & 0x100204L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.plannedRecordingTimeSeconds
                        viewModelPlannedRecordingTimeSeconds = ViewModel.getPlannedRecordingTimeSeconds();
                    }
            }
            // 0x1 is included because a host change must rebind the recycler, and that call needs
            // the items list as well as the host.
            if ((dirtyFlags & 0x120005L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.items
                        viewModelItems = ViewModel.getItems();
                    }
                // Emptiness is computed only when items, view model or full bits are set, not when
                // only the host changed.
                if ((dirtyFlags & 0x120004L) != 0) {
                        if (viewModelItems != null) {
                            // read ViewModel.items.isEmpty()
                            itemsIsEmpty = viewModelItems.isEmpty();
                        }
                        // read !ViewModel.items.isEmpty()
                        itemsIsNotEmpty = !itemsIsEmpty;
                }
            }
            if ((dirtyFlags & 0x100024L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.loading
                        viewModelLoading = ViewModel.isLoading();
                    }
            }
            // 0x10001e covers the show bits 0x2, 0x8 and 0x10 plus 0x4 and full rebind, which are
            // all the reads that depend on the current show item.
            if ((dirtyFlags & 0x10001eL) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.getShow()
                        viewModelShow = ViewModel.getShow();
                    }
                    // Observing whatever item is current, even null, makes changes on it arrive
                    // through slot 1, and an item the view model no longer returns stops being
                    // watched.
                    updateRegistration(1, viewModelShow);
                if ((dirtyFlags & 0x10000eL) != 0) {
                        if (viewModelShow != null) {
                            // read ViewModel.show.getTitle()
                            viewModelShowTitle = viewModelShow.getTitle();
                        }
                }
                // The image depends only on 0x2, so title-only (0x8) or details-only (0x10)
                // changes do not reload it.
                if ((dirtyFlags & 0x100006L) != 0) {
                        if (viewModelShow != null) {
                            // read ViewModel.show.getImageUrl()
                            viewModelShowImageUrl = viewModelShow.getImageUrl();
                        }
                }
                if ((dirtyFlags & 0x100016L) != 0) {
                        if (viewModelShow != null) {
                            // read ViewModel.show.getDetails()
                            viewModelShowDetails = viewModelShow.getDetails();
                        }
                }
            }
            if ((dirtyFlags & 0x110004L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.isFreeUser()
                        viewModelIsFreeUser = ViewModel.isFreeUser();
                    }
            }
            // 0x120046 includes items (0x20000) and show (0x2) because the list, empty-view and
            // downloading-row visibility all combine accountType with those values.
            if ((dirtyFlags & 0x120046L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.accountType
                        viewModelAccountType = ViewModel.getAccountType();
                    }
                    // read (ViewModel.accountType == 3)
                    accountTypeIsThree = (viewModelAccountType == 3);
                // The extra bits are set only on this local copy and steer later blocks. For
                // example, a change setting only 0x40 with accountType 3 adds 0x400000, 0x4000000
                // and 0x1000000, so the items list and the show item are read below even though
                // their own bits are clear.
                if ((dirtyFlags & 0x120044L) != 0) {
                    if (accountTypeIsThree) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            // With any other account type the visibility results are the constant
                            // false, so the blocks that read items and show for visibility are not
                            // entered.
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x100046L) != 0) {
                    if (accountTypeIsThree) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // accountTypeIsNotThree is needed only by mboundView21, whose mask is 0x100044.
                if ((dirtyFlags & 0x100044L) != 0) {
                        // read (ViewModel.accountType != 3)
                        accountTypeIsNotThree = (viewModelAccountType != 3);
                }
            }
            if ((dirtyFlags & 0x140004L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.downloadProgress
                        viewModelDownloadProgress = ViewModel.getDownloadProgress();
                    }
            }
            if ((dirtyFlags & 0x100404L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.completedRecordingTimeSeconds
                        viewModelCompletedRecordingTimeSeconds = ViewModel.getCompletedRecordingTimeSeconds();
                    }
            }
            if ((dirtyFlags & 0x108004L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.planUpgradeAvailable
                        viewModelPlanUpgradeAvailable = ViewModel.isPlanUpgradeAvailable();
                    }
            }
            if ((dirtyFlags & 0x102004L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.completedRecordingTimeString
                        viewModelCompletedRecordingTimeString = ViewModel.getCompletedRecordingTimeString();
                    }
                    // read @string/recordings_header_storage_legend_completed
                    storageLegendCompletedText = mboundView7.getResources().getString(R.string.recordings_header_storage_legend_completed, viewModelCompletedRecordingTimeString);
            }
        }
        // The list is read again here for the case where only accountType changed and the 0x120005
        // block above did not read it.
        if ((dirtyFlags & 0x4400000L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.items
                    viewModelItems = ViewModel.getItems();
                }
                if (viewModelItems != null) {
                    // read ViewModel.items.isEmpty()
                    itemsIsEmpty = viewModelItems.isEmpty();
                }
            // 0x400000 comes only from the accountType-is-3 branch, so the "not empty" value is
            // updated only for that path.
            if ((dirtyFlags & 0x400000L) != 0) {
                    // read !ViewModel.items.isEmpty()
                    itemsIsNotEmpty = !itemsIsEmpty;
            }
        }
        // The show item is read again so that an accountType change alone can still test it for
        // null, and it is kept registered in slot 1.
        if ((dirtyFlags & 0x1000000L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.getShow()
                    viewModelShow = ViewModel.getShow();
                }
                updateRegistration(1, viewModelShow);
                // read ViewModel.show != null
                viewModelShowIsNotNull = (viewModelShow) != (null);
        }
        if ((dirtyFlags & 0x120044L) != 0) {
                // Worked example: accountType 3 and 5 items gives itemsVisible true and
                // emptyViewVisible false. Any other type gives false for both.
                itemsVisible = ((accountTypeIsThree) ? (itemsIsNotEmpty) : (false));
                emptyViewVisible = ((accountTypeIsThree) ? (itemsIsEmpty) : (false));
        }
        if ((dirtyFlags & 0x100046L) != 0) {
                // The downloading row and progress bar appear only when accountType is 3 and the
                // view model has a show item.
                downloadingShowVisible = ((accountTypeIsThree) ? (viewModelShowIsNotNull) : (false));
        }
        if ((dirtyFlags & 0x100006L) != 0) {
            // Receives null when there is no show item, because the URL keeps its default.
            com.cylatra.mobile.ui.util.BindingAdapters.setImageUrl(this.ivDownloadingShow, viewModelShowImageUrl);
        }
        if ((dirtyFlags & 0x100024L) != 0) {
            this.mboundView0.setLoading(viewModelLoading);
        }
        if ((dirtyFlags & 0x100044L) != 0) {
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView1, accountTypeIsThree);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView21, accountTypeIsNotThree);
        }
        if ((dirtyFlags & 0x120004L) != 0) {
            // This uses itemsIsNotEmpty directly, without the account-type condition applied to
            // mboundView12.
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView11, itemsIsNotEmpty);
        }
        if ((dirtyFlags & 0x120044L) != 0) {
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView12, itemsVisible);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView13, emptyViewVisible);
        }
        if ((dirtyFlags & 0x120005L) != 0) {
            // Rebinds the list with the current items, the shared layout selector, the row click
            // listener and the host whenever any of those may have changed.
            net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupRecyclerBinding(this.mboundView12, viewModelItems, mCallback13, hostOnRecordingClicked, Host, null, 0, null, 0, true);
        }
        if ((dirtyFlags & 0x100001L) != 0) {
            // A null host gives null listeners here, which removes the click handlers.
            this.mboundView14.setOnClickListener(hostOnDiscoverClicked);
            this.mboundView9.setOnClickListener(hostOnUpgradeClicked);
        }
        if ((dirtyFlags & 0x100046L) != 0) {
            // mboundView16 and progressDownload share one visibility value.
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView16, downloadingShowVisible);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.progressDownload, downloadingShowVisible);
        }
        if ((dirtyFlags & 0x100204L) != 0) {
            com.cylatra.mobile.ui.util.BindingAdapters.setWeight(this.mboundView3, viewModelPlannedRecordingTimeSeconds);
        }
        if ((dirtyFlags & 0x100404L) != 0) {
            com.cylatra.mobile.ui.util.BindingAdapters.setWeight(this.mboundView4, viewModelCompletedRecordingTimeSeconds);
        }
        if ((dirtyFlags & 0x100804L) != 0) {
            com.cylatra.mobile.ui.util.BindingAdapters.setWeight(this.mboundView5, viewModelAvailableRecordingTimeSeconds);
        }
        if ((dirtyFlags & 0x101004L) != 0) {
            // The three legend texts are written only when their own string bit, 0x4 or full
            // rebind is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, storageLegendPlannedText);
        }
        if ((dirtyFlags & 0x102004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, storageLegendCompletedText);
        }
        if ((dirtyFlags & 0x104004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, storageLegendAvailableText);
        }
        if ((dirtyFlags & 0x108004L) != 0) {
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView9, viewModelPlanUpgradeAvailable);
        }
        if ((dirtyFlags & 0x140004L) != 0) {
            // The progress value is the int read from getDownloadProgress, or 0 without a view
            // model.
            this.progressDownload.setProgress(viewModelDownloadProgress);
        }
        if ((dirtyFlags & 0x100016L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownloadingShowDetails, viewModelShowDetails);
        }
        if ((dirtyFlags & 0x10000eL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownloadingShowName, viewModelShowTitle);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelDownloadStatus);
        }
        if ((dirtyFlags & 0x110004L) != 0) {
            // tvStorageMessage shows only when isFreeUser returns true.
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.tvStorageMessage, viewModelIsFreeUser);
        }
        if ((dirtyFlags & 0x100184L) != 0) {
            // The title combines the subscription name and the recording time string formatted
            // earlier.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStorageTitle, storageTitleText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The controller the click is forwarded to; set on each pass that rebinds the listeners.
         */
        private com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsController value;
        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsController value) {
            this.value = value;
            // Returning null for a null controller clears the view's listener, so a click can
            // never reach a missing host.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the clicked view to the controller's upgrade handler.
            this.value.onUpgradeClicked(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards to onDiscoverClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The current controller, replaced on each rebind that touches bit 0x1.
         */
        private com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsController value;
        public OnClickListenerImpl1 setValue(com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsController value) {
            this.value = value;
            // A null controller yields a null listener for mboundView14.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the clicked view to the controller's discover handler.
            this.value.onDiscoverClicked(arg0); 
        }
    }
    /**
     * Row click adapter for the recycler, re-pointed at the current host on each rebind that
     * touches 0x120005.
     */
    public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.adapters.OnItemClickedListener{
        /**
         * The controller that receives row clicks.
         */
        private com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsController value;
        public OnItemClickedListenerImpl setValue(com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsController value) {
            this.value = value;
            // A null controller means setupRecyclerBinding receives no click listener.
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(android.view.View arg0, java.lang.Object arg1, int arg2) { 
            // Passes the row view, its item object and the int argument straight through to
            // onRecordingClicked without changing them.
            this.value.onRecordingClicked(arg0, arg1, arg2); 
        }
    }
    // callback impls
    @Override
    public final int _internalCallbackGetItemLayout(int sourceId, java.lang.Object item) {
        // Every item gets the same row layout, and both arguments are ignored.
        return R.layout.item_show_list_entry_recordings_completed;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
