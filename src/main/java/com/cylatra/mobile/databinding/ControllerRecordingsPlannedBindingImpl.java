/*
 * Binds the planned-recordings screen to a controller (the host) and a view model. It keeps the
 * loading state, the storage header with its three bars and legend texts, the upgrade banner, the
 * empty state and the recording list in step with them. Setters and observable change callbacks
 * only OR bits into mDirtyFlags under the object lock and then request a rebind. executeBindings
 * later takes and clears those bits, re-reads only the view-model values whose bits are set, and
 * writes only the views those values feed. The host is the target of the two button listeners and
 * the recycler's item listener, while the view model supplies every displayed value.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylatra.mobile.R;
import com.cylatra.mobile.generated.callback.ItemLayoutSelector;

/**
 * Also serves as the listener of its own item layout selector, answering through
 * _internalCallbackGetItemLayout.
 */
public class ControllerRecordingsPlannedBindingImpl extends ControllerRecordingsPlannedBinding implements ItemLayoutSelector.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings collects only the tagged views and the two
        // views mapped by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The storage bar and legend are found by id rather than by binding tag, and land in slots
        // 16 and 17 of the 18-slot bindings array that the constructor hands to the parent.
        sViewsWithIds.put(R.id.storage_bar, 16);
        sViewsWithIds.put(R.id.storage_legend, 17);
    }
    // views
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressLinearLayout progressLayout;
    @NonNull
    private final android.widget.RelativeLayout premiumStorageLayout;
    @NonNull
    private final android.view.View recordingsContentView;
    @NonNull
    private final android.widget.LinearLayout emptyRecordingsContainer;
    @NonNull
    private final net.zenvevik.ui.views.ExButton discoverButton;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recordingsRecyclerView;
    @NonNull
    private final android.widget.FrameLayout upgradeBannerContainer;
    @NonNull
    private final android.view.View plannedBar;
    @NonNull
    private final android.view.View completedBar;
    @NonNull
    private final android.view.View availableBar;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView plannedLegendText;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView completedLegendText;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView availableLegendText;
    @NonNull
    private final net.zenvevik.ui.views.ExButton upgradeButton;
    /**
     * These listener objects are created once, lazily, in executeBindings and then reused; each
     * rebind only swaps the controller they forward to.
     */
    private ControllerRecordingsPlannedBindingImpl.OnClickListenerImpl mUpgradeClickListener;
    private ControllerRecordingsPlannedBindingImpl.OnClickListenerImpl1 mDiscoverClickListener;
    private ControllerRecordingsPlannedBindingImpl.OnItemClickedListenerImpl mRecordingClickListener;
    /**
     * The recycler setup uses this one selector for every item; the constructor creates it with
     * this binding as listener and source id 1.
     */
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector itemLayoutSelector;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-refresh bit 0x8000.
     */
    private long mDirtyFlags = -1L;

    public ControllerRecordingsPlannedBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views into 18 slots, indices 0 to 17, before the private constructor casts
        // them to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ControllerRecordingsPlannedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots are reserved: 0 for the host and 1 for the view model. The
        // parent receives four views from slots 16, 17, 10 and 2; tvStorageMessage and
        // tvStorageTitle, whose tags are cleared below, are among its fields.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (net.zenvevik.ui.views.ExTextView) bindings[10]
            , (net.zenvevik.ui.views.ExTextView) bindings[2]
            );
        this.progressLayout = (net.zenvevik.progresslayouts.ProgressLinearLayout) bindings[0];
        // Each view's tag is cleared once the view is stored in its field, since the tag only
        // served to find the view while mapping.
        this.progressLayout.setTag(null);
        this.premiumStorageLayout = (android.widget.RelativeLayout) bindings[1];
        this.premiumStorageLayout.setTag(null);
        this.recordingsContentView = (android.view.View) bindings[11];
        this.recordingsContentView.setTag(null);
        this.emptyRecordingsContainer = (android.widget.LinearLayout) bindings[12];
        this.emptyRecordingsContainer.setTag(null);
        this.discoverButton = (net.zenvevik.ui.views.ExButton) bindings[13];
        this.discoverButton.setTag(null);
        this.recordingsRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[14];
        this.recordingsRecyclerView.setTag(null);
        this.upgradeBannerContainer = (android.widget.FrameLayout) bindings[15];
        this.upgradeBannerContainer.setTag(null);
        this.plannedBar = (android.view.View) bindings[3];
        this.plannedBar.setTag(null);
        this.completedBar = (android.view.View) bindings[4];
        this.completedBar.setTag(null);
        this.availableBar = (android.view.View) bindings[5];
        this.availableBar.setTag(null);
        this.plannedLegendText = (net.zenvevik.ui.views.ExTextView) bindings[6];
        this.plannedLegendText.setTag(null);
        this.completedLegendText = (net.zenvevik.ui.views.ExTextView) bindings[7];
        this.completedLegendText.setTag(null);
        this.availableLegendText = (net.zenvevik.ui.views.ExTextView) bindings[8];
        this.availableLegendText.setTag(null);
        this.upgradeButton = (net.zenvevik.ui.views.ExButton) bindings[9];
        this.upgradeButton.setTag(null);
        this.tvStorageMessage.setTag(null);
        this.tvStorageTitle.setTag(null);
        // Attaches this binding to the root view so the root can be mapped back to it.
        setRootTag(root);
        this.itemLayoutSelector = new ItemLayoutSelector(this, 1);
        // Marks everything dirty, so the first executeBindings writes every view even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8000 is part of every mask tested in
                // executeBindings; any bits it replaces would be covered anyway.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left, and there are no included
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
        // Ids 47 and 132 are the same ones the two setters pass to notifyPropertyChanged. Any
        // other id returns false, so the caller knows the variable was not handled here.
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.recordings.planned.PlannedRecordingsController) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.recordings.planned.PlannedRecordingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.cylatra.mobile.ui.recordings.planned.PlannedRecordingsController Host) {
        // Registers the host in local slot 0, so its change events come back through onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            // Bit 0x1 selects the host-driven steps: the click listeners (mask 0x8001) and the
            // recycler setup (mask 0xc003).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        // This only schedules a pass; the views change when executeBindings runs.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylatra.mobile.ui.recordings.planned.PlannedRecordingsViewModel ViewModel) {
        // Slot 1 routes the view model's property changes to onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every view-model mask, so a new view model re-reads all of its
            // values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that the change matters and a rebind is needed;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHost((com.cylatra.mobile.ui.recordings.planned.PlannedRecordingsController) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.recordings.planned.PlannedRecordingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(com.cylatra.mobile.ui.recordings.planned.PlannedRecordingsController Host, int fieldId) {
        // Only a whole-object change of the host (field id 0) counts, since no binding step reads
        // any other host property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each view-model field id to its own dirty bit for executeBindings: 0x4 loading, 0x8
     * account type, 0x10 and 0x20 the storage title, 0x40/0x80/0x100 the three bar weights,
     * 0x200/0x400/0x800 the three legend texts, 0x1000 the upgrade button, 0x2000 the storage
     * message and 0x4000 the item list. Field id 0 sets 0x2 instead, which refreshes all of them.
     */
    private boolean onChangeViewModel(com.cylatra.mobile.ui.recordings.planned.PlannedRecordingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 65) {
            // Example: a change with field id 65 sets only 0x4, so the next pass enters only the
            // 0x8006 steps and updates the progress layout's loading state.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    // 0x8 reaches masks 0x800a and 0xc00a, so it recomputes the account-type
                    // visibilities without re-running the recycler setup.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // 0x100 falls only in mask 0x8102, so only the available bar's value is re-read and
            // set.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 62) {
            // 0x4000 appears in masks 0xc003, 0xc002 and 0xc00a. A new item list therefore re-runs
            // the recycler setup, the content visibility and the empty-state check.
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them under the lock. A change that arrives during this pass
        // then sets fresh bits and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.recordings.planned.PlannedRecordingsController host = mHost;
        com.cylatra.mobile.ui.recordings.planned.PlannedRecordingsViewModel viewModel = mViewModel;
        // Every local starts at null, false or 0, so with a null host or view model the views
        // receive these defaults.
        ControllerRecordingsPlannedBindingImpl.OnClickListenerImpl hostUpgradeClickedListener = null;
        ControllerRecordingsPlannedBindingImpl.OnClickListenerImpl1 hostDiscoverClickedListener = null;
        ControllerRecordingsPlannedBindingImpl.OnItemClickedListenerImpl hostRecordingClickedListener = null;
        java.util.List<com.cylatra.mobile.ui.recordings.planned.PlannedRecordingItemViewModel> viewModelItems = null;
        boolean viewModelItemsIsEmpty = false;
        boolean viewModelItemsNotEmpty = false;
        boolean viewModelIsLoading = false;
        boolean viewModelFreeUser = false;
        boolean viewModelPlanUpgradeAvailable = false;
        boolean subscriptionAccount = false;
        boolean nonSubscriptionAccount = false;
        float viewModelPlannedRecordingTimeSeconds = 0.0f;
        float viewModelCompletedRecordingTimeSeconds = 0.0f;
        float viewModelAvailableRecordingTimeSeconds = 0.0f;
        java.lang.String resourcesGetStringRTstringRecordings_header_storage_title = null;
        java.lang.String viewModelPlannedRecordingTimeStringResourcesGetStringRTstringRecordings_header_storage_legend_planned = null;
        java.lang.String viewModelCompletedRecordingTimeStringResourcesGetStringRTstringRecordings_header_storage_legend_completed = null;
        java.lang.String viewModelAvailableRecordingTimeStringResourcesGetStringRTstringRecordings_header_storage_legend_available = null;

        if ((dirtyFlags & 0xc003L) != 0) {
            // The click listeners are built only when a bit in 0x8001 is set, which matches the
            // only step that applies them. On a view-model-only pass they stay null but are never
            // written.
            if (((dirtyFlags & 0x8001L) != 0) && (host != null)) {
                if (mUpgradeClickListener == null) {
                    mUpgradeClickListener = new OnClickListenerImpl();
                }
                hostUpgradeClickedListener = mUpgradeClickListener.setValue(host);
                if (mDiscoverClickListener == null) {
                    mDiscoverClickListener = new OnClickListenerImpl1();
                }
                hostDiscoverClickedListener = mDiscoverClickListener.setValue(host);
            }
            // The item listener is rebuilt on every 0xc003 pass, including item-only changes.
            // setupRecyclerBinding is called on those passes too and would otherwise receive null.
            if (host != null) {
                if (mRecordingClickListener == null) {
                    mRecordingClickListener = new OnItemClickedListenerImpl();
                }
                hostRecordingClickedListener = mRecordingClickListener.setValue(host);
            }
        }
        // 0xffff covers every bit, so this block runs on any pass that has something to do.
        if ((dirtyFlags & 0xffffL) != 0) {
            if (((dirtyFlags & 0x8006L) != 0) && (viewModel != null)) {
                viewModelIsLoading = viewModel.isLoading();
            }
            if ((dirtyFlags & 0x8032L) != 0) {
                java.lang.String viewModelRecordingTimeString = null;
                java.lang.String viewModelActiveSubscriptionName = null;
                if (viewModel != null) {
                    viewModelRecordingTimeString = viewModel.getRecordingTimeString();
                    viewModelActiveSubscriptionName = viewModel.getActiveSubscriptionName();
                }
                // The title is formatted from the subscription name and the recording time; both
                // arguments are null when there is no view model.
                resourcesGetStringRTstringRecordings_header_storage_title = this.tvStorageTitle.getResources().getString(R.string.recordings_header_storage_title, viewModelActiveSubscriptionName, viewModelRecordingTimeString);
            }
            if ((dirtyFlags & 0x8202L) != 0) {
                java.lang.String viewModelPlannedRecordingTimeString = null;
                if (viewModel != null) {
                    viewModelPlannedRecordingTimeString = viewModel.getPlannedRecordingTimeString();
                }
                viewModelPlannedRecordingTimeStringResourcesGetStringRTstringRecordings_header_storage_legend_planned = this.plannedLegendText.getResources().getString(R.string.recordings_header_storage_legend_planned, viewModelPlannedRecordingTimeString);
            }
            if (((dirtyFlags & 0x8102L) != 0) && (viewModel != null)) {
                viewModelAvailableRecordingTimeSeconds = viewModel.getAvailableRecordingTimeSeconds();
            }
            if ((dirtyFlags & 0x8802L) != 0) {
                java.lang.String viewModelAvailableRecordingTimeString = null;
                if (viewModel != null) {
                    viewModelAvailableRecordingTimeString = viewModel.getAvailableRecordingTimeString();
                }
                viewModelAvailableRecordingTimeStringResourcesGetStringRTstringRecordings_header_storage_legend_available = this.availableLegendText.getResources().getString(R.string.recordings_header_storage_legend_available, viewModelAvailableRecordingTimeString);
            }
            if (((dirtyFlags & 0xa002L) != 0) && (viewModel != null)) {
                viewModelFreeUser = viewModel.isFreeUser();
            }
            // This block is entered for the account type (0x8), the items (0x4000), a new view
            // model or a full refresh. nonSubscriptionAccount is derived only under 0x800a,
            // because the banner step is the only one that reads it.
            if ((dirtyFlags & 0xc00aL) != 0) {
                int viewModelAccountType = 0;
                if (viewModel != null) {
                    viewModelAccountType = viewModel.getAccountType();
                }
                // account type 3 shows the storage header and the recordings, any other the upgrade banner
                subscriptionAccount = viewModelAccountType == 3;
                if ((dirtyFlags & 0x800aL) != 0) {
                    nonSubscriptionAccount = viewModelAccountType != 3;
                }
            }
            if (((dirtyFlags & 0x8082L) != 0) && (viewModel != null)) {
                viewModelCompletedRecordingTimeSeconds = viewModel.getCompletedRecordingTimeSeconds();
            }
            if (((dirtyFlags & 0x9002L) != 0) && (viewModel != null)) {
                viewModelPlanUpgradeAvailable = viewModel.isPlanUpgradeAvailable();
            }
            if (((dirtyFlags & 0x8042L) != 0) && (viewModel != null)) {
                viewModelPlannedRecordingTimeSeconds = viewModel.getPlannedRecordingTimeSeconds();
            }
            // The host bit 0x1 is part of this mask because the recycler setup also needs the
            // items when only the host changes.
            if ((dirtyFlags & 0xc003L) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.getItems();
                }
                // Emptiness is derived only when view-model bits are set. A host-only pass leaves
                // both flags false, and the visibility steps that read them do not run on that
                // pass.
                if ((dirtyFlags & 0xc002L) != 0) {
                    if (viewModelItems != null) {
                        viewModelItemsIsEmpty = viewModelItems.isEmpty();
                    }
                    viewModelItemsNotEmpty = !viewModelItemsIsEmpty;
                }
            }
            if ((dirtyFlags & 0x8402L) != 0) {
                java.lang.String viewModelCompletedRecordingTimeString = null;
                if (viewModel != null) {
                    viewModelCompletedRecordingTimeString = viewModel.getCompletedRecordingTimeString();
                }
                viewModelCompletedRecordingTimeStringResourcesGetStringRTstringRecordings_header_storage_legend_completed = this.completedLegendText.getResources().getString(R.string.recordings_header_storage_legend_completed, viewModelCompletedRecordingTimeString);
            }
        }
        // for subscription accounts the empty state and the list also need the items state
        if (subscriptionAccount) {
            // Example: a pass with only 0x8 set skips the 0xc003 block. Without this re-read,
            // viewModelItemsIsEmpty would stay false and an empty list would never show the empty
            // state.
            if (viewModel != null) {
                viewModelItems = viewModel.getItems();
            }
            if (viewModelItems != null) {
                viewModelItemsIsEmpty = viewModelItems.isEmpty();
            }
            viewModelItemsNotEmpty = !viewModelItemsIsEmpty;
        }
        boolean showEmptyState = false;
        boolean showRecordings = false;
        // Example: account type 3 with an empty list shows the empty container and hides the
        // recycler, and with items it is the reverse; any other account type hides both.
        if ((dirtyFlags & 0xc00aL) != 0) {
            showEmptyState = subscriptionAccount && viewModelItemsIsEmpty;
            showRecordings = subscriptionAccount && viewModelItemsNotEmpty;
        }

        if ((dirtyFlags & 0x8006L) != 0) {
            this.progressLayout.setLoading(viewModelIsLoading);
        }
        if ((dirtyFlags & 0x800aL) != 0) {
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.premiumStorageLayout, subscriptionAccount);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.upgradeBannerContainer, nonSubscriptionAccount);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            // The content view depends only on whether items exist, not on the account type.
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.recordingsContentView, viewModelItemsNotEmpty);
        }
        if ((dirtyFlags & 0xc00aL) != 0) {
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.emptyRecordingsContainer, showEmptyState);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.recordingsRecyclerView, showRecordings);
        }
        if ((dirtyFlags & 0x8001L) != 0) {
            // With a null host both listeners are null, which removes any earlier click handling
            // from the two buttons.
            this.discoverButton.setOnClickListener(hostDiscoverClickedListener);
            this.upgradeButton.setOnClickListener(hostUpgradeClickedListener);
        }
        if ((dirtyFlags & 0xc003L) != 0) {
            // Gives the recycler the items, the shared layout selector, the item listener and the
            // host in one call.
            net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupRecyclerBinding(this.recordingsRecyclerView, viewModelItems, itemLayoutSelector, hostRecordingClickedListener, host, null, 0, null, 0, true);
        }
        if ((dirtyFlags & 0x8042L) != 0) {
            // Each bar passes its seconds value unchanged to setWeight; for example, planned 600,
            // completed 300 and available 1100 go in exactly as given.
            com.cylatra.mobile.ui.util.BindingAdapters.setWeight(this.plannedBar, viewModelPlannedRecordingTimeSeconds);
        }
        if ((dirtyFlags & 0x8082L) != 0) {
            com.cylatra.mobile.ui.util.BindingAdapters.setWeight(this.completedBar, viewModelCompletedRecordingTimeSeconds);
        }
        if ((dirtyFlags & 0x8102L) != 0) {
            com.cylatra.mobile.ui.util.BindingAdapters.setWeight(this.availableBar, viewModelAvailableRecordingTimeSeconds);
        }
        if ((dirtyFlags & 0x8202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plannedLegendText, viewModelPlannedRecordingTimeStringResourcesGetStringRTstringRecordings_header_storage_legend_planned);
        }
        if ((dirtyFlags & 0x8402L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.completedLegendText, viewModelCompletedRecordingTimeStringResourcesGetStringRTstringRecordings_header_storage_legend_completed);
        }
        if ((dirtyFlags & 0x8802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availableLegendText, viewModelAvailableRecordingTimeStringResourcesGetStringRTstringRecordings_header_storage_legend_available);
        }
        // The upgrade button follows isPlanUpgradeAvailable and the storage message follows
        // isFreeUser, each refreshed by its own bit.
        if ((dirtyFlags & 0x9002L) != 0) {
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.upgradeButton, viewModelPlanUpgradeAvailable);
        }
        if ((dirtyFlags & 0xa002L) != 0) {
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.tvStorageMessage, viewModelFreeUser);
        }
        if ((dirtyFlags & 0x8032L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStorageTitle, resourcesGetStringRTstringRecordings_header_storage_title);
        }
    }
    /**
     * Implements the listener of the selector built in the constructor with this binding.
     */
    @Override
    public final int _internalCallbackGetItemLayout(
            int sourceId, Object item) { 
        // Every item uses the same layout, whatever its source id.
        return R.layout.item_show_list_entry_recordings_planned;
    }
    /**
     * Adapts the recycler's item-click callback to the controller's onRecordingClicked.
     */
    public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.adapters.OnItemClickedListener{
        private com.cylatra.mobile.ui.recordings.planned.PlannedRecordingsController value;
        public OnItemClickedListenerImpl setValue(com.cylatra.mobile.ui.recordings.planned.PlannedRecordingsController value) {
            this.value = value;
            // Returning null for a null controller lets executeBindings hand null to the view
            // instead of a listener with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(android.view.View arg0,java.lang.Object arg1,int arg2) {
            // Passes the view, the item object and the int argument straight through.
            this.value.onRecordingClicked(arg0, arg1, arg2); 
        }
    }
    /**
     * Forwards discover-button clicks to the current controller's onDiscoverClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.recordings.planned.PlannedRecordingsController value;
        public OnClickListenerImpl1 setValue(com.cylatra.mobile.ui.recordings.planned.PlannedRecordingsController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDiscoverClicked(arg0); 
        }
    }
    /**
     * Forwards upgrade-button clicks to the current controller's onUpgradeClicked.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.recordings.planned.PlannedRecordingsController value;
        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.recordings.planned.PlannedRecordingsController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUpgradeClicked(arg0); 
        }
    }
}
