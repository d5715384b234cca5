/*
 * Binds one show-list row to a ShowItemViewModel and a click listener. The setters and the
 * observed item's property callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, reads only the item getters whose bits are set, and pushes
 * the values into the row's image, texts, buttons and progress view. The item is observed as local
 * field 0, so its changes reach onChangeItem through onFieldChange, while the listener is only
 * stored. Every access to mDirtyFlags happens under the instance lock, and the constructor ends
 * with invalidateAll so the first pass applies every value.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemShowListEntryRecommendationsBindingImpl extends ItemShowListEntryRecommendationsBinding  {

    /**
     * Both static tables are null: there are no included layouts and no views looked up by id
     * alone, so every view here comes from the tag-indexed bindings array.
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
     * The row keeps views 0, 1, 3, 4, 5, 6 and 8 of the bindings array here; indices 2, 7 and 9
     * become btnPlay, btnRecord and btnInfo in the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final net.zenvevik.ui.views.ExImageView mboundView1;
    @NonNull
    private final net.zenvevik.ui.views.ExImageView mboundView3;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView4;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final com.cylatra.mobile.ui.views.MaterialProgressView mboundView8;
    // dirty bits: 0x1 item, 0x2 onClick, 0x4-0x80 item properties, 0x100 full rebind
    private long mDirtyFlags = -1L;
    public ItemShowListEntryRecommendationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects the 10 tagged views into an array indexed by tag
        // number, 0 through 9, which the private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemShowListEntryRecommendationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the item can be registered for change callbacks, in
        // slot 0 by setItem; bindings[9], [2] and [7] are handed up as btnInfo, btnPlay and
        // btnRecord.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[2]
            , (net.zenvevik.ui.views.ExButton) bindings[7]
            );
        // Each mapped view has its tag cleared, and setRootTag then tags root with this binding so
        // a later bind on the same view can find it.
        this.btnInfo.setTag(null);
        this.btnPlay.setTag(null);
        this.btnRecord.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.zenvevik.ui.views.ExImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (net.zenvevik.ui.views.ExImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (net.zenvevik.ui.views.ExTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (net.zenvevik.ui.views.ExTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.cylatra.mobile.ui.views.MaterialProgressView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1, with all bits set; invalidateAll narrows it to the full-rebind
        // bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x100 is part of every mask in
                // executeBindings, so all views get refreshed and finer bits would add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags, and
            // becomes true again after any setter call or observed property change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids this layout does not declare leave variableSet false, telling the caller the
        // variable was ignored.
        boolean variableSet = true;
        // 61: item, 78: onClick
        if (61 == variableId) {
            setItem((com.cylatra.mobile.ui.common.ShowItemViewModel) variable);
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
    public void setItem(@Nullable com.cylatra.mobile.ui.common.ShowItemViewModel Item) {
        // The observed object in slot 0 is swapped before it is stored, so later property
        // callbacks come from the new item. With a null item, the observation is removed and all
        // item-derived values keep their defaults on the next pass.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 alone refreshes every item-derived view, because each item mask in
            // executeBindings includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The listener is not observable, so it is only stored. Its bit 0x2 is tested only by the
        // 0x102 mask, which reassigns the three buttons' listeners.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cylatra.mobile.ui.common.ShowItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cylatra.mobile.ui.common.ShowItemViewModel Item, int fieldId) {
        // fieldId 0 reports that every property changed, so it marks the whole item (0x1) instead
        // of one property bit. Each true return asks the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // imageUrl
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // recordable
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // recordingPlanned
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // loading
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Property ids not bound by this row return false and leave the flags untouched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordText = null;
        java.lang.String imageUrl = null;
        android.view.View.OnClickListener onClick = mOnClick;
        com.cylatra.mobile.ui.common.ShowItemViewModel item = mItem;
        boolean recordingPlanned = false;
        boolean recommendation = false;
        boolean playable = false;
        boolean loading = false;
        boolean recordable = false;
        java.lang.String details = null;
        android.text.SpannableString title = null;

        // 0x1fd is every bit except onClick's 0x2, so a change to the listener alone skips all
        // item reads.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // 0x105 combines full rebind 0x100, imageUrl 0x4 and item 0x1. The other masks follow
            // the same pattern with their own property bit, for example 0x109 for title or 0x181
            // for loading.
            if ((dirtyFlags & 0x105L) != 0) {
                    if (item != null) {
                        imageUrl = item.getImageUrl();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                    if (item != null) {
                        recordingPlanned = item.isRecordingPlanned();
                    }
                if((dirtyFlags & 0x141L) != 0) {
                    if(recordingPlanned) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // This runs even when item is null: recordingPlanned then stays false and the
                    // button reads "Rec", while a planned recording shows "Stop".
                    recordText = recordingPlanned ? "Stop" : "Rec";
            }
            if ((dirtyFlags & 0x181L) != 0) {
                    if (item != null) {
                        loading = item.isLoading();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {


                    if (item != null) {
                        details = item.getDetails();
                    }
            }
            // playable and recommendation have no property bit of their own (0x101 is only item
            // plus full rebind). They refresh only when the item is replaced, reports fieldId 0,
            // or a full rebind runs.
            if ((dirtyFlags & 0x101L) != 0) {


                    if (item != null) {
                        playable = item.isPlayable();
                        recommendation = item.isRecommendation();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {


                    if (item != null) {
                        title = item.getTitle();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {


                    if (item != null) {
                        recordable = item.isRecordable();
                    }
            }
        }
        // Views are written only for the masks that match. For example, a title-only change sets
        // 0x8, which matches 0x1fd and 0x109 alone, so only mboundView4 is updated.
        if ((dirtyFlags & 0x101L) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.btnPlay, playable);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView3, recommendation);
        }
        // All three buttons share one listener instance.
        if ((dirtyFlags & 0x102L) != 0) {

            this.btnInfo.setOnClickListener(onClick);
            this.btnPlay.setOnClickListener(onClick);
            this.btnRecord.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRecord, recordText);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // btnRecord and the progress view follow the same loading value: btnRecord goes
            // through setInvisible and mboundView8 through setVisible, and the progress view also
            // receives the flag directly.
            com.cylatra.mobile.ui.util.BindingAdapters.setInvisible(this.btnRecord, loading);
            this.mboundView8.setLoading(loading);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView8, loading);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setImageUrl(this.mboundView1, imageUrl);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, title);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, details);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // mboundView6 is shown only while the item reports recordable; a null item leaves
            // recordable false.
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView6, recordable);
        }
    }
}
