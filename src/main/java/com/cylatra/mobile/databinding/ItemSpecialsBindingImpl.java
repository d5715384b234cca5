/*
 * Implements the item_specials binding, which shows the model's logo in a single ImageView.
 * setItem stores the model and registers it in observable slot 0, so property changes on the model
 * come back through onFieldChange and mark the binding dirty. executeBindings takes and clears the
 * dirty mask under the lock, reads the logo, and hands it to BindingAdapters.setImageUrl when any
 * bit is set.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSpecialsBindingImpl extends ItemSpecialsBinding {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemSpecialsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, the 2-slot array from mapBindings holds just the root layout and the
        // image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSpecialsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, matching the single updateRegistration(0, ...) call in setItem.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 test, so the first pass after construction loads the
                // logo.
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
        if (61 == variableId) {
            setItem((com.cylatra.mobile.ui.specials.VodChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.cylatra.mobile.ui.specials.VodChannelViewModel Item) {
        // Registering before storing moves the change listener from any previous model to the new
        // one; with null the old registration is just dropped.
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
                return onChangeItem((com.cylatra.mobile.ui.specials.VodChannelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cylatra.mobile.ui.specials.VodChannelViewModel Item, int fieldId) {
        // fieldId 0 means the whole model changed and sets 0x1, 66 sets 0x2, which the flag
        // mapping labels item.logo, and any other id returns false so no rebind follows.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a change reported mid-pass as a fresh bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemLogo = null;
        com.cylatra.mobile.ui.specials.VodChannelViewModel item = mItem;

        // 0x7 covers the item, logo and full-refresh bits, so any of them reloads the image; with
        // a null item the URL stays null and is still passed on.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.logo
                    androidxDatabindingViewDataBindingSafeUnboxItemLogo = item.getLogo();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setImageUrl(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxItemLogo);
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
