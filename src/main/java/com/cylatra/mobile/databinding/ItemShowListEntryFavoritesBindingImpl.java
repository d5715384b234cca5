/*
 * Fills a favorites row from an item view model and an edit-mode controller: the image, title,
 * details, button visibility, record label and loading view. Setters and property-change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings then snapshots the bits,
 * recomputes only the values whose masks match, and writes them to the views. Bit 0x400 means a
 * full refresh and is part of every mask, so invalidateAll redraws everything.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.ui.views.ExButton;
import net.zenvevik.ui.views.ExImageView;
import net.zenvevik.ui.views.ExTextView;

public class ItemShowListEntryFavoritesBindingImpl extends ItemShowListEntryFavoritesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final ExImageView mboundView3;
    @NonNull
    private final ExTextView mboundView4;
    @NonNull
    private final ExTextView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final com.cylatra.mobile.ui.views.MaterialProgressView mboundView8;

    public ItemShowListEntryFavoritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots. Index 0 is the LinearLayout root, and the buttons sit at fixed indexes: 2
        // for play, 7 for record, 9 for info and 10 for delete.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemShowListEntryFavoritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the registration slots 0 and 1 that setItem and setDelegate
        // use.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[2]
            , (ExButton) bindings[7]
            );
        this.btnDelete.setTag(null);
        this.btnInfo.setTag(null);
        this.btnPlay.setTag(null);
        this.btnRecord.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ExImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ExTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ExTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.cylatra.mobile.ui.views.MaterialProgressView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Queues the first bind. With no item or delegate yet, every read value falls back to
        // false or null, so the label is Rec, delete gets setVisible false and info gets true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 alone gives a full refresh because every mask in executeBindings contains
                // it, so replacing pending bits loses nothing.
                mDirtyFlags = 0x400L;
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
        // Maps the three variable ids to their setters; an unknown id changes nothing and returns
        // false.
        if (61 == variableId) {
            setItem((com.cylatra.mobile.ui.favorites.FavoriteShowItemViewModel) variable);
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

    @Override
    public void setItem(@Nullable com.cylatra.mobile.ui.favorites.FavoriteShowItemViewModel Item) {
        // Moves the slot-0 change listener from the old item to the new one, so a replaced item's
        // property changes no longer mark this row dirty.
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
        this.mOnClick = OnClick;
        synchronized(this) {
            // The listener is not observable, so it needs no registration. Bit 0x4 triggers only
            // the block that assigns click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setDelegate(@Nullable com.cylatra.mobile.ui.EditableShowListController Delegate) {
        // Slot 1 holds the delegate's registration, so its property changes arrive in
        // onFieldChange with localFieldId 1.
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
        // Routes by registration slot: 0 is the item and 1 is the delegate. A true result means
        // the change touched a bound value and a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cylatra.mobile.ui.favorites.FavoriteShowItemViewModel) object, fieldId);
            case 1 :
                return onChangeDelegate((com.cylatra.mobile.ui.EditableShowListController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cylatra.mobile.ui.favorites.FavoriteShowItemViewModel Item, int fieldId) {
        // Field id 0 is handled like a new item and sets 0x1. Each other listed id sets the bit of
        // a single property. For example, 48 sets 0x8, which only the image mask 0x409 contains,
        // so only the image is set again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // An id not listed here sets no bit and returns false, so no rebind follows.
        return false;
    }
    private boolean onChangeDelegate(com.cylatra.mobile.ui.EditableShowListController Delegate, int fieldId) {
        // Field id 0 marks the whole delegate (0x2). The one other handled id sets 0x200, which
        // only the edit-mode mask 0x602 contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared inside one lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.favorites.FavoriteShowItemViewModel item = mItem;
        java.lang.String itemImageUrl = null;
        java.lang.String itemDetails = null;
        boolean editModeActiveInverse = false;
        boolean itemPlayable = false;
        boolean itemRecommendation = false;
        android.view.View.OnClickListener onClick = mOnClick;
        com.cylatra.mobile.ui.EditableShowListController delegate = mDelegate;
        android.text.SpannableString itemTitle = null;
        boolean recordingPlanned = false;
        java.lang.String recordLabelItemRecordingPlannedRecordStopRec = null;
        boolean loading = false;
        boolean editModeActive = false;
        boolean itemRecordable = false;

        // 0x481 means a full refresh, a new item or a recordingPlanned change. With a null item,
        // recordingPlanned stays false and the label becomes Rec.
        if ((dirtyFlags & 0x481L) != 0) {
            if (item != null) {
                // read item.recordingPlanned
                recordingPlanned = item.isRecordingPlanned();
            }
            if((dirtyFlags & 0x481L) != 0) {
                if(recordingPlanned) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read item.recordingPlanned ? Stop : Rec
                recordLabelItemRecordingPlannedRecordStopRec = recordingPlanned ? "Stop" : "Rec";
        }
        if ((dirtyFlags & 0x409L) != 0) {
            if (item != null) {
                // read item.imageUrl
                itemImageUrl = item.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x501L) != 0) {
            if (item != null) {
                // read item.loading
                loading = item.isLoading();
            }
        }
        if ((dirtyFlags & 0x421L) != 0) {
            if (item != null) {
                // read item.details
                itemDetails = item.getDetails();
            }
        }
        // Playable and recommendation have no bits of their own in the flag mapping, so they are
        // read again only for a new item or a full refresh (mask 0x401).
        if ((dirtyFlags & 0x401L) != 0) {
            if (item != null) {
                // read item.playable
                itemPlayable = item.isPlayable();
                // read item.recommendation
                itemRecommendation = item.isRecommendation();
            }
        }
        if ((dirtyFlags & 0x411L) != 0) {
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x441L) != 0) {
            if (item != null) {
                // read item.recordable
                itemRecordable = item.isRecordable();
            }
        }
        // 0x602 means a full refresh, a new delegate or an editModeActive change. A null delegate
        // counts as edit mode off, and info always gets the opposite flag to delete.
        if ((dirtyFlags & 0x602L) != 0) {
            if (delegate != null) {
                // read delegate.editModeActive
                editModeActive = delegate.isEditModeActive();
            }


                // read !delegate.editModeActive
                editModeActiveInverse = !editModeActive;
        }

        if ((dirtyFlags & 0x481L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRecord, recordLabelItemRecordingPlannedRecordStopRec);
        }
        // The same listener goes to all four buttons, so setting a new one replaces the handler on
        // each at once.
        if ((dirtyFlags & 0x404L) != 0) {
            this.btnDelete.setOnClickListener(onClick);
            this.btnInfo.setOnClickListener(onClick);
            this.btnPlay.setOnClickListener(onClick);
            this.btnRecord.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.btnDelete, editModeActive);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.btnInfo, editModeActiveInverse);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.btnPlay, itemPlayable);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView3, itemRecommendation);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            // One loading flag drives three calls: setInvisible on the record button, then
            // setLoading and setVisible on the progress view.
            com.cylatra.mobile.ui.util.BindingAdapters.setInvisible(this.btnRecord, loading);
            this.mboundView8.setLoading(loading);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView8, loading);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            com.cylatra.mobile.ui.util.BindingAdapters.setImageUrl(this.mboundView1, itemImageUrl);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemTitle);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemDetails);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            // The FrameLayout's visibility follows recordable, which is read again only for a new
            // item, a full refresh or a recordable change (mask 0x441).
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView6, itemRecordable);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x400,
     * which still matches every mask.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): delegate
        flag 2 (0x4L): onClick
        flag 3 (0x8L): item.imageUrl
        flag 4 (0x10L): item.title
        flag 5 (0x20L): item.details
        flag 6 (0x40L): item.recordable
        flag 7 (0x80L): item.recordingPlanned
        flag 8 (0x100L): item.loading
        flag 9 (0x200L): delegate.editModeActive
        flag 10 (0x400L): null
    flag mapping end*/
}
