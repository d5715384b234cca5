/*
 * Binds one recommendations row: the heading shows the list title from a
 * RecommendationsListViewModel, and the row's RecyclerView is set up with a layout selector that
 * gives every entry the item_recommendations layout. setItem marks only the title as dirty, while
 * the RecyclerView setup runs only on a full invalidate, which the constructor triggers. The dirty
 * word is guarded by synchronized(this) and is snapshotted and cleared at the start of each bind.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylatra.mobile.R;
import com.cylatra.mobile.generated.callback.ItemLayoutSelector;
import com.cylatra.mobile.models.RecommendationsList;
import com.cylatra.mobile.ui.recommendations2.RecommendationsListViewModel;

import java.util.Collection;

import net.zenvevik.autobind.adapters.OnItemClickedListener;
import net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters;

/**
 * Also acts as the listener for its own layout selector, answering which layout each list entry
 * uses.
 */
public class ItemRecommendationsRowBindingImpl extends ItemRecommendationsRowBinding implements ItemLayoutSelector.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are located by id; all three binding slots are filled from the layout's binding
        // tags.
        sViewsWithIds = null;
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows the word to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector mCallback4;

    public ItemRecommendationsRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRecommendationsRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields the view model is not observed, so its property changes never
        // cause a rebind; only setItem or invalidateAll refreshes the row.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rowItems.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Must exist before the first bind, which passes it to the RecyclerView setup.
        mCallback4 = new ItemLayoutSelector(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit: it alone triggers the RecyclerView setup, and it
                // also refreshes the title.
                mDirtyFlags = 0x2L;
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
        if (61 == variableId) {
            setItem((RecommendationsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable RecommendationsListViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 refreshes only the title, so the RecyclerView keeps its existing setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String listTitle = null;
        RecommendationsListViewModel item = mItem;
        RecommendationsList list = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // A null model or a null list leaves the title null, which clears the heading.
                list = item.getList();
            }
            if (list != null) {
                listTitle = list.getTitle();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // No item collection or click listener is passed here; the layout selector is the only
            // callback supplied.
            RecyclerDataBindingAdapters.setupRecyclerBinding(rowItems, (Collection) null, mCallback4, (OnItemClickedListener) null, null, null, 0, null, 0, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, listTitle);
        }
    }
    // Listener Stub Implementations

    @Override
    public final int _internalCallbackGetItemLayout(int sourceId, Object item) {
        // Every item, whatever its source id, gets the same card layout.
        final int itemLayout = R.layout.item_recommendations;
        return itemLayout;
    }

}
