/*
 * Binds a recommendations screen, made of a progress container, a RecyclerView of shows and a text
 * view, to a host controller and a view model. Setting either variable, or a change reported by
 * one of them, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and recomputes only the values whose masks they hit. The
 * container's loading state follows loading or working, the text view gets whether the shows list
 * is empty, and the recycler gets the list, one fixed item layout and a click listener that
 * forwards to the host.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.common.ShowItemViewModel;
import com.cylatra.mobile.ui.util.BindingAdapters;

import java.util.List;

import net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters;

/**
 * Implements the layout-selector listener so that the recycler's layout lookups come back to this
 * binding through mCallback7.
 */
public class ControllerRecommendationsBindingImpl extends ControllerRecommendationsBinding implements com.cylatra.mobile.generated.callback.ItemLayoutSelector.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views kept only for
        // their ids, so mapBindings fills just the three tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView2;
    // variables
    @Nullable
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector mCallback7;
    /**
     * Created on the first pass that sees a non-null host and reused after that; later passes only
     * swap its target controller.
     */
    @Nullable
    private OnItemClickedListenerImpl mOnShowClickedListener;

    public ControllerRecommendationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three bound views into an array in the order the private
        // constructor reads it: container, recycler, then the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ControllerRecommendationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 holds the host and slot 1 the view
        // model, matching the slots used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the binding tags the layout put on these views, now that mapping has read them.
        this.container.setTag(null);
        this.mboundView2 = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerShows.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.cylatra.mobile.generated.callback.ItemLayoutSelector(this, 1);
        // Marks every input dirty so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x33, 0x3f, 0x2e, 0x32),
                // so it forces a full pass; plain assignment drops any pending bits, which that
                // full pass covers anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since the layout includes no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 and 132 are the variable ids for host and viewModel; any other id returns false so
        // the caller can tell the variable was not taken.
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.recommendations.RecommendationsController) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.recommendations.RecommendationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.cylatra.mobile.ui.recommendations.RecommendationsController Host) {
        // Moves observation in slot 0 from the old host to the new one, so later property changes
        // of this object arrive in onFieldChange case 0.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylatra.mobile.ui.recommendations.RecommendationsViewModel ViewModel) {
        // Same pattern for slot 1; bit 0x2 marks the view model itself as replaced.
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
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeHost((com.cylatra.mobile.ui.recommendations.RecommendationsController) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.recommendations.RecommendationsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(com.cylatra.mobile.ui.recommendations.RecommendationsController Host, int fieldId) {
        // Only id 0, the data binding id for a change to all properties, counts for the host;
        // other host properties feed no view, so they return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylatra.mobile.ui.recommendations.RecommendationsViewModel ViewModel, int fieldId) {
        // Each watched view model property sets its own bit: id 0 sets 0x2, 65 sets 0x4 and 142
        // sets 0x8, both inside the 0x2e mask for loading and working, and 114 sets 0x10, inside
        // the 0x33 and 0x32 masks for the shows list.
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
        else if (fieldId == 114) {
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
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.recommendations.RecommendationsController Host = mHost;
        com.cylatra.mobile.ui.recommendations.RecommendationsViewModel viewModel = mViewModel;
        net.zenvevik.autobind.adapters.OnItemClickedListener hostOnShowClickedListener = null;
        boolean viewModelLoading = false;
        List<ShowItemViewModel> viewModelShows = null;
        boolean viewModelShowsEmpty = false;
        boolean viewModelWorking = false;
        boolean viewModelLoadingOrWorking = false;

        // The listener is rebuilt when the host or view model is replaced (0x1, 0x2), when shows
        // change (0x10) or on a full pass (0x20), because it goes to the recycler together with
        // the list; with a null host it becomes null, since setValue returns null.
        if ((dirtyFlags & 0x33L) != 0) {
                    // read Host != null
                    hostOnShowClickedListener = (((Host) != null) ? (mOnShowClickedListener == null ? (mOnShowClickedListener = new OnItemClickedListenerImpl()) : mOnShowClickedListener).setValue(Host) : null);
        }
        // 0x3f covers every input bit, so this outer test only skips the reads when nothing
        // changed.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x2eL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.isLoading();
                        }
                        // 0x80 and 0x40 exist only in this local copy; they record which branch of
                        // "loading ? true : working" is live, so working is read only when loading
                        // is false.
                        if(viewModelLoading) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }
                if ((dirtyFlags & 0x33L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.shows
                            viewModelShows = viewModel.getShows();
                        }
                        // Example: with only 0x10 set (shows changed), both 0x33 and 0x32 match,
                        // so the list and its emptiness are re-read and the recycler and text view
                        // rebound, while the 0x2e container update is skipped. A null view model
                        // or list leaves empty false.
                        if((dirtyFlags & 0x32L) != 0) {
                                if (viewModelShows != null) {
                                    // read viewModel.shows.empty
                                    viewModelShowsEmpty = viewModelShows.isEmpty();
                                }
                        }
                }
        }
        // viewModel.working is only read when viewModel.loading is false
        if ((dirtyFlags & 0x40L) != 0) {
                // With a null view model, loading and working both stay false, so the container is
                // not put in loading state.
                if (viewModel != null) {
                    viewModelWorking = viewModel.isWorking();
                }
        }
        // Example: loading false and working true sets 0x40, working is read as true and the
        // container shows loading; loading true short-circuits to true with working left unread.
        if ((dirtyFlags & 0x2eL) != 0) {
                // read viewModel.loading ? true : viewModel.working
                viewModelLoadingOrWorking = viewModelLoading ? true : viewModelWorking;
        }
        // batch finished
        if ((dirtyFlags & 0x2eL) != 0) {
            this.container.setLoading(viewModelLoadingOrWorking);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setVisible(this.mboundView2, viewModelShowsEmpty);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // Hands the recycler the list, the fixed-layout selector and the host listener in one
            // call; the remaining arguments are fixed constants.
            RecyclerDataBindingAdapters.setupRecyclerBinding(this.recyclerShows, viewModelShows, mCallback7, hostOnShowClickedListener, null, null, 0, null, 0, true);
        }
    }
    // callback impls
    @Override
    public final int _internalCallbackGetItemLayout(int sourceId, Object item) {
        // Every item gets the same layout, whatever its source id.
        return R.layout.item_show_list_entry_recommendations;
    }
    // Listener Stub Implementations
    public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.adapters.OnItemClickedListener{
        /**
         * The controller that clicks go to; each pass replaces it instead of allocating a new
         * listener.
         */
        private com.cylatra.mobile.ui.recommendations.RecommendationsController value;
        /**
         * Returning null for a null controller lets the caller give the recycler no listener at
         * all.
         */
        public OnItemClickedListenerImpl setValue(com.cylatra.mobile.ui.recommendations.RecommendationsController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(android.view.View callbackArg_0, java.lang.Object callbackArg_1, int callbackArg_2) {
            // Passes its three arguments unchanged to the controller's onShowClicked.
            value.onShowClicked(callbackArg_0, callbackArg_1, callbackArg_2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
