/*
 * Keeps the downloaded-recording row's views in step with its three variables by recording each
 * change as a bit in mDirtyFlags. Only the affected views are redrawn, in executeBindings. The
 * setters and the change callbacks from the observed item and delegate only set bits and request a
 * rebind. The view writes happen later, in one pass that snapshots and clears the bits. The item
 * fills the image and both texts, the delegate's edit mode chooses between the delete and info
 * buttons, and one click listener serves all three buttons.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemShowListEntryRecordingsDownloadedBindingImpl extends ItemShowListEntryRecordingsDownloadedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 item set or changed as a whole, 0x2 delegate set or changed as a whole, 0x4 click
     * listener set, 0x8 delegate field 39 changed, 0x10 full refresh; it starts with all bits set
     * until the constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView3;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView4;

    public ItemShowListEntryRecordingsDownloadedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven view slots: 0 is the root, 1 the image, 2, 5 and 6 the play, info and delete
        // buttons, 3 and 4 the two text views; no view is found by id alone, hence the null id
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemShowListEntryRecordingsDownloadedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slot 0 for the item and slot 1 for the delegate, which setItem
        // and setDelegate fill through updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each view, so they no longer hold
        // binding markers.
        this.btnDelete.setTag(null);
        this.btnInfo.setTag(null);
        this.btnPlay.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (net.zenvevik.ui.views.ExTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-refresh bit; every mask in executeBindings includes 0x10, so the next
     * pass rewrites every view group.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any change bit is still waiting for executeBindings to consume it.
     */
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
            setItem((com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingItemViewModel) variable);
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

    public void setItem(@Nullable com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingItemViewModel Item) {
        // Moves observer slot 0 from the previous item to this one, so that whole-object
        // notifications from the new item reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The listener is not observed, so only a new setOnClick call changes the buttons'
        // listeners.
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

    /**
     * Called for objects in the observer slots; returning true marks the binding dirty, and
     * returning false ignores the notification.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingItemViewModel) object, fieldId);
            case 1 :
                return onChangeDelegate((com.cylatra.mobile.ui.EditableShowListController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingItemViewModel Item, int fieldId) {
        // field id 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Delegate notifications other than field ids 0 and 39 are ignored; 39 sets bit 0x8, which
     * feeds only the edit-mode visibility blocks.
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
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so a change that arrives mid-pass sets
        // fresh bits and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingItemViewModel item = mItem;
        android.view.View.OnClickListener onClick = mOnClick;
        com.cylatra.mobile.ui.EditableShowListController delegate = mDelegate;
        java.lang.String itemTitle = null;
        java.lang.String itemImageUrl = null;
        java.lang.String itemDetails = null;
        boolean delegateEditModeActive = false;
        boolean editModeActive = false;

        // Mask 0x11 means the item was set or a full refresh is due; with a null item all three
        // strings stay null and are still written to the views.
        if ((dirtyFlags & 0x11L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.details
                    itemDetails = item.getDetails();
                }
        }
        // Mask 0x1a means the delegate was set, delegate field 39 changed or a full refresh is
        // due; with a null delegate, delegateEditModeActive stays false and editModeActive becomes
        // true.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (delegate != null) {
                    // read delegate.editModeActive
                    delegateEditModeActive = delegate.isEditModeActive();
                }


                // read !delegate.editModeActive
                editModeActive = !delegateEditModeActive;
        }

        // Mask 0x14 means the listener was set or a full refresh is due; the same listener,
        // possibly null, goes to all three buttons.
        if ((dirtyFlags & 0x14L) != 0) {

            this.btnDelete.setOnClickListener(onClick);
            this.btnInfo.setOnClickListener(onClick);
            this.btnPlay.setOnClickListener(onClick);
        }
        // Delete and info always get opposite values: in edit mode delete gets true and info
        // false, otherwise, including when there is no delegate, delete gets false and info true.
        // The play button's visibility is never set here.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.btnDelete, delegateEditModeActive);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.btnInfo, editModeActive);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setImageUrl(this.mboundView1, itemImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemDetails);
        }
    }
}
