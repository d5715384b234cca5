/*
 * Keeps the planned-recording row's views in step with its item, click listener and edit-mode
 * delegate by recording changes as bits and redrawing only what they affect. Unlike the whole-item
 * case, two specific item field notifications each get their own bit, so the title or the details
 * can be refreshed alone. Setters and observer callbacks only set bits and request a rebind.
 * executeBindings then snapshots the bits, reads the needed values and writes the views. The
 * constructor ends with invalidateAll, so the first pass fills every view.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemShowListEntryRecordingsPlannedBindingImpl extends ItemShowListEntryRecordingsPlannedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 item, 0x2 delegate, 0x4 listener, 0x8 item field 124, 0x10 item field 36, 0x20
     * delegate field 39, 0x40 full refresh; it starts with all bits set until invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView2;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView3;

    public ItemShowListEntryRecordingsPlannedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six view slots: 0 is the root, 1 the image, 2 and 3 the title and details texts, 4 the
        // info button and 5 the delete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemShowListEntryRecordingsPlannedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots, 0 for the item and 1 for the delegate, are filled by
        // updateRegistration in the setters.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            );
        this.btnDelete.setTag(null);
        this.btnInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x40 is part of every mask in executeBindings, so this one bit forces every view to be
     * rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
            setItem((com.cylatra.mobile.ui.recordings.planned.PlannedRecordingItemViewModel) variable);
        }
        else if (78 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (34 == variableId) {
            setDelegate((com.cylatra.mobile.ui.EditableShowListController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.cylatra.mobile.ui.recordings.planned.PlannedRecordingItemViewModel Item) {
        // Moves observer slot 0 onto the new item so its field notifications reach onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Not observed, so the buttons change listener only on a new setOnClick call.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public void setDelegate(@Nullable com.cylatra.mobile.ui.EditableShowListController Delegate) {
        updateRegistration(1, Delegate);
        this.mDelegate = Delegate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cylatra.mobile.ui.recordings.planned.PlannedRecordingItemViewModel) object, fieldId);
            case 1 :
                return onChangeDelegate((com.cylatra.mobile.ui.EditableShowListController) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 marks the whole item, 124 marks only the title path (bit 0x8) and 36 only the
     * details path (bit 0x10); any other field id is ignored and returns false.
     */
    private boolean onChangeItem(com.cylatra.mobile.ui.recordings.planned.PlannedRecordingItemViewModel Item, int fieldId) {
        // field id 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 39 sets bit 0x20, which feeds only the visibility blocks; other ids besides 0 are
     * ignored.
     */
    private boolean onChangeDelegate(com.cylatra.mobile.ui.EditableShowListController Delegate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the bits under the lock before reading, so changes made during this pass set new
        // bits and schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.cylatra.mobile.ui.recordings.planned.PlannedRecordingItemViewModel item = mItem;
        java.lang.String itemImageUrl = null;
        java.lang.String itemTitle = null;
        android.view.View.OnClickListener onClick = mOnClick;
        com.cylatra.mobile.ui.EditableShowListController delegate = mDelegate;
        java.lang.String itemDetails = null;
        boolean delegateEditModeActive = false;
        boolean editModeActive = false;

        // 0x59 is the union of the three item masks below, so no getter on the item is called when
        // only listener or delegate bits are set.
        if ((dirtyFlags & 0x59L) != 0) {


            // Example: if only item field 124 changed, dirtyFlags is 0x8, which matches 0x59 and
            // 0x49 but not 0x41 or 0x51, so only the title is re-read and rewritten.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
            }
            // The image URL is re-read only when the whole item changed or a full refresh is due,
            // never for the two field-specific bits.
            if ((dirtyFlags & 0x41L) != 0) {

                    if (item != null) {
                        // read item.imageUrl
                        itemImageUrl = item.getImageUrl();
                    }
            }
            // Mask 0x51 covers the whole item, item field 36 or a full refresh; a null item leaves
            // the details text null.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (item != null) {
                        // read item.details
                        itemDetails = item.getDetails();
                    }
            }
        }
        // Mask 0x62 covers delegate set, delegate field 39 or a full refresh; with no delegate,
        // delete gets false and info true.
        if ((dirtyFlags & 0x62L) != 0) {


                if (delegate != null) {
                    // read delegate.editModeActive
                    delegateEditModeActive = delegate.isEditModeActive();
                }


                // read !delegate.editModeActive
                editModeActive = !delegateEditModeActive;
        }

        // Both buttons share one listener, possibly null, rewritten on a listener change or full
        // refresh.
        if ((dirtyFlags & 0x44L) != 0) {

            this.btnDelete.setOnClickListener(onClick);
            this.btnInfo.setOnClickListener(onClick);
        }
        // Delete shows the edit-mode flag and info its negation, so the two always get opposite
        // values.
        if ((dirtyFlags & 0x62L) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.btnDelete, delegateEditModeActive);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.btnInfo, editModeActive);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setImageUrl(this.mboundView1, itemImageUrl);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDetails);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
        }
    }
}
