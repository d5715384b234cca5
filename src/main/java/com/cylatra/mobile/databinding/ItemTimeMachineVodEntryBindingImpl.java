/*
 * Concrete binding for a VOD time-machine row. It shows the item's title and image, drives the
 * visibility of mboundView1 from the item's selected state, and attaches the click listener to the
 * image button. setItem registers the item for property callbacks; those callbacks and both
 * setters set bits in mDirtyFlags under the lock and request a rebind. executeBindings then clears
 * the bits and updates only the views whose masks intersect them. A null item gives null text, a
 * null image URL and false for selected.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTimeMachineVodEntryBindingImpl extends ItemTimeMachineVodEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView4;

    public ItemTimeMachineVodEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views at indices 0 to 4, with no included layouts and no views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTimeMachineVodEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observed item; no buttons are exposed publicly here, unlike the
        // other entry binding.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (net.zenvevik.ui.views.ExTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and is part of every mask in executeBindings, so
                // the first pass sets all four bound views.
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
        // 61: item, 78: onClick
        if (61 == variableId) {
            setItem((com.cylatra.mobile.ui.timemachine.vod.VodTimeMachineShowViewModel) variable);
        }
        else if (78 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylatra.mobile.ui.timemachine.vod.VodTimeMachineShowViewModel Item) {
        // Moves the property-change subscription of local field 0 to the new item, so its selected
        // and imageUrl changes reach onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Not observed; only this setter marks 0x2, which guards the listener update.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item; returning true asks the library for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cylatra.mobile.ui.timemachine.vod.VodTimeMachineShowViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cylatra.mobile.ui.timemachine.vod.VodTimeMachineShowViewModel Item, int fieldId) {
        // whole item
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // item.selected
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // item.imageUrl
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other properties, the title included, cause no rebind; the title is re-read only on
        // setItem, a whole-item callback or a full refresh, since its mask 0x11 has no title bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set during the pass schedule another pass
            // instead of being dropped.
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.timemachine.vod.VodTimeMachineShowViewModel item = mItem;
        java.lang.String itemTitle = null;
        android.view.View.OnClickListener onClick = mOnClick;
        boolean itemSelected = false;
        java.lang.String itemImageUrl = null;

        // 0x1d is every bit except onClick 0x2, so a change to the listener alone reads nothing
        // from the item.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x11L) != 0) {
                        if (item != null) {
                            // read item.title
                            itemTitle = item.getTitle();
                        }
            }
            // For example, an imageUrl callback sets 0x8. Because 0x8 & 0x19 is nonzero, the URL
            // is re-read and applied, while 0x8 & 0x11 and 0x8 & 0x15 are zero, so the title and
            // selected views are left alone.
            if ((dirtyFlags & 0x19L) != 0) {
                        if (item != null) {
                            // read item.imageUrl
                            itemImageUrl = item.getImageUrl();
                        }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                        if (item != null) {
                            // read item.selected
                            itemSelected = item.isSelected();
                        }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The visibility of mboundView1 follows selected, and it refreshes on the selected bit
            // 0x4, an item change or a full refresh.
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView1, itemSelected);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.cylatra.mobile.ui.util.BindingAdapters.setImageUrl(this.mboundView2, itemImageUrl);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The listener is set on the image button whenever onClick changes or on a full
            // refresh; a null listener is passed as is.
            this.mboundView3.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): onClick
        flag 2 (0x4L): item.selected
        flag 3 (0x8L): item.imageUrl
        flag 4 (0x10L): null
    flag mapping end*/
}
