/*
 * Binds one FilterItemViewModel to a filter row. Its name goes to a text view, and its selected
 * flag both checks the CheckBox and marks the text view selected. setItem and the change callbacks
 * set bits in mDirtyFlags under the object lock; executeBindings snapshots and clears them, then
 * re-reads only what those bits reach. Bit 0x1 is the item or its field 0, 0x2 is item field 110,
 * and 0x4 is a full refresh.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.ui.channels.FilterItemViewModel;

import net.zenvevik.ui.views.ExTextView;

public class ItemChannelFilterEntryBindingImpl extends ItemChannelFilterEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are matched by id alone, so mapBindings fills all three slots from the
        // expression-bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ExTextView mboundView2;
    private long mDirtyFlags = -1L;

    public ItemChannelFilterEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChannelFilterEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, which updateRegistration(0, ...) uses for the item.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[1]
            );
        this.italianProviders.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ExTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both masks 0x5 and 0x7, so a full refresh rebinds both the
                // name and the selection.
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
            setItem((FilterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable FilterItemViewModel Item) {
        // The slot 0 listener routes item changes to onChangeItem; replacing the item moves the
        // listener to the new object.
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
                return onChangeItem((FilterItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(FilterItemViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 110) {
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
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.cylatra.mobile.ui.channels.FilterItemViewModel item = mItem;
        // Stays false when item is null, so a cleared row shows unchecked and unselected.
        boolean itemSelected = false;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    if (item != null) {
                        // read item.name
                        itemName = item.getName();
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    if (item != null) {
                        // read item.selected
                        itemSelected = item.isSelected();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.italianProviders, itemSelected);
            // The same boolean drives both the checkbox and the label's selected state, so the two
            // cannot disagree after a bind.
            this.mboundView2.setSelected(itemSelected);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null item leaves itemName null, and that null is passed to setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
    }
}
