/*
 * Binds a LiveGuideViewModel to a layout made of a progress frame, a live guide view and a channel
 * recycler. Setting the view model or receiving one of its change notifications sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under a
 * lock, reads only the view-model values whose masks match, and pushes them to the views. The same
 * object also answers the recycler's item-layout queries, giving every channel row one layout.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.generated.callback.ItemLayoutSelector;

/**
 * Implements the item-layout listener so the channel recycler can ask this binding which row
 * layout to inflate.
 */
public class ControllerLiveGuideBindingImpl extends ControllerLiveGuideBinding implements ItemLayoutSelector.Listener {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds all three views
     * through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Created once in the constructor with source id 1 and handed to the recycler setup on every
     * channel rebind, so layout queries route back to _internalCallbackGetItemLayout.
     */
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector itemLayoutSelector;

    /**
     * Starts with every bit set so the binding reports pending work even before the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    private final net.zenvevik.progresslayouts.ProgressFrameLayout progressFrame;

    public ControllerLiveGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 is the root progress frame, 1 the live guide view and 2 the channel
        // recycler, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ControllerLiveGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which only the view model uses.
        super(bindingComponent, root, 1
            , (com.cylatra.mobile.ui.guide.LiveGuideView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.liveGuide.setTag(null);
        this.progressFrame = (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[0];
        this.progressFrame.setTag(null);
        this.recyclerChannel.setTag(null);
        setRootTag(root);
        this.itemLayoutSelector = new ItemLayoutSelector(this, 1);
        // Schedules the first pass so the views get their defaults before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in all three masks in executeBindings (0x13, 0x15, 0x19), so a full
                // invalidation re-reads and re-applies every value.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 132 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.guide.LiveGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.cylatra.mobile.ui.guide.LiveGuideViewModel ViewModel) {
        // Registers the new object in observer slot 0, so its change notifications arrive at
        // onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cylatra.mobile.ui.guide.LiveGuideViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylatra.mobile.ui.guide.LiveGuideViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed and sets the same bit as assigning a new view
        // model, which every mask contains. Each other id sets one bit found in one mask only: 65
        // sets 0x2 (mask 0x13), 27 sets 0x4 (0x15), 142 sets 0x8 (0x19).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 27) {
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
        // Unknown field ids return false and leave the flags untouched, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use, so a change arriving
        // mid-pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoading = false;
        com.cylatra.mobile.ui.guide.LiveGuideViewModel viewModel = mViewModel;
        java.util.Collection<com.cylatra.mobile.ui.guide.TvChannelViewModel> viewModelChannels = null;
        boolean viewModelIsWorking = false;

        // Example: a notification for field 27 leaves dirtyFlags at 0x4; only 0x15 matches, so
        // channels are read and pushed while both loading states are left alone.
        if ((dirtyFlags & 0x1fL) != 0) {
                // With a null view model the locals keep false and null, and those defaults are
                // still pushed to the views below.
                if ((dirtyFlags & 0x13L) != 0 && viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
                if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                    // read viewModel.channels
                    viewModelChannels = viewModel.getChannels();
                }
                if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                    // read viewModel.isWorking()
                    viewModelIsWorking = viewModel.isWorking();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.liveGuide.setChannels(viewModelChannels);
            net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupRecyclerBinding(this.recyclerChannel, viewModelChannels, this.itemLayoutSelector, (net.zenvevik.autobind.adapters.OnItemClickedListener) null, null, null, 0, null, 0, false);
        }
        // isWorking drives the live guide's own loading state, while isLoading below drives the
        // surrounding progress frame.
        if ((dirtyFlags & 0x19L) != 0) {
            this.liveGuide.setLoading(viewModelIsWorking);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.progressFrame.setLoading(viewModelIsLoading);
        }
    }
    // callback impls
    @Override
    public final int _internalCallbackGetItemLayout(int sourceId, Object item) {
        // Every channel row uses the same layout; sourceId and item are ignored.
        return R.layout.item_live_guide_channel;
    }
}
