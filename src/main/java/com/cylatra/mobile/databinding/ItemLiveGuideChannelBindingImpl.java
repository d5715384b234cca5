/*
 * Shows a channel's logo by watching the TvChannelViewModel item and passing its logo string to
 * BindingAdapters.setImageUrl for the layout's ImageView. setItem and the field-change callbacks
 * do no view work: they only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock. If any of the three bits is set, it rereads the logo
 * and rebinds the image. The constructor ends with invalidateAll, so the first pass always binds.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemLiveGuideChannelBindingImpl extends ItemLiveGuideChannelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemLiveGuideChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's two views into an array: index 0 is the FrameLayout
        // root and index 1 is the ImageView. The private constructor reads them by those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemLiveGuideChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the item, which setItem registers as local id 0 and
        // onFieldChange matches in case 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with bit 0x4 alone. That is still enough for a full
                // pass, because executeBindings tests the mask 0x7, which includes it.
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
        // Only this id is accepted; any other id leaves the binding unchanged and returns false,
        // so the caller can tell the variable was not taken.
        if (61 == variableId) {
            setItem((com.cylatra.mobile.ui.guide.TvChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylatra.mobile.ui.guide.TvChannelViewModel Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cylatra.mobile.ui.guide.TvChannelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cylatra.mobile.ui.guide.TvChannelViewModel Item, int fieldId) {
        // Field id 0 sets bit 0x1 and field id 66 sets bit 0x2. Any other change returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 66) {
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
            // Reading and clearing the flags in one locked step means a change that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.guide.TvChannelViewModel Item = mItem;
        java.lang.String itemLogo = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // With a null item, itemLogo stays null and setImageUrl is still called. Example:
                // setItem(null) sets bit 0x1; 0x1 & 0x7 is nonzero, so the image is rebound with a
                // null url.
                if (Item != null) {
                    // read Item.logo
                    itemLogo = Item.getLogo();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setImageUrl(this.mboundView1, itemLogo, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.logo
        flag 2 (0x4L): null
    flag mapping end*/
}
