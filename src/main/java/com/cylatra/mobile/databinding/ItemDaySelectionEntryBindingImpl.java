/*
 * Shows one day choice as a single text view carrying the day's name and a selected state. setItem
 * observes the DaySelectionItem and sets dirty bit 0x1, and a notified change to its selected
 * property sets 0x2. executeBindings takes and clears the bits under the lock, rewrites the name
 * only for a new item or a full refresh, and reapplies selection on every pass.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.ui.common.DaySelectionItem;

import net.zenvevik.ui.views.ExTextView;

public class ItemDaySelectionEntryBindingImpl extends ItemDaySelectionEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ExTextView mboundView0;
    /**
     * Bits are 0x1 item, 0x2 selected, 0x4 full refresh from invalidateAll, which overwrites this
     * -1 start value in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemDaySelectionEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemDaySelectionEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (ExTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 61, the item, is accepted; any other id returns false without changing anything.
        boolean variableSet = true;
        // 61: item
        if (61 == variableId) {
            setItem((DaySelectionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable DaySelectionItem Item) {
        // Registers the item as observed local field 0, so its property notifications reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((DaySelectionItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(DaySelectionItem Item, int fieldId) {
        // Id 0 is handled like a new item, while 110 touches only the selection bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 110) {
            // item.selected
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bits inside the lock means a change during this pass schedules another pass
        // rather than being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        boolean itemSelected = false;
        com.cylatra.mobile.ui.common.DaySelectionItem item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 0x5 covers a new item or a full refresh; a selection-only change (0x2) leaves
            // the text alone.
            if (((dirtyFlags & 0x5L) != 0)) {

                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
            }

            // A null item yields a null name and an unselected row.
            if (item != null) {
                // read item.selected
                itemSelected = item.isSelected();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setSelected(itemSelected);
        }
    }
}
