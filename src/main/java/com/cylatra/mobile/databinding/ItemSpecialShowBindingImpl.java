/*
 * Implements the item_special_show binding by picking the views out of the inflated tree and
 * tracking which variables changed in a dirty bit mask. Data is copied into the views when the
 * binding pass runs. Setters store the value, OR in their bit and request a rebind.
 * executeBindings snapshots and clears the mask under the object lock, then updates only the views
 * whose inputs changed. Bit 0x4 comes from invalidateAll and forces every view to refresh, as in
 * the first pass after construction.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;

public class ItemSpecialShowBindingImpl extends ItemSpecialShowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card is the only view looked up by id, at index 4 of the mapped array; the bound
        // views are cast from indexes 0 to 3.
        sViewsWithIds.put(R.id.image_container, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView2;

    public ItemSpecialShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's views into an array of 5 entries, one per index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSpecialShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tag is cleared once its view is found, and setRootTag then tags the root so the
        // binding can be recovered from it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.showName.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit so the first binding pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 lies inside both masks tested in executeBindings
                // (0x5 and 0x6), so all views rebind.
                mDirtyFlags = 0x4L;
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
        // Routes by variable id, 61 to setItem and 78 to setOnClick; any other id returns false so
        // the caller knows this layout has no such variable, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (61 == variableId) {
            setItem((com.cylatra.mobile.models.VodChannel.Video) variable);
        }
        else if (78 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.cylatra.mobile.models.VodChannel.Video Item) {
        this.mItem = Item;
        synchronized(this) {
            // The lock guards the mask against a concurrent executeBindings, which clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is registered as an observable, so no field change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter running during the pass sets its bit afresh
            // and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemInfoTitle = null;
        com.cylatra.mobile.models.VodChannel.Video item = mItem;
        java.lang.String itemInfoPictureUrl = null;
        com.cylatra.mobile.models.VodChannel.VideoInfo itemInfo = null;
        android.view.View.OnClickListener onClick = mOnClick;

        // Example: after setItem alone dirtyFlags is 0x1, so 0x1 & 0x5 is non-zero and image and
        // title refresh, while 0x1 & 0x6 is zero and the click listener is left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item or a null info leaves title and picture URL null, and those nulls
                // are still pushed to the views below.
                if (item != null) {
                    // read item.info
                    itemInfo = item.getInfo();
                }


                if (itemInfo != null) {
                    // read item.info.title
                    androidxDatabindingViewDataBindingSafeUnboxItemInfoTitle = itemInfo.getTitle();
                    // read item.info.pictureUrl
                    itemInfoPictureUrl = itemInfo.getPictureUrl();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setImageUrl(this.mboundView1, itemInfoPictureUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.showName, androidxDatabindingViewDataBindingSafeUnboxItemInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
