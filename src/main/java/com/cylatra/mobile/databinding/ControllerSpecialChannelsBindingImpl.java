/*
 * Binds a SpecialChannelController to the controller_special_channels layout by loading the host's
 * channel logo into channelLogo. setHost and change events on the host (observable slot 1) or on
 * its channel (slot 0) only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the lock, re-reads host.channel, moves its listener to that
 * channel and passes the logo to BindingAdapters.setImageUrl. The categories RecyclerView has no
 * expression here and is only located.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;

public class ControllerSpecialChannelsBindingImpl extends ControllerSpecialChannelsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // categories has no binding expression, so it is found by its view id and stored in slot
        // 2; slots 0 and 1 are found through their tags.
        sViewsWithIds.put(R.id.categories, 2);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ControllerSpecialChannelsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ControllerSpecialChannelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Tags used to find views are cleared once found; categories, found by id, keeps whatever
        // tag it has.
        this.channelLogo.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty so the first pass sets the logo, which is null while no
        // host is set.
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
        // 47 is the id for host; any other id leaves state untouched and returns false so the
        // caller knows it was not accepted.
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.specials.channels.SpecialChannelController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable com.cylatra.mobile.ui.specials.channels.SpecialChannelController Host) {
        // Moves the change listener in slot 1 from the old host to this one, so later change
        // events on it reach onChangeHost.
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
                return onChangeHost((com.cylatra.mobile.ui.specials.channels.SpecialChannelController) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 marks the whole channel changed (bit 0x1); field 66 sets 0x4, the bit the flag map
     * gives to host.channel.logo. Other fields return false, and only a true result lets
     * ViewDataBinding schedule a rebind.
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
    private boolean onChangeHost(com.cylatra.mobile.ui.specials.channels.SpecialChannelController Host, int fieldId) {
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
            // Copying and zeroing the flags in one locked step means a change that lands while
            // bindings run sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.specials.channels.SpecialChannelController host = mHost;
        java.lang.String hostChannelLogo = null;
        com.cylatra.mobile.ui.specials.VodChannelViewModel hostChannel = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (host != null) {
                    // read host.channel
                    hostChannel = host.channel;
                }
                // Re-registering on every pass keeps slot 0 on the channel the host holds now;
                // null drops the listener on the previous one.
                updateRegistration(0, hostChannel);


                if (hostChannel != null) {
                    // read host.channel.logo
                    hostChannelLogo = hostChannel.getLogo();
                }
        }
        // Every flag bit falls in 0xf; setHost alone leaves 0x2, and 0x2 & 0xf is nonzero, so
        // setImageUrl runs, with null when the host or its channel is missing.
        if ((dirtyFlags & 0xfL) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setImageUrl(this.channelLogo, hostChannelLogo);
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
