/*
 * Binds a SpecialShowsController to the controller_special_shows layout: the host's channel logo
 * goes into channelLogo, and the host's videos list fills the shows RecyclerView, each row
 * inflated from item_special_show, with clicks routed to the host's onSpecialShowClicked. setHost
 * and change events on the host (slot 1) or its channel (slot 0) only set bits in mDirtyFlags and
 * request a rebind. executeBindings then clears the bits and applies just the parts whose mask
 * they hit. The logo path uses mask 0xf and the list path uses 0xa, so a channel-only change
 * leaves the list adapter alone.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;

public class ControllerSpecialShowsBindingImpl extends ControllerSpecialShowsBinding implements com.cylatra.mobile.generated.callback.ItemLayoutSelector.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All three views are found through their tags, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Layout selector given to the shows adapter; it calls back into
     * _internalCallbackGetItemLayout with source id 1.
     */
    @NonNull
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector mCallback11;
    // listeners
    private OnItemClickedListenerImpl mHostOnSpecialShowClickedNetMreadyAutobindAdaptersOnItemClickedListener;

    public ControllerSpecialShowsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ControllerSpecialShowsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.channelLogo.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shows.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.cylatra.mobile.generated.callback.ItemLayoutSelector(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 is the id for host; any other id is refused with false.
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.specials.shows.SpecialShowsController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable com.cylatra.mobile.ui.specials.shows.SpecialShowsController Host) {
        // Moves the slot 1 change listener from the old host to this one before storing it.
        updateRegistration(1, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHostChannel((com.cylatra.mobile.ui.specials.VodChannelViewModel) object, fieldId);
            case 1 :
                return onChangeHost((com.cylatra.mobile.ui.specials.shows.SpecialShowsController) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 marks the whole channel (0x1); field 66 sets 0x4, which the flag map gives to
     * host.channel.logo. Both return true so a rebind is scheduled; other fields do not.
     */
    private boolean onChangeHostChannel(com.cylatra.mobile.ui.specials.VodChannelViewModel HostChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHost(com.cylatra.mobile.ui.specials.shows.SpecialShowsController Host, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed together under the lock so a change during this pass gets
            // its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.cylatra.mobile.models.VodChannel.Video> hostVideos = null;
        com.cylatra.mobile.ui.specials.shows.SpecialShowsController host = mHost;
        com.cylatra.mobile.ui.specials.VodChannelViewModel hostChannel = null;
        java.lang.String hostChannelLogo = null;
        net.zenvevik.autobind.adapters.OnItemClickedListener hostOnSpecialShowClickedNetMreadyAutobindAdaptersOnItemClickedListener = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (host != null) {
                    // read host.channel
                    hostChannel = host.channel;
                }
                // Listener slot 0 follows whatever channel the host holds now, or is dropped when
                // there is none.
                updateRegistration(0, hostChannel);


                if (hostChannel != null) {
                    // read host.channel.logo
                    hostChannelLogo = hostChannel.getLogo();
                }
        }
        // 0xa is host (0x2) or full refresh (0x8). A channel-only change, 0x1 or 0x4, gives 0
        // here, so videos and the click listener are not re-read and the adapter is not reset.
        if ((dirtyFlags & 0xaL) != 0) {



                // With no host both stay null, so the adapter gets no list and no listener.
                if (host != null) {
                    // read host.videos
                    hostVideos = host.videos;
                    // read host::onSpecialShowClicked
                    hostOnSpecialShowClickedNetMreadyAutobindAdaptersOnItemClickedListener = ((mHostOnSpecialShowClickedNetMreadyAutobindAdaptersOnItemClickedListener == null) ? (mHostOnSpecialShowClickedNetMreadyAutobindAdaptersOnItemClickedListener = new OnItemClickedListenerImpl()) : mHostOnSpecialShowClickedNetMreadyAutobindAdaptersOnItemClickedListener).setValue(host);
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setImageUrl(this.channelLogo, hostChannelLogo);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Only the list, layout selector and click listener vary here; the remaining arguments
            // are fixed.
            net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupRecyclerBinding(this.shows, hostVideos, mCallback11, hostOnSpecialShowClickedNetMreadyAutobindAdaptersOnItemClickedListener, null, null, 0, null, 0, false);
        }
    }
        // callback impl for adapters.ItemLayoutSelector
    @Override
    public final int _internalCallbackGetItemLayout(int sourceId, java.lang.Object item) {
        // The same layout is used for every item.
        return R.layout.item_special_show;
    }
    // callback impls
    public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.adapters.OnItemClickedListener {
        /**
         * Controller that clicks go to; replaced on each pass that reaches the list path.
         */
        private com.cylatra.mobile.ui.specials.shows.SpecialShowsController value;
        /**
         * Returns null rather than itself for a null controller, so no listener is handed out
         * without a target.
         */
        public OnItemClickedListenerImpl setValue(com.cylatra.mobile.ui.specials.shows.SpecialShowsController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(android.view.View view, java.lang.Object item, int position) {
            // Passes view, item and position through to the host unchanged.
            this.value.onSpecialShowClicked(view, item, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host.channel
        flag 1 (0x2L): host
        flag 2 (0x4L): host.channel.logo
        flag 3 (0x8L): null
    flag mapping end*/
}
