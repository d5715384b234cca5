/*
 * Drives the second recommendations screen from a Recommendations2Controller host and a
 * Recommendations2ViewModel. The view model's loading flag sets the container's loading state, and
 * the host's listEmpty value shows or hides the text view mboundView2. recommendationRows is
 * configured once with a layout selector that asks this class for each row's layout. Setters and
 * change events on either object set bits in mDirtyFlags and request a rebind, and executeBindings
 * applies only the updates whose masks match. The recycler setup runs only on a full pass, which
 * the constructor starts through invalidateAll.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.generated.callback.ItemLayoutSelector;
import com.cylatra.mobile.ui.util.BindingAdapters;

import java.util.Collection;

import net.zenvevik.autobind.adapters.OnItemClickedListener;
import net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters;

public class ControllerRecommendations2BindingImpl extends ControllerRecommendations2Binding implements ItemLayoutSelector.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, every bound view is located by tag: the container as root in slot 0, the
        // list in slot 1 and the text view in slot 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView2;
    // variables
    @NonNull
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector rowLayoutSelector;

    public ControllerRecommendations2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ControllerRecommendations2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the host and 1 for the view model, as used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.container.setTag(null);
        this.mboundView2 = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recommendationRows.setTag(null);
        setRootTag(root);
        // listeners
        rowLayoutSelector = new ItemLayoutSelector(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set by nothing but invalidateAll, which is why the recycler setup
                // guarded by it runs only on a full pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.recommendations2.Recommendations2Controller) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.recommendations2.Recommendations2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.cylatra.mobile.ui.recommendations2.Recommendations2Controller Host) {
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylatra.mobile.ui.recommendations2.Recommendations2ViewModel ViewModel) {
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
                return onChangeHost((com.cylatra.mobile.ui.recommendations2.Recommendations2Controller) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.recommendations2.Recommendations2ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(com.cylatra.mobile.ui.recommendations2.Recommendations2Controller Host, int fieldId) {
        // Field 0 means the whole host changed (0x1), while field 53 sets 0x4, the bit the mapping
        // gives to host.listEmpty. Both fall in mask 0x15 and refresh only the empty-state text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylatra.mobile.ui.recommendations2.Recommendations2ViewModel ViewModel, int fieldId) {
        // Field 0 sets 0x2 and field 65 sets 0x8, the viewModel.loading bit; both are in mask
        // 0x1a, so only the container's loading state follows.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.recommendations2.Recommendations2Controller Host = mHost;
        com.cylatra.mobile.ui.recommendations2.Recommendations2ViewModel ViewModel = mViewModel;
        boolean hostListEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = false;

        // Mask 0x15 matches the host bit, host.listEmpty or a full pass. Example: a listEmpty
        // change gives flags 0x4; 0x4 & 0x15 is 0x4, so visibility is recomputed, while 0x4 & 0x1a
        // is 0 and loading is left alone.
        if ((dirtyFlags & 0x15L) != 0) {



                // A null host leaves hostListEmpty false, which is what setVisible then receives.
                if (Host != null) {
                    // read host.listEmpty
                    hostListEmpty = Host.isListEmpty;
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {



                // Likewise, a null view model makes setLoading receive false.
                if (ViewModel != null) {
                    // read viewModel.loading
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = ViewModel.isLoading();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.container.setLoading(androidxDatabindingViewDataBindingSafeUnboxViewModelLoading);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            BindingAdapters.setVisible(this.mboundView2, hostListEmpty);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the row layout selector is supplied; the item collection and click listener are
            // passed as null, and this call is not repeated when the host or view model change.
            RecyclerDataBindingAdapters.setupRecyclerBinding(this.recommendationRows, (Collection) null, this.rowLayoutSelector, (OnItemClickedListener) null, null, null, 0, null, 0, false);
        }
    }
    // Listener Stub Implementations
    @Override
    public final int _internalCallbackGetItemLayout(int sourceId, Object item) {
        // Every row uses item_recommendations_row, whatever its source id or item.
        return  R.layout.item_recommendations_row;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): host.listEmpty
        flag 3 (0x8L): viewModel.loading
        flag 4 (0x10L): null
    flag mapping end*/
}
