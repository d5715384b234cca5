/*
 * Keeps the controller_recordings_downloaded views in step with a controller and a view model by
 * recording changes as bits in a long and applying only the affected updates in executeBindings.
 * The setters and onFieldChange set bits 0x1 to 0x40, and 0x80 forces everything. executeBindings
 * snapshots and clears those bits, reads the view model, derives visibility flags and pushes the
 * values into the views. The controller's click handlers reach the views through two reusable
 * listener wrappers. The recycler receives the item list, a selector that gives every row one
 * layout, and the item click handler. The constructor relies on mapBindings to find the views that
 * fill every final field.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylatra.mobile.R;
import com.cylatra.mobile.models.LocalStorageInfo;
import com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingItemViewModel;
import com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingsController;
import com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingsViewModel;
import com.cylatra.mobile.ui.util.BindingAdapters;

import java.util.List;

import net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters;

/**
 * Implementing ItemLayoutSelector.Listener lets the mCallback14 selector call back into
 * _internalCallbackGetItemLayout for each row.
 */
public class ControllerRecordingsDownloadedBindingImpl extends ControllerRecordingsDownloadedBinding implements com.cylatra.mobile.generated.callback.ItemLayoutSelector.Listener {

    /**
     * This layout has no included layouts. sViewsWithIds maps the four views found by resource id
     * to slots 10 to 13 of the bindings array, while slots 0 to 9 hold views found through their
     * binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_storage, 10);
        sViewsWithIds.put(R.id.tv_storage_title, 11);
        sViewsWithIds.put(R.id.storage_bar, 12);
        sViewsWithIds.put(R.id.storage_legend, 13);
    }
    /**
     * Views without ids are held privately so executeBindings can drive them: 0 shows loading, 1
     * and 5 follow a non-empty list together with the recycler, 2 to 4 take storage weights, 7 and
     * 9 are the two empty-list panels, and 8 receives the subscription click.
     */
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressFrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final net.zenvevik.ui.views.ExButton mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Each wrapper is created on the first bind that has a non-null host and reused afterwards;
     * setValue only changes the host it forwards to.
     */
    private OnItemClickedListenerImpl mHostOnItemClickedNetMreadyAutobindAdaptersOnItemClickedListener;
    private OnClickListenerImpl mHostOnManageSubscriptionClickedAndroidViewViewOnClickListener;
    // listeners
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector mCallback14;

    public ControllerRecordingsDownloadedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 14 views indexed by slot, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ControllerRecordingsDownloadedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 holds the host and slot 1 the view
        // model, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (net.zenvevik.ui.views.ExTextView) bindings[11]
            );
        this.mboundView0 = (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (net.zenvevik.ui.views.ExButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.recycler.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback14 = new com.cylatra.mobile.generated.callback.ItemLayoutSelector(this, 1);
        // Marks the binding fully dirty, so the first executeBindings applies every value even if
        // no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every group mask (0x81, 0x86, 0x8a, 0x8b, 0x92, 0xea), so it
                // forces a full pass; plain assignment is enough because 0x80 already covers the
                // finer bits.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the setters use, so a bit set from another thread
        // is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, which tells the caller that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 47: host
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingsController) variable);
        }
        // 132: viewModel
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingsController Host) {
        // Moves observation in slot 0 to the new host and drops the observer on the previous one,
        // so change notifications from the new host reach onFieldChange.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the host property (id 47) to this binding's own observers, then schedules a
        // rebind instead of binding at once.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingsViewModel ViewModel) {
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
        // localFieldId is the slot given to updateRegistration; returning true makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHost((com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingsController) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingsController Host, int fieldId) {
        // Only a whole-object change (field 0) dirties the host; any other property change on it
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each recognised property sets its own bit, so executeBindings refreshes only the views
     * derived from it; an unrecognised id returns false and causes no rebind.
     */
    private boolean onChangeViewModel(com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingsViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // viewModel.loading
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // viewModel.items
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // viewModel.storageInfo
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // viewModel.offlineMode
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // viewModel.premiumUser
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals snapshot both variables, so a concurrent setter cannot swap them between
        // reads. The defaults (0, false, null) are what the views receive when the view model is
        // null.
        DownloadedRecordingsController host = mHost;
        DownloadedRecordingsViewModel viewModel = mViewModel;
        OnItemClickedListenerImpl hostOnItemClicked = null;
        OnClickListenerImpl hostOnManageSubscriptionClicked = null;
        float viewModelStorageInfoDownloadsStorage = 0f;
        float viewModelStorageInfoOtherApps = 0f;
        float viewModelStorageInfoFreeStorage = 0f;
        boolean viewModelIsLoading = false;
        boolean viewModelIsOfflineMode = false;
        boolean viewModelIsPremiumUser = false;
        boolean notOfflineMode = false;
        List<DownloadedRecordingItemViewModel> viewModelItems = null;
        boolean viewModelItemsEmpty = false;
        boolean viewModelItemsNotEmpty = false;

        // 0x8b covers host, view model, items and a full refresh. setupRecyclerBinding takes the
        // listener and the list together, so a change to either rebuilds both.
        if ((dirtyFlags & 0x8bL) != 0) {
            if (host != null) {
                // host::onItemClicked
                if (mHostOnItemClickedNetMreadyAutobindAdaptersOnItemClickedListener == null) {
                    mHostOnItemClickedNetMreadyAutobindAdaptersOnItemClickedListener = new OnItemClickedListenerImpl();
                }
                hostOnItemClicked = mHostOnItemClickedNetMreadyAutobindAdaptersOnItemClickedListener.setValue(host);
            }
            // This block is nested inside the 0x8b block because 0x81 is a subset of it. With a
            // null host the listener stays null, which clears the button's click handler.
            if ((dirtyFlags & 0x81L) != 0 && host != null) {
                // host::onManageSubscriptionClicked
                if (mHostOnManageSubscriptionClickedAndroidViewViewOnClickListener == null) {
                    mHostOnManageSubscriptionClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                hostOnManageSubscriptionClicked = mHostOnManageSubscriptionClickedAndroidViewViewOnClickListener.setValue(host);
            }
        }

        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0x86L) != 0 && viewModel != null) {
                // read viewModel.loading
                viewModelIsLoading = viewModel.isLoading();
            }
            // 0xea covers premium, offline, items, view model or a full refresh. The bits
            // 0x400/0x800 and 0x1000/0x2000 record which way each condition went, so later steps
            // can test the outcome as a flag.
            if ((dirtyFlags & 0xeaL) != 0) {
                if (viewModel != null) {
                    // read viewModel.offlineMode
                    viewModelIsOfflineMode = viewModel.isOfflineMode();
                    // read viewModel.premiumUser
                    viewModelIsPremiumUser = viewModel.isPremiumUser();
                }
                dirtyFlags |= viewModelIsPremiumUser ? 0x800L : 0x400L;
                // read !viewModel.offlineMode
                notOfflineMode = !viewModelIsOfflineMode;
                dirtyFlags |= notOfflineMode ? 0x2000L : 0x1000L;
            }
            // With no view model or no storage info, all three values stay 0. The longs widen to
            // float for setWeight.
            if ((dirtyFlags & 0x92L) != 0) {
                LocalStorageInfo viewModelStorageInfo = null;
                if (viewModel != null) {
                    // read viewModel.storageInfo
                    viewModelStorageInfo = viewModel.getStorageInfo();
                }
                long otherAppsStorage = 0;
                long downloadsStorage = 0;
                long freeStorage = 0;
                if (viewModelStorageInfo != null) {
                    downloadsStorage = viewModelStorageInfo.getDownloadsStorage();
                    otherAppsStorage = viewModelStorageInfo.getOtherAppsStorage();
                    freeStorage = viewModelStorageInfo.getFreeStorage();
                }
                viewModelStorageInfoOtherApps = otherAppsStorage;
                viewModelStorageInfoFreeStorage = freeStorage;
                viewModelStorageInfoDownloadsStorage = downloadsStorage;
            }
            if ((dirtyFlags & 0x8bL) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // A null list leaves empty false, so notEmpty becomes true and the list views stay
                // shown.
                if ((dirtyFlags & 0x8aL) != 0) {
                    if (viewModelItems != null) {
                        // read viewModel.items.empty
                        viewModelItemsEmpty = viewModelItems.isEmpty();
                    }
                    // read !viewModel.items.empty
                    viewModelItemsNotEmpty = !viewModelItemsEmpty;
                }
            }
        }

        // viewModel.premiumUser || viewModel.offlineMode
        boolean premiumOrOffline = false;
        // Computed only when one of its inputs may have changed; 0x200 records true and 0x100
        // records false.
        if ((dirtyFlags & 0xeaL) != 0) {
            premiumOrOffline = viewModelIsPremiumUser || viewModelIsOfflineMode;
            dirtyFlags |= premiumOrOffline ? 0x200L : 0x100L;
        }
        // !viewModel.offlineMode && !viewModel.premiumUser
        boolean freeUserOnline = false;
        // 0x2000 was set above only when the user is online, and only then does premium status
        // decide the result.
        if ((dirtyFlags & 0x2000L) != 0) {
            freeUserOnline = !viewModelIsPremiumUser;
        }
        // Being offline forces the value to false. Outside 0xea the value is unused, because
        // mboundView7 is updated only under that same mask.
        if ((dirtyFlags & 0xeaL) != 0) {
            if (!notOfflineMode) {
                freeUserOnline = false;
            }
            dirtyFlags |= freeUserOnline ? 0x8000L : 0x4000L;
        } else {
            freeUserOnline = false;
        }
        // 0x8200 means one of the empty-list panels may show, so emptiness is needed even when
        // 0x8b did not fire. For example, if only premiumUser changes (0x40), the 0x8b block is
        // skipped, premium true sets 0x200, and the list is read here so mboundView9 gets the
        // current emptiness.
        if ((dirtyFlags & 0x8200L) != 0) {
            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }
            if (viewModelItems != null) {
                // read viewModel.items.empty
                viewModelItemsEmpty = viewModelItems.isEmpty();
            }
        }
        boolean mboundView7Visible = false;
        boolean mboundView9Visible = false;
        // An empty list shows mboundView7 for an online non-premium user and mboundView9 when
        // premium or offline, and a non-empty list hides both. Example: offline true, premium
        // false, list empty gives premiumOrOffline true, so 9 is shown, and freeUserOnline false,
        // so 7 is hidden.
        if ((dirtyFlags & 0xeaL) != 0) {
            mboundView9Visible = premiumOrOffline ? viewModelItemsEmpty : false;
            mboundView7Visible = freeUserOnline ? viewModelItemsEmpty : false;
        }

        // Each view update below runs only under the mask of the inputs it reads.
        if ((dirtyFlags & 0x86L) != 0) {
            this.mboundView0.setLoading(viewModelIsLoading);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            BindingAdapters.setVisible(this.mboundView1, viewModelItemsNotEmpty);
            BindingAdapters.setVisible(this.mboundView5, viewModelItemsNotEmpty);
            BindingAdapters.setVisible(this.recycler, viewModelItemsNotEmpty);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            BindingAdapters.setWeight(this.mboundView2, viewModelStorageInfoOtherApps);
            BindingAdapters.setWeight(this.mboundView3, viewModelStorageInfoDownloadsStorage);
            BindingAdapters.setWeight(this.mboundView4, viewModelStorageInfoFreeStorage);
        }
        if ((dirtyFlags & 0xeaL) != 0) {
            BindingAdapters.setVisible(this.mboundView7, mboundView7Visible);
            BindingAdapters.setVisible(this.mboundView9, mboundView9Visible);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.mboundView8.setOnClickListener(hostOnManageSubscriptionClicked);
        }
        if ((dirtyFlags & 0x8bL) != 0) {
            // Passes the list, mCallback14 for row layouts, the item click handler and the host;
            // this runs when the list or the host may have changed.
            RecyclerDataBindingAdapters.setupRecyclerBinding(this.recycler, viewModelItems, mCallback14, hostOnItemClicked, host, null, 0, null, 0, true);
        }
    }
    // Listener Stub Implementations
    @Override
    public final int _internalCallbackGetItemLayout(int sourceId, @Nullable java.lang.Object item) {
        // Source id and item are ignored, so every row uses the same layout.
        return R.layout.item_show_list_entry_recordings_downloaded;
    }
    /**
     * Forwards clicks to the host's onManageSubscriptionClicked. Because setValue returns null for
     * a null host, the caller can hand its result straight to the view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingsController value;
        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingsController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set whenever this listener is attached, because executeBindings attaches it
            // only after setValue with a non-null host.
            this.value.onManageSubscriptionClicked(arg0); 
        }
    }
    /**
     * Same pattern for recycler rows, with the three arguments passed through unchanged.
     */
    public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.adapters.OnItemClickedListener{
        private com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingsController value;
        public OnItemClickedListenerImpl setValue(com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingsController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(android.view.View arg0,java.lang.Object arg1,int arg2) {
            this.value.onItemClicked(arg0,arg1,arg2); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
