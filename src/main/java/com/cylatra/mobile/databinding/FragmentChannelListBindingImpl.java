/*
 * Binds the channel list screen's views to a ChannelListFragment host and a ChannelListViewModel,
 * which are observed as local fields 0 and 1. Setters and observed property changes only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * pushes only the values whose masks match. The host supplies the click listeners, the item layout
 * selector and the item click handler, wrapped in cached listener stubs. The view model supplies
 * the loading state and the channel collection, whose emptiness drives the layout held at slot 5.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;

import net.zenvevik.autobind.adapters.ItemLayoutSelector;
import net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters;

public class FragmentChannelListBindingImpl extends FragmentChannelListBinding  {

    /**
     * No included layouts are resolved for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no bound expression to slots 7 through 11 of the array built by
     * mapBindings; the superclass constructor receives those slots as plain views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.et_query, 8);
        sViewsWithIds.put(R.id.btn_cancel, 9);
        sViewsWithIds.put(R.id.button_container, 10);
        sViewsWithIds.put(R.id.iv_no_results, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Filters button; its clicks go to host.onFiltersClicked once bound.
     */
    @NonNull
    private final net.zenvevik.ui.views.ExButton mboundView1;
    /**
     * Sort button; its clicks go to host.onSortClicked once bound.
     */
    @NonNull
    private final net.zenvevik.ui.views.ExButton mboundView2;
    /**
     * Receives the view model's loading flag through setLoading.
     */
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressFrameLayout mboundView3;
    /**
     * Visibility follows whether the channel collection is empty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // variables
    @Nullable
    private OnItemClickedListenerImpl mHostOnItemClickedNetMreadyAutobindAdaptersOnItemClickedListener;
    /**
     * The listener stubs are created on the first pass with a non-null host and then reused, only
     * retargeted through setValue, so later rebinds allocate no new listeners.
     */
    @Nullable
    private OnClickListenerImpl2 mHostOnAllChannelsClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl mHostOnFiltersClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHostOnSortClickedAndroidViewViewOnClickListener;

    public FragmentChannelListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 12 slots, indices 0 through 11, enough for the highest index put into
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChannelListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 for the host and slot 1 for the view
        // model, matching the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (net.zenvevik.ui.views.ExEditText) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Each bound view's tag is reset to null once it is held in a field.
        this.btnNoResults.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.zenvevik.ui.views.ExButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (net.zenvevik.ui.views.ExButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerChannels.setTag(null);
        // Ties the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones field initializer with just 0x20, so the first executeBindings
        // treats every value as changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is part of every mask tested in executeBindings
                // (0x21, 0x2a, 0x32, 0x37, 0x3f), so it alone forces every branch.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than 47 (host, the id setHost notifies) or 132 (view
        // model, the id setViewModel notifies).
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.channels.ChannelListFragment) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.channels.ChannelListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable com.cylatra.mobile.ui.channels.ChannelListFragment Host) {
        // Moves observation of slot 0 to the new host, so property changes on the previous host
        // stop reaching onFieldChange.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            // Bit 0x1 drives the click listeners, the layout selector, the item listener and the
            // recycler setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.cylatra.mobile.ui.channels.ChannelListViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 re-reads both the loading flag and the channel collection, because it is in
            // masks 0x2a, 0x32 and 0x37.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by registration slot; true means a rebind is needed, false means the
        // change does not affect these views.
        switch (localFieldId) {
            case 0 :
                return onChangeHost((com.cylatra.mobile.ui.channels.ChannelListFragment) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.channels.ChannelListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(com.cylatra.mobile.ui.channels.ChannelListFragment Host, int fieldId) {
        // fieldId 0 sets the same bit as setHost; 22 sets only 0x4, which lies only in masks 0x37
        // and 0x3f, so only the recycler setup is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylatra.mobile.ui.channels.ChannelListViewModel ViewModel, int fieldId) {
        // fieldId 65 sets 0x8, updating only the progress layout (mask 0x2a); 28 sets 0x10,
        // updating the empty-state visibility and the recycler (masks 0x32 and 0x37).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields once into locals lets every branch in this pass use the same host and
        // view model.
        com.cylatra.mobile.ui.channels.ChannelListFragment host = mHost;
        com.cylatra.mobile.ui.channels.ChannelListViewModel viewModel = mViewModel;
        ItemLayoutSelector channelItemLayoutSelector = null;
        java.util.Collection<Object> channelsWithAds = null;
        boolean isLoading = false;
        OnClickListenerImpl hostOnFiltersClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 hostOnSortClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 hostOnAllChannelsClickedAndroidViewViewOnClickListener = null;
        OnItemClickedListenerImpl hostOnItemClickedNetMreadyAutobindAdaptersOnItemClickedListener = null;
        // Holds the collection's isEmpty result; it stays false when the view model or its
        // collection is null.
        boolean androidxDatabindingViewDataBindingSafeUnboxVal = false;

        // 0x37 is every bit except 0x8, so a change to the loading flag alone reads nothing from
        // the host.
        if ((dirtyFlags & 0x37L) != 0) {

                // Only a host change or a full invalidation refreshes the three click listeners;
                // with a null host they stay null and the setOnClickListener calls below clear the
                // buttons' listeners.
                if ((dirtyFlags & 0x21L) != 0 && host != null) {
                    // read host::onFiltersClicked
                    hostOnFiltersClickedAndroidViewViewOnClickListener = (((mHostOnFiltersClickedAndroidViewViewOnClickListener == null) ? (mHostOnFiltersClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnFiltersClickedAndroidViewViewOnClickListener).setValue(host));
                    // read host::onSortClicked
                    hostOnSortClickedAndroidViewViewOnClickListener = (((mHostOnSortClickedAndroidViewViewOnClickListener == null) ? (mHostOnSortClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHostOnSortClickedAndroidViewViewOnClickListener).setValue(host));
                    // read host::onAllChannelsClicked
                    hostOnAllChannelsClickedAndroidViewViewOnClickListener = (((mHostOnAllChannelsClickedAndroidViewViewOnClickListener == null) ? (mHostOnAllChannelsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHostOnAllChannelsClickedAndroidViewViewOnClickListener).setValue(host));
                }

                // The selector is read whenever the recycler will be set up, since that call needs
                // all its inputs together.
                if (host != null) {
                    // read host.channelItemLayoutSelector
                    channelItemLayoutSelector = host.channelItemLayoutSelector;
                }

                if (host != null) {
                    // read host::onItemClicked
                    hostOnItemClickedNetMreadyAutobindAdaptersOnItemClickedListener = (((mHostOnItemClickedNetMreadyAutobindAdaptersOnItemClickedListener == null) ? (mHostOnItemClickedNetMreadyAutobindAdaptersOnItemClickedListener = new OnItemClickedListenerImpl()) : mHostOnItemClickedNetMreadyAutobindAdaptersOnItemClickedListener).setValue(host));
                }
        }
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a view model change with id 65 gives dirtyFlags 0x8; 0x8 & 0x2a is nonzero,
            // so isLoading is re-read, while 0x8 & 0x37 is 0 and the collection and recycler are
            // left untouched.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        isLoading = viewModel.isLoading();
                    }
            }
            // Example: with only 0x4 set the collection is still fetched for the recycler, but 0x4
            // & 0x32 is 0, so isEmpty is not evaluated and the visibility update below is skipped.
            if ((dirtyFlags & 0x37L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channelsWithAds
                        channelsWithAds = viewModel.getChannelsWithAds();
                    }


                    // read channelsWithAds.isEmpty
                    androidxDatabindingViewDataBindingSafeUnboxVal = ((dirtyFlags & 0x32L) != 0 && channelsWithAds != null) ? channelsWithAds.isEmpty() : false;
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.btnNoResults.setOnClickListener(hostOnAllChannelsClickedAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(hostOnFiltersClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(hostOnSortClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.mboundView3.setLoading(isLoading);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Passes true only when the collection is non-null and empty.
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxVal);
        }
        if ((dirtyFlags & 0x37L) != 0) {

            // The collection, selector and item listener are recomputed together on every pass
            // that reaches here; the remaining arguments are fixed null, 0 and false values.
            RecyclerDataBindingAdapters.setupRecyclerBinding(this.recyclerChannels, channelsWithAds, channelItemLayoutSelector, hostOnItemClickedNetMreadyAutobindAdaptersOnItemClickedListener, null, null, 0, null, 0, false);
        }
    }
    // Listener Stub Implementations
    public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.adapters.OnItemClickedListener{
        private com.cylatra.mobile.ui.channels.ChannelListFragment value;
        /**
         * Returning null for a null host means no listener is handed out when there is no host.
         */
        public OnItemClickedListenerImpl setValue(com.cylatra.mobile.ui.channels.ChannelListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(android.view.View view,java.lang.Object param1,int param2) {
            // Only handed out after setValue with a non-null host, so value has a target here.
            value.onItemClicked(view, param1, param2);
        }
    }
    /**
     * Forwards clicks on btnNoResults to host.onAllChannelsClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.channels.ChannelListFragment value;
        public OnClickListenerImpl2 setValue(com.cylatra.mobile.ui.channels.ChannelListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onAllChannelsClicked(arg0); 
        }
    }
    /**
     * Forwards clicks on the sort button to host.onSortClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.channels.ChannelListFragment value;
        public OnClickListenerImpl1 setValue(com.cylatra.mobile.ui.channels.ChannelListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onSortClicked(arg0); 
        }
    }
    /**
     * Forwards clicks on the filters button to host.onFiltersClicked.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.channels.ChannelListFragment value;
        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.channels.ChannelListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onFiltersClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: host
        0x2L: viewModel
        0x4L: host.channelItemLayoutSelector
        0x8L: viewModel.isLoading
        0x10L: viewModel.channelsWithAds
        0x20L: invalidate all
    */
}
