/*
 * Binds a favorites screen, driving a loading frame, an empty-state text and a recycler list from
 * a host controller and a view model. Setters and change callbacks only OR bits into mDirtyFlags
 * under the instance lock and then request a rebind. executeBindings later snapshots and clears
 * those bits, reads the host and view model once, and writes only the views whose mask overlaps
 * the snapshot. The host supplies the item click target through a reusable listener wrapper, and
 * the row layout comes from the item layout selector callback.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;

public class ControllerFavoritesBindingImpl extends ControllerFavoritesBinding implements com.cylatra.mobile.generated.callback.ItemLayoutSelector.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final net.zenvevik.ui.views.ExTextView emptyText;
    @NonNull
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector mboundView2mrebitemLayoutSelector0;
    @Nullable
    private OnItemClickedListenerImpl mboundView2mrebonShowClickedAndroidxRecyclerViewRecyclerViewLayoutManagerOrientation;

    public ControllerFavoritesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three view slots from the root; the private constructor casts slot 0 to the
        // container, slot 1 to the recycler and slot 2 to the empty text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ControllerFavoritesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed objects, matching local field ids 0 (host) and 1 (view
        // model) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.container.setTag(null);
        this.emptyText = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.emptyText.setTag(null);
        this.recyclerShows.setTag(null);
        setRootTag(root);
        // listeners
        mboundView2mrebitemLayoutSelector0 = new com.cylatra.mobile.generated.callback.ItemLayoutSelector(this, 1);
        // Every mask tested in executeBindings includes 0x10, so the first pass after construction
        // writes all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, since 0x10 alone already passes every mask and
                // any other pending bits add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including a bit raised by an observed change that has not
     * been bound yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the variable id: 47 goes to setHost and 132 to setViewModel. Any other id
     * returns false, telling the caller the variable was not handled. An object of the wrong type
     * for a matched id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.favorites.FavoritesController) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.favorites.FavoritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable com.cylatra.mobile.ui.favorites.FavoritesController Host) {
        // Registering in slot 0 routes the host's later change notifications to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding under id 47, then schedules a rebind; the views
        // change only when executeBindings runs.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.cylatra.mobile.ui.favorites.FavoritesViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    /**
     * Routes an observed change by its registration slot: 0 is the host and 1 is the view model.
     * Any other slot returns false, meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHost((com.cylatra.mobile.ui.favorites.FavoritesController) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.favorites.FavoritesViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) marks the host dirty; any other host field id
     * returns false and is ignored.
     */
    private boolean onChangeHost(com.cylatra.mobile.ui.favorites.FavoritesController Host, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps view model change ids to narrower bits: 0 (the whole object) to 0x2, 65 to 0x4 and 114
     * to 0x8, which the flag mapping lists as loading and shows. Any other id returns false.
     */
    private boolean onChangeViewModel(com.cylatra.mobile.ui.favorites.FavoritesViewModel ViewModel, int fieldId) {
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
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoading = false;
        com.cylatra.mobile.ui.favorites.FavoritesController host = mHost;
        com.cylatra.mobile.ui.favorites.FavoritesViewModel viewModel = mViewModel;
        java.util.List<com.cylatra.mobile.ui.favorites.FavoriteShowItemViewModel> viewModelShows = null;
        net.zenvevik.autobind.adapters.OnItemClickedListener hostMboundView2MrebonShowClickedAndroidxRecyclerViewRecyclerViewLayoutManagerOrientation = null;
        boolean viewModelShowsIsEmpty = false;

        // Mask 0x1b covers host, view model, shows and invalidate-all, the same set that reruns
        // the recycler setup, so the listener is ready whenever that setup runs. With a null host
        // the listener stays null.
        if ((dirtyFlags & 0x1bL) != 0 && host != null) {
            // read host.onShowClicked
            if (mboundView2mrebonShowClickedAndroidxRecyclerViewRecyclerViewLayoutManagerOrientation == null) {
                mboundView2mrebonShowClickedAndroidxRecyclerViewRecyclerViewLayoutManagerOrientation = new OnItemClickedListenerImpl();
            }
            // setValue re-points the one cached wrapper at the current host instead of allocating
            // a new one each pass; because host is non-null here, it returns the wrapper itself.
            hostMboundView2MrebonShowClickedAndroidxRecyclerViewRecyclerViewLayoutManagerOrientation = mboundView2mrebonShowClickedAndroidxRecyclerViewRecyclerViewLayoutManagerOrientation.setValue(host);
        }

        // 0x1f is the union of all three view masks, so the view model is read only when at least
        // one view will be written.
        if ((dirtyFlags & 0x1fL) != 0) {



                // read viewModel.loading
                viewModelLoading = ((dirtyFlags & 0x16L) != 0) && (viewModel != null) ? viewModel.isLoading() : false;
                // read viewModel.shows
                viewModelShows = ((dirtyFlags & 0x1bL) != 0) ? (viewModel != null) ? viewModel.getShows() : null : null;


                // Emptiness is computed only under mask 0x1a, and a null list gives false. For
                // example, a shows-only change snapshots 0x8: 0x8 & 0x1a is nonzero, so the empty
                // text is updated, but 0x8 & 0x16 is zero, so the loading state is left alone.
                if((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.shows.empty
                    viewModelShowsIsEmpty = ((viewModelShows) != null) ? viewModelShows.isEmpty() : false;
                }
        }
        // Mask 0x16 covers the view model, its loading bit and invalidate-all; a null view model
        // passes false.
        if ((dirtyFlags & 0x16L) != 0) {

            this.container.setLoading(viewModelLoading);
        }
        // A null shows list passes false here, the same value a non-empty list gives.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.emptyText, viewModelShowsIsEmpty);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Passes the shows list, the shared layout selector, the host click listener (null
            // when there is no host) and the host itself; the remaining arguments are fixed
            // constants.
            net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupRecyclerBinding(this.recyclerShows, viewModelShows, mboundView2mrebitemLayoutSelector0, hostMboundView2MrebonShowClickedAndroidxRecyclerViewRecyclerViewLayoutManagerOrientation, host, null, 0, null, 0, true);
        }
    }
    /**
     * Implements the ItemLayoutSelector.Listener callback; this binding handed itself to the
     * selector in the constructor.
     */
    @Override
    public final int _internalCallbackGetItemLayout(int sourceId, @NonNull Object item) {
        // Every row uses one layout; sourceId and item are ignored.
        return R.layout.item_show_list_entry_favorites;
    }
    /**
     * Holds one host, so the same listener object can be re-pointed at each rebind.
     */
    public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.adapters.OnItemClickedListener{
        private com.cylatra.mobile.ui.favorites.FavoritesController value;
        public OnItemClickedListenerImpl setValue(com.cylatra.mobile.ui.favorites.FavoritesController value) {
            this.value = value;
            // Returning null for a null host makes the caller pass no listener at all, rather than
            // a wrapper with nothing to forward to.
            return (value == null) ? null : this;
        }
        @Override
        public void onItemClicked(View view, Object item, int position) {
            value.onShowClicked(view, item, position);
        }
    }
    /**
     * Starts with every bit set, but the constructor body runs after this initializer, and its
     * invalidateAll call replaces the value with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel.shows
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
