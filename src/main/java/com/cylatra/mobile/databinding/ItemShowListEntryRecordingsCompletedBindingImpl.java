/*
 * Binds one completed-recording row to a CompletedRecordingItemViewModel, a click listener and an
 * EditableShowListController. The item and the delegate are observed as local fields 0 and 1, and
 * their setters or property callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, reads item and delegate state only where a mask
 * matches, and derives branch bits on its local copy: 0x100 and 0x200 for idle, 0x400 and 0x800
 * for edit mode. Those branch bits limit reading isCanceled and isPremiumUser to the cases where
 * they can change the result. The delegate's edit mode decides which controls show, and the item's
 * download state drives the icons, status text and progress bar.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylatra.mobile.R;

public class ItemShowListEntryRecordingsCompletedBindingImpl extends ItemShowListEntryRecordingsCompletedBinding  {

    /**
     * There are no included layouts and no id-only views, so all views come from the tag-indexed
     * bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The row keeps views 0, 1, 3, 4 and 6 through 12 here; indices 2, 5, 13 and 14 go to the
     * superclass as btnPlay, btnToggleDownload, btnInfo and btnDelete.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView12;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView3;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // dirty bits: 0x1 item, 0x2 delegate, 0x4 onClick, 0x8-0x40 properties, 0x80 full rebind
    private long mDirtyFlags = -1L;
    public ItemShowListEntryRecordingsCompletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 15 tagged views, indexed 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemShowListEntryRecordingsCompletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves slot 0 for the item and slot 1 for the delegate, the
        // two observable variables.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.btnDelete.setTag(null);
        this.btnInfo.setTag(null);
        this.btnPlay.setTag(null);
        this.btnToggleDownload.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (net.zenvevik.ui.views.ExTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (net.zenvevik.ui.views.ExTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // This replaces the initial -1 flags with the full-rebind bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every data mask in executeBindings and is the only bit that
                // applies the tablet check.
                mDirtyFlags = 0x80L;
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
        // 61: item, 78: onClick, 34: delegate
        if (61 == variableId) {
            setItem((com.cylatra.mobile.ui.recordings.completed.CompletedRecordingItemViewModel) variable);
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
    public void setItem(@Nullable com.cylatra.mobile.ui.recordings.completed.CompletedRecordingItemViewModel Item) {
        // The new item is registered in slot 0 before it is stored, and a null item removes the
        // observation so item-derived values fall back to their defaults.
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
        // The listener is only stored; bit 0x4 is tested only by the 0x84 mask, which reassigns
        // all four listeners.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setDelegate(@Nullable com.cylatra.mobile.ui.EditableShowListController Delegate) {
        // Registering the controller in slot 1 routes its editModeActive changes to
        // onChangeDelegate. Bit 0x2 feeds the 0xc3 and 0xc2 masks.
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
        // Slot 0 is the item and slot 1 the delegate; any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cylatra.mobile.ui.recordings.completed.CompletedRecordingItemViewModel) object, fieldId);
            case 1 :
                return onChangeDelegate((com.cylatra.mobile.ui.EditableShowListController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cylatra.mobile.ui.recordings.completed.CompletedRecordingItemViewModel Item, int fieldId) {
        // fieldId 0 means every property changed, so the whole item bit is set; a true return asks
        // the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // title
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // details
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // downloadProgress
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Other item properties return false, so they cause no rebind.
        return false;
    }
    private boolean onChangeDelegate(com.cylatra.mobile.ui.EditableShowListController Delegate, int fieldId) {
        // A full-change report from the delegate marks the delegate bit, which re-reads
        // editModeActive.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // editModeActive
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes arriving during the pass set
        // new bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isIdle = false;
        java.lang.String details = null;
        android.view.View.OnClickListener onClick = mOnClick;
        com.cylatra.mobile.ui.recordings.completed.CompletedRecordingItemViewModel item = mItem;
        boolean downloading = false;
        boolean editModeInactive = false;
        boolean isCanceled = false;
        com.cylatra.mobile.ui.EditableShowListController delegate = mDelegate;
        java.lang.String image = null;
        boolean editModeActive = false;
        java.lang.String downloadStatusText = null;
        boolean failed = false;
        java.lang.String title = null;
        int downloadProgress = 0;
        boolean pending = false;
        boolean isPremiumUser = false;
        boolean isDownloaded = false;
        boolean downloadToggleVisible = false;

        // 0xb9 combines full 0x80, downloadProgress 0x20, details 0x10, title 0x8 and item 0x1, so
        // a delegate-only change skips every item read.
        if ((dirtyFlags & 0xb9L) != 0) {


            // Image, the status flags and the status text have no property bits. They refresh only
            // when the item is replaced, reports fieldId 0, or a full rebind runs.
            if ((dirtyFlags & 0x81L) != 0) {
                    if (item != null) {
                        image = item.getImageUrl();
                        pending = item.isPending();
                        downloadStatusText = item.getDownloadStatusText();
                        isDownloaded = item.isDownloaded();
                        isIdle = item.isIdle();
                        failed = item.isFailed();
                        downloading = item.isDownloading();
                    }
                if((dirtyFlags & 0x81L) != 0) {
                    // Records idle (0x200) or not idle (0x100) on the local copy; the 0x900 block
                    // uses 0x100 to decide whether isCanceled must be read.
                    if(isIdle) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (item != null) {
                        downloadProgress = item.getDownloadProgress();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (item != null) {
                        title = item.getTitle();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (item != null) {
                        details = item.getDetails();
                    }
            }
        }
        // 0xc3 includes item 0x1 besides delegate 0x2 and editModeActive 0x40, because
        // downloadToggleVisible also needs isPremiumUser from the item. A null delegate leaves
        // editModeActive false, so the row acts as outside edit mode.
        if ((dirtyFlags & 0xc3L) != 0) {


                if (delegate != null) {
                    editModeActive = delegate.isEditModeActive();
                }

                editModeInactive = !editModeActive;
            if((dirtyFlags & 0xc3L) != 0) {
                // Sets 0x800 when edit mode is inactive and 0x400 when it is active, again only on
                // the local copy.
                if(editModeInactive) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // 0x900 tests not idle (0x100) or edit mode inactive (0x800). Both bits exist only if the
        // item or delegate block above ran.
        if ((dirtyFlags & 0x900L) != 0) {

            // canceled is only needed when the item is not idle
            if ((dirtyFlags & 0x100L) != 0) {

                    if (item != null) {
                        isCanceled = item.isCanceled();
                    }
            }
            // premium status is only needed outside edit mode
            if ((dirtyFlags & 0x800L) != 0) {

                    if (item != null) {
                        isPremiumUser = item.isPremiumUser();
                    }
            }
        }
        if ((dirtyFlags & 0x81L) != 0) {


                // Every idle item shows the canceled icon. An idle item sets 0x200, skips reading
                // isCanceled, and is forced true here; a non-idle canceled item reads true, and a
                // non-idle, non-canceled item stays false.
                if (isIdle) {
                    isCanceled = true;
                }
        }
        if ((dirtyFlags & 0xc3L) != 0) {

                // In edit mode the toggle is hidden whatever the user status. Outside edit mode it
                // follows isPremiumUser: editModeActive false with a premium user gives true, and
                // a null item leaves isPremiumUser false.
                downloadToggleVisible = editModeInactive ? isPremiumUser : false;
        }
        // 0xc2 leaves out item 0x1, because delete and info visibility depend only on the
        // delegate. btnDelete shows in edit mode and btnInfo outside it, never both.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.btnDelete, editModeActive);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.btnInfo, editModeInactive);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // All four controls share one listener instance.
            this.btnDelete.setOnClickListener(onClick);
            this.btnInfo.setOnClickListener(onClick);
            this.btnPlay.setOnClickListener(onClick);
            this.btnToggleDownload.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.btnToggleDownload, downloadToggleVisible);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The tablet resource does not change with the bound data, so it is applied only on a
            // full rebind.
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView12, this.mboundView12.getResources().getBoolean(R.bool.tablet));
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, title);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // This whole group comes from the values read together under 0x81, so it is rewritten
            // only when those values can have changed.
            com.cylatra.mobile.ui.util.BindingAdapters.setImageUrl(this.mboundView1, image);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView10, isDownloaded);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView11, failed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, downloadStatusText);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView6, downloading);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView8, pending);
            // mboundView9 uses isCanceled after the idle override above.
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView9, isCanceled);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, details);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The progress value comes from getDownloadProgress and defaults to 0 when the item is
            // null.
            this.mboundView7.setProgress(downloadProgress);
        }
    }
}
