/*
 * Binds a SpecialsController and a SpecialsViewModel to the controller_specials layout: the view
 * model's loading flag drives the ProgressFrameLayout root, and its channels list fills
 * specialsList with item_specials rows whose clicks go to the host's onSpecialClicked. The two
 * setters and change events on the host (slot 0) or the view model (slot 1) only set bits in
 * mDirtyFlags and request a rebind. executeBindings clears the bits and runs each part only when
 * its mask is hit: 0x16 for loading, 0x1b for the list and click listener.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;

public class ControllerSpecialsBindingImpl extends ControllerSpecialsBinding implements com.cylatra.mobile.generated.callback.ItemLayoutSelector.Listener {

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
    private final net.zenvevik.progresslayouts.ProgressFrameLayout mboundView0;
    @NonNull
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector mCallback6;
    // listeners
    private OnItemClickedListenerImpl mHostOnSpecialClickedNetMreadyAutobindAdaptersOnItemClickedListener;

    public ControllerSpecialsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of views collected, the root and specialsList, both found through their
        // tags since no id table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ControllerSpecialsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root is the view whose loading state is bound, so it is kept as a field.
        this.mboundView0 = (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.specialsList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.cylatra.mobile.generated.callback.ItemLayoutSelector(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and lies in every mask executeBindings tests (0x1b,
                // 0x1f, 0x16), so the first pass applies both loading and the list.
                mDirtyFlags = 0x10L;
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
        // 47 selects host and 132 selects viewModel; any other id returns false and changes
        // nothing.
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.specials.SpecialsController) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.specials.SpecialsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable com.cylatra.mobile.ui.specials.SpecialsController Host) {
        // Host listens in slot 0 and sets bit 0x1; setViewModel below uses slot 1 and bit 0x2,
        // matching the onFieldChange cases.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.cylatra.mobile.ui.specials.SpecialsViewModel ViewModel) {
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
                return onChangeHost((com.cylatra.mobile.ui.specials.SpecialsController) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.specials.SpecialsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(com.cylatra.mobile.ui.specials.SpecialsController Host, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 marks the whole view model (0x2); 65 sets 0x4 and 27 sets 0x8, the bits the flag map
     * gives to viewModel.loading and viewModel.channels. Other fields return false and schedule
     * nothing.
     */
    private boolean onChangeViewModel(com.cylatra.mobile.ui.specials.SpecialsViewModel ViewModel, int fieldId) {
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
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock means a change during this pass
            // gets a rebind of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.specials.SpecialsController host = mHost;
        boolean viewModelLoading = false;
        java.util.List<com.cylatra.mobile.ui.specials.VodChannelViewModel> viewModelChannels = null;
        com.cylatra.mobile.ui.specials.SpecialsViewModel viewModel = mViewModel;
        net.zenvevik.autobind.adapters.OnItemClickedListener hostOnSpecialClickedNetMreadyAutobindAdaptersOnItemClickedListener = null;

        // 0x1b is host, viewModel, channels or full refresh. A host change (0x1) passes here but
        // misses 0x16, so the list and listener are refreshed while loading is left alone.
        if ((dirtyFlags & 0x1bL) != 0) {



                if (host != null) {
                    // read host::onSpecialClicked
                    hostOnSpecialClickedNetMreadyAutobindAdaptersOnItemClickedListener = ((mHostOnSpecialClickedNetMreadyAutobindAdaptersOnItemClickedListener == null) ? (mHostOnSpecialClickedNetMreadyAutobindAdaptersOnItemClickedListener = new OnItemClickedListenerImpl()) : mHostOnSpecialClickedNetMreadyAutobindAdaptersOnItemClickedListener).setValue(host);
                }
        }
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x16 is viewModel, loading or full refresh. A loading-only change (0x4) gives
                // 0x4 & 0x1b = 0, so only setLoading runs and the list adapter is not touched.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.isLoading();
                        }
                }
                if ((dirtyFlags & 0x1bL) != 0) {

                        // A null view model leaves channels null, and that null is what
                        // setupRecyclerBinding receives.
                        if (viewModel != null) {
                            // read viewModel.channels
                            viewModelChannels = viewModel.channels;
                        }
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Gets false when the view model is null, because viewModelLoading keeps its default.
            this.mboundView0.setLoading(viewModelLoading);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Only the list, layout selector and click listener vary; the other arguments are
            // fixed.
            net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupRecyclerBinding(this.specialsList, viewModelChannels, mCallback6, hostOnSpecialClickedNetMreadyAutobindAdaptersOnItemClickedListener, null, null, 0, null, 0, false);
        }
    }
        // callback impl for adapters.ItemLayoutSelector
    @Override
    public final int _internalCallbackGetItemLayout(int sourceId, java.lang.Object item) {
        // The same layout is used for every item.
        return R.layout.item_specials;
    }
    // callback impls
    public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.adapters.OnItemClickedListener {
        private com.cylatra.mobile.ui.specials.SpecialsController value;
        public OnItemClickedListenerImpl setValue(com.cylatra.mobile.ui.specials.SpecialsController value) {
            // Returns null rather than itself for a null controller, so no listener is handed out
            // without a target.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(android.view.View view, java.lang.Object item, int position) {
            // Passes view, item and position through to the host unchanged.
            this.value.onSpecialClicked(view, item, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel.channels
        flag 4 (0x10L): null
    flag mapping end*/
}
