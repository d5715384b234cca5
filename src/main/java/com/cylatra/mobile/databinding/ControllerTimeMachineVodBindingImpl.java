/*
 * Binds the VOD time machine controller layout to a host controller and a view model. The host
 * supplies click handlers for the close button and both lists. The view model supplies the loading
 * state, the channel logo, the show list and the category names. Setters and observable change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits in one locked step and updates only the views whose inputs changed. Each
 * recycler list is set up together with its click listener and a layout selector whose numeric
 * source id is resolved through _internalCallbackGetItemLayout.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.generated.callback.ItemLayoutSelector;
import com.cylatra.mobile.ui.timemachine.vod.VodTimeMachineController;
import com.cylatra.mobile.ui.timemachine.vod.VodTimeMachineShowViewModel;
import com.cylatra.mobile.ui.timemachine.vod.VodTimeMachineViewModel;
import com.cylatra.mobile.ui.util.BindingAdapters;
import com.cylatra.mobile.ui.views.SnapCenterRecyclerView;

import java.util.List;

import net.zenvevik.autobind.adapters.OnItemClickedListener;
import net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters;
import net.zenvevik.progresslayouts.ProgressLinearLayout;

public class ControllerTimeMachineVodBindingImpl extends ControllerTimeMachineVodBinding implements ItemLayoutSelector.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ProgressLinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageButton mboundView3;
    // variables
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector mShowLayoutSelector;
    /**
     * Both selectors are built once in the constructor: the show selector with source id 1 and
     * this one with source id 2, which _internalCallbackGetItemLayout turns into a row layout.
     */
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector mCategoryLayoutSelector;
    // listeners
    private OnClickListenerImpl mCloseClickListener;
    /**
     * The listener stubs are created lazily on the first binding with a non-null host and reused
     * afterwards; setValue only swaps the host they forward to.
     */
    private OnItemClickedListenerImpl1 mShowClickListener;
    private OnItemClickedListenerImpl mCategoryClickListener;
    // dirty flags: 0x1 host, 0x2 viewModel, 0x4 loading, 0x8 channelLogo,
    // 0x10 shows, 0x20 categoryNames, 0x40 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ControllerTimeMachineVodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views at indices 0 to 5: 0 is the container, 1 to 3 are the
        // progress layout, logo image and close button, and 4 and 5 are the two recycler views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ControllerTimeMachineVodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed objects, matching local field ids 0 (host) and 1 (view
        // model) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[0]
            , (SnapCenterRecyclerView) bindings[5]
            , (SnapCenterRecyclerView) bindings[4]
            );
        // Removes the layout tags that mapBindings matched these views by.
        this.container.setTag(null);
        this.mboundView1 = (ProgressLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerCategories.setTag(null);
        this.recyclerShows.setTag(null);
        setRootTag(root);
        // listeners
        mShowLayoutSelector = new ItemLayoutSelector(this, 1);
        mCategoryLayoutSelector = new ItemLayoutSelector(this, 2);
        // Overwrites the all-ones initial value of mDirtyFlags with the initial-binding bit alone,
        // which is enough because every mask tested in executeBindings includes 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 already forces every branch of
                // executeBindings and any other pending bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only local flags are checked, since sIncludes is null and there are no included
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
        // Any id other than 47 (host) or 132 (view model) is refused by returning false; the
        // setters report the same ids through notifyPropertyChanged.
        if (47 == variableId) {
            setHost((VodTimeMachineController) variable);
        }
        else if (132 == variableId) {
            setViewModel((VodTimeMachineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable VodTimeMachineController Host) {
        // Registering under local id 0 routes later change notifications from this host to
        // onChangeHost through onFieldChange; the view model uses local id 1 the same way.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable VodTimeMachineViewModel ViewModel) {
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
        // Returning true tells the base class that a bit was set and a rebind is needed; unknown
        // local ids or property ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeHost((VodTimeMachineController) object, fieldId);
            case 1 :
                return onChangeViewModel((VodTimeMachineViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(VodTimeMachineController Host, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(VodTimeMachineViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole view model changed and dirties everything tied to it, while
        // each specific id dirties one property; for example, 65 sets 0x4, so only the loading
        // state is pushed to the progress layout.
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
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // views are updating sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VodTimeMachineController host = mHost;
        VodTimeMachineViewModel viewModel = mViewModel;
        List viewModelCategoryNames = null;
        List<VodTimeMachineShowViewModel> viewModelShows = null;
        String viewModelChannelLogo = null;
        boolean viewModelLoading = false;
        OnItemClickedListenerImpl hostOnCategoryClicked = null;
        OnItemClickedListenerImpl1 hostOnShowClicked = null;
        OnClickListenerImpl hostOnCloseClicked = null;

        if ((dirtyFlags & 0x73L) != 0) {
            // Mask 0x63 covers initial, host, view model and categoryNames. The category list and
            // its click listener always go to setupRecyclerBinding together, so a change on either
            // side recomputes both.
            if ((dirtyFlags & 0x63L) != 0 && host != null) {
                    // read host::onCategoryClicked
                    if (mCategoryClickListener == null) {
                        mCategoryClickListener = new OnItemClickedListenerImpl();
                    }
                    // setValue points the reused stub at the current host; with a null host this
                    // block is skipped, the local stays null and the views below receive a null
                    // listener.
                    hostOnCategoryClicked = mCategoryClickListener.setValue(host);
            }
            if ((dirtyFlags & 0x53L) != 0 && host != null) {
                    // read host::onShowClicked
                    if (mShowClickListener == null) {
                        mShowClickListener = new OnItemClickedListenerImpl1();
                    }
                    hostOnShowClicked = mShowClickListener.setValue(host);
            }
            if ((dirtyFlags & 0x41L) != 0 && host != null) {
                    // read host::onCloseClicked
                    if (mCloseClickListener == null) {
                        mCloseClickListener = new OnClickListenerImpl();
                    }
                    hostOnCloseClicked = mCloseClickListener.setValue(host);
            }
        }
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: with only the loading bit 0x4 set, 0x4 & 0x46 is nonzero but masks 0x63,
            // 0x4a and 0x53 give zero, so only isLoading is read and only the progress layout is
            // updated.
            if ((dirtyFlags & 0x46L) != 0 && viewModel != null) {
                    // read viewModel::loading
                    viewModelLoading = viewModel.isLoading();
            }
            if ((dirtyFlags & 0x63L) != 0 && viewModel != null) {
                    // read viewModel::categoryNames
                    viewModelCategoryNames = viewModel.getCategoryNames();
            }
            if ((dirtyFlags & 0x4aL) != 0 && viewModel != null) {
                    // read viewModel::channelLogo
                    viewModelChannelLogo = viewModel.getChannelLogo();
            }
            if ((dirtyFlags & 0x53L) != 0 && viewModel != null) {
                    // read viewModel::shows
                    viewModelShows = viewModel.getShows();
            }
        }
        if ((dirtyFlags & 0x46L) != 0) {
            this.mboundView1.setLoading(viewModelLoading);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            BindingAdapters.setImageUrl(this.mboundView2, viewModelChannelLogo);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView3.setOnClickListener(hostOnCloseClicked);
        }
        // Alpha and scale effects are fixed for this layout, so they are applied only on the
        // initial binding.
        if ((dirtyFlags & 0x40L) != 0) {
            this.recyclerCategories.setAlphaEnabled(true);
            this.recyclerCategories.setScaleEnabled(true);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            // A null view model passes a null list here, and a null host passes a null click
            // listener.
            RecyclerDataBindingAdapters.setupRecyclerBinding(this.recyclerCategories, viewModelCategoryNames, mCategoryLayoutSelector, hostOnCategoryClicked, null, null, 0, null, 0, false);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            RecyclerDataBindingAdapters.setupRecyclerBinding(this.recyclerShows, viewModelShows, mShowLayoutSelector, hostOnShowClicked, null, null, 0, null, 0, false);
        }
    }
    // Listener Stub Implementations
    public static class OnItemClickedListenerImpl implements OnItemClickedListener {
        private VodTimeMachineController value;
        public OnItemClickedListenerImpl setValue(VodTimeMachineController value) {
            this.value = value;
            // Returns null for a null host; otherwise it returns this same reused instance.
            return value == null ? null : this;
        }

        @Override
        public void onItemClicked(View view, Object object, int position) {
            // Forwards to the host from the latest setValue; this stub serves the category list,
            // while OnItemClickedListenerImpl1 forwards show clicks to onShowClicked.
            this.value.onCategoryClicked(view, object, position);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener {
        private VodTimeMachineController value;
        public OnClickListenerImpl setValue(VodTimeMachineController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls the close handler of the host last set by setValue.
            this.value.onCloseClicked(arg0);
        }
    }
    public static class OnItemClickedListenerImpl1 implements OnItemClickedListener {
        private VodTimeMachineController value;
        public OnItemClickedListenerImpl1 setValue(VodTimeMachineController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onItemClicked(View view, Object object, int position) {
            this.value.onShowClicked(view, object, position);
        }
    }
    // callbacks
    @Override
    public final int _internalCallbackGetItemLayout(int sourceId, Object item) {
        // Unknown source ids yield 0, which is not a valid layout resource.
        switch (sourceId) {
            // Source id 1 is the show list selector, which gives every show row the VOD entry
            // layout; the item itself is never consulted.
            case 1: {
                return R.layout.item_time_machine_vod_entry;
            }
            // Source id 2 belongs to the category list selector.
            case 2: {
                return R.layout.item_time_machine_day_entry;
            }
        }
        return 0;
    }
}
