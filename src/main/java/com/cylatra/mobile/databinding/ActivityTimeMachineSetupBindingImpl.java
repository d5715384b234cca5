/*
 * Connects a setup screen's views to a TimeMachineSetupActivity host and a
 * TimeMachineSetupViewModel. One long of dirty bits is the state shared by the setters, the change
 * callbacks and executeBindings. A setter or a property notification ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits, reads only the values
 * whose masks match, and pushes them into the progress layout, the channel RecyclerView and the
 * finish button. Host methods reach the views through two reusable listener adapters, and list
 * rows get their layout through this binding acting as the item-layout selector's listener.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.generated.callback.ItemLayoutSelector;

public class ActivityTimeMachineSetupBindingImpl extends ActivityTimeMachineSetupBinding implements ItemLayoutSelector.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar has an id but no binding tag, so it is located by id and placed in slot 4,
        // after the tagged views in slots 0 to 3.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressFrameLayout mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final net.zenvevik.ui.views.ExButton mboundView3;
    // listeners
    private OnItemClickedListenerImpl channelClickListener;
    /**
     * Both listener adapters are created on first use in executeBindings and then reused, being
     * re-pointed at the current host on each pass.
     */
    private OnClickListenerImpl finishSetupClickListener;

    /**
     * Starting at -1 marks everything pending until the constructor's invalidateAll replaces it
     * with 0x20.
     */
    private long mDirtyFlags = -1L;
    /**
     * The selector is given this binding, which implements its Listener, so every row's layout
     * comes from _internalCallbackGetItemLayout below.
     */
    @NonNull
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector itemLayoutSelector;

    public ActivityTimeMachineSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, indices 0 to 4, from the root's view tags plus
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTimeMachineSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for the host and slot 1 for the view
        // model, matching the updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the marker used to find this view during mapBindings, once the
        // view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (net.zenvevik.ui.views.ExButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        this.itemLayoutSelector = new ItemLayoutSelector(this,1);
        // Marks all bindings dirty so the first executeBindings fills every view even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is included in every mask executeBindings tests, so a plain assignment is
            // enough to refresh every view on the next pass.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from notifications that arrived after
            // the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 47 and 132 leave the binding untouched and return false, telling the
        // caller this layout has no such variable.
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.timemachinesetup.TimeMachineSetupActivity) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.timemachinesetup.TimeMachineSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.cylatra.mobile.ui.timemachinesetup.TimeMachineSetupActivity Host) {
        // Registering slot 0 before storing the field moves observation from the old host to the
        // new one; its later notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylatra.mobile.ui.timemachinesetup.TimeMachineSetupViewModel ViewModel) {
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
                return onChangeHost((com.cylatra.mobile.ui.timemachinesetup.TimeMachineSetupActivity) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.timemachinesetup.TimeMachineSetupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(com.cylatra.mobile.ui.timemachinesetup.TimeMachineSetupActivity Host, int fieldId) {
        // Only fieldId 0 is treated as a change of the whole host; any other property id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylatra.mobile.ui.timemachinesetup.TimeMachineSetupViewModel ViewModel, int fieldId) {
        // Each property id owns one bit. For example, id 7 sets 0x10, which matches only the 0x33
        // mask, so the channel list is re-read and rebound while the loading overlay and finish
        // button are left alone.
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
        else if (fieldId == 142) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 7) {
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
        // Taking and clearing the bits under the lock means a notification arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.timemachinesetup.TimeMachineSetupActivity Host = mHost;
        boolean isLoading = false;
        com.cylatra.mobile.ui.timemachinesetup.TimeMachineSetupViewModel ViewModel = mViewModel;
        java.util.List<com.cylatra.mobile.ui.timemachinesetup.ChannelViewModel> availableChannels = null;
        boolean isWorking = false;
        boolean isLoadingOrWorking = false;
        OnItemClickedListenerImpl hostOnChannelClicked = null;
        OnClickListenerImpl hostOnFinishSetupClicked = null;

        // 0x33 covers the host, a new view model, id 7 and a full refresh. The channel listener is
        // rebuilt whenever the list is rebound, because the RecyclerView call below always
        // receives it and would otherwise get null.
        if ((dirtyFlags & 0x33L) != 0) {
            if (Host != null) {
                // read host::onChannelClicked
                hostOnChannelClicked = ((channelClickListener == null) ? (channelClickListener = new OnItemClickedListenerImpl()) : channelClickListener).setValue(Host);
            }
            // 0x21 narrows to host changes and full refreshes, the only cases where the finish
            // button's listener can differ.
            if ((dirtyFlags & 0x21L) != 0) {
                if (Host != null) {
                    // read host::onFinishSetupClicked
                    hostOnFinishSetupClicked = ((finishSetupClickListener == null) ? (finishSetupClickListener = new OnClickListenerImpl()) : finishSetupClickListener).setValue(Host);
                }
            }
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x2e covers a new view model, ids 65 and 142 and a full refresh, all of which may
            // change the loading state.
            if ((dirtyFlags & 0x2eL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.isLoading
                        isLoading = ViewModel.isLoading();
                    }
                    // viewModel.isWorking is only read while not loading
                    if (isLoading) {
                        // The extra bits live only in this local copy. 0x80 records that loading
                        // is true, while 0x40 records that it is false so that isWorking must be
                        // consulted.
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
            }
            if ((dirtyFlags & 0x33L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.availableChannels
                        availableChannels = ViewModel.getAvailableChannels();
                    }
            }
        }
        // isWorking is queried only when not loading. With a null view model, isLoading stays
        // false, 0x40 is set, isWorking stays false, and the overlay is turned off.
        if ((dirtyFlags & 0x40L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.isWorking
                    isWorking = ViewModel.isWorking();
                }
        }
        // Loading alone is enough to show progress; otherwise isWorking decides, so the result is
        // true if either is true.
        if ((dirtyFlags & 0x2eL) != 0) {

                // read viewModel.isLoading ? true : viewModel.isWorking
                isLoadingOrWorking = ((isLoading) ? (true) : (isWorking));
        }

        if ((dirtyFlags & 0x2eL) != 0) {

            this.mboundView1.setLoading(isLoadingOrWorking);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // When the view model is null, availableChannels is passed as null, and
            // hostOnChannelClicked is null when the host is null.
            net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupRecyclerBinding(this.mboundView2, availableChannels, this.itemLayoutSelector, hostOnChannelClicked, null, null, 0, null, 0, false);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // A null host yields a null listener here, clearing any earlier click handler on the
            // button.
            this.mboundView3.setOnClickListener(hostOnFinishSetupClicked);
        }
    }
    // Listener Stub Implementations
    @Override
    public final int _internalCallbackGetItemLayout(int sourceId,Object item) {
        // Every row uses the same layout; sourceId and item are not consulted.
        return R.layout.item_tm_setup_entry;
    }
    /**
     * Adapts the host's onChannelClicked to the item-click interface, forwarding view, item and
     * index unchanged.
     */
    public  static class OnItemClickedListenerImpl implements net.zenvevik.autobind.adapters.OnItemClickedListener{
        private com.cylatra.mobile.ui.timemachinesetup.TimeMachineSetupActivity value;
        public OnItemClickedListenerImpl setValue(com.cylatra.mobile.ui.timemachinesetup.TimeMachineSetupActivity value) {
            this.value = value;
            // Returning null for a null host means the adapter is never handed to a view without a
            // target to call.
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(android.view.View view, java.lang.Object item, int index) {
            this.value.onChannelClicked(view,item,index);
        }
    }
    /**
     * Adapts the host's onFinishSetupClicked to a plain View click listener.
     */
    public  static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.timemachinesetup.TimeMachineSetupActivity value;
        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.timemachinesetup.TimeMachineSetupActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFinishSetupClicked(arg0);
        }
    }
}
