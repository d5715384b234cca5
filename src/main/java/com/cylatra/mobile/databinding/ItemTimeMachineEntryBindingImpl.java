/*
 * Concrete binding for a time-machine show row that turns a ShowItemViewModel and a click listener
 * into view state. That state covers the image, title, subtitle, timestamp, record button text,
 * two progress-sized views, a loading view and the row alpha. Setters and item property callbacks
 * set bits in mDirtyFlags under the object lock and request a rebind. executeBindings takes and
 * clears those bits, reads only the item getters whose own bit, the item bit or the full-refresh
 * bit is set, then applies each view update under the same mask. Only some item properties have
 * their own bit, so the rest refresh only when the whole item changes.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;

public class ItemTimeMachineEntryBindingImpl extends ItemTimeMachineEntryBinding {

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
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @NonNull
    private final com.cylatra.mobile.ui.views.MaterialProgressView mboundView12;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView7;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView8;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView9;

    public ItemTimeMachineEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 14 tagged views of the layout into an array indexed by tag; the layout has
        // no includes and no views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemTimeMachineEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the item, which setItem registers for change callbacks; the three
        // buttons come from indices 13, 6 and 11 of the array.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[6]
            , (net.zenvevik.ui.views.ExButton) bindings[11]
            );
        // Clears the tags the lookup relied on; setRootTag then stores this binding on the root
        // view so the library can find it from that view.
        this.btnInfo.setTag(null);
        this.btnPlay.setTag(null);
        this.btnRecord.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (com.cylatra.mobile.ui.views.MaterialProgressView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (net.zenvevik.ui.views.ExTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (net.zenvevik.ui.views.ExTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (net.zenvevik.ui.views.ExTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // A full refresh, so the first pass writes every view, using default values when no item
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit, and every mask in executeBindings includes it, so
                // all reads and view updates run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a setter or property callback and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids 61 (item) and 78 (onClick) are dispatched to their setters; a value of the
        // wrong type throws ClassCastException at the cast, and any other id returns false without
        // changing anything.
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
        // Moves the change subscription of local field 0 to the new item, so property changes of
        // the new item reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read every item-derived value, because every item
            // mask includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Not observed, so only this setter marks bit 0x2, which guards the button listener
        // update.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item; returning true tells the library the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cylatra.mobile.ui.common.ShowItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cylatra.mobile.ui.common.ShowItemViewModel Item, int fieldId) {
        // whole item
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // item.imageUrl
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // item.title
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // item.isRecordable
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // item.isRecordingPlanned
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // item.isLoading
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Properties without a branch here, such as subtitle, timestamp, isPlayable,
        // progressPercent and isNow, cause no rebind; those values refresh only on setItem, a
        // whole-item callback or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during the pass set fresh
            // bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when item is null: false flags, null strings
        // and zero progress.
        boolean itemIsLoading = false;
        java.lang.String itemSubtitle = null;
        int itemProgressPercentBoundViewMboundView2WidthInt = 0;
        android.text.SpannableString itemTitle = null;
        boolean itemIsNow = false;
        com.cylatra.mobile.ui.common.ShowItemViewModel item = mItem;
        float ViewModelItemProgressPercentViewBoundView2ResourcesGetDimensionTimeMachineItemWidth = 0f;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String itemImageUrl = null;
        boolean itemIsRecordable = false;
        float ViewModelItemProgressPercentViewBoundView1ResourcesGetDimensionTimeMachineItemWidth = 0f;
        boolean hasItemSubtitle = false;
        boolean itemIsRecordingPlanned = false;
        java.lang.String recordButtonText = null;
        java.lang.String itemTimestamp = null;
        boolean itemIsPlayable = false;
        float itemProgressPercent = 0f;
        float itemAlpha = 0f;
        int itemProgressPercentBoundView1Int = 0;

        // 0xfd is every bit except onClick (0x2), so a change to the listener alone skips all item
        // reads.
        if ((dirtyFlags & 0xfdL) != 0) {


            // Each read block uses the mask of its view update: the item bit 0x1, the full-refresh
            // bit 0x80 and, where the property has one, its own bit; here 0x85 adds imageUrl's
            // 0x4.
            if ((dirtyFlags & 0x85L) != 0) {
                        if (item != null) {
                            // read item.imageUrl
                            itemImageUrl = item.getImageUrl();
                        }
            }
            // Mask 0xa1 combines item, isRecordingPlanned (0x20) and full refresh. The button text
            // is Stop when a recording is planned and Rec otherwise, which includes a null item.
            if ((dirtyFlags & 0xa1L) != 0) {
                        if (item != null) {
                            // read item.isRecordingPlanned
                            itemIsRecordingPlanned = item.isRecordingPlanned();
                        }
                if((dirtyFlags & 0xa1L) != 0) {
                    if(itemIsRecordingPlanned) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read item.isRecordingPlanned ? "Stop" : "Rec"
                    recordButtonText = androidx.databinding.ViewDataBinding.safeUnbox(itemIsRecordingPlanned) ? "Stop" : "Rec";
            }
            if ((dirtyFlags & 0x89L) != 0) {
                        if (item != null) {
                            // read item.title
                            itemTitle = item.getTitle();
                        }
            }
            // Mask 0x81: subtitle, timestamp, isPlayable, progressPercent and isNow have no bit of
            // their own, so they are read only on a whole-item change or a full refresh.
            if ((dirtyFlags & 0x81L) != 0) {

                        if (item != null) {
                            // read item.subtitle
                            itemSubtitle = item.getSubtitle();
                            // read item.timestamp
                            itemTimestamp = item.getTimestamp();
                            // read item.isPlayable
                            itemIsPlayable = item.isPlayable();
                            // read item.progressPercent
                            itemProgressPercent = item.getProgressPercent();
                            // read item.isNow
                            itemIsNow = item.isNow();
                        }
                if((dirtyFlags & 0x81L) != 0) {
                    if(itemIsPlayable) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read TextUtils.isEmpty(item.subtitle)
                    hasItemSubtitle = android.text.TextUtils.isEmpty(itemSubtitle);
                    // read !TextUtils.isEmpty(item.subtitle)
                    hasItemSubtitle = !hasItemSubtitle;
                    // read item.isPlayable ? 1.0f : 0.4f
                    itemAlpha = androidx.databinding.ViewDataBinding.safeUnbox(itemIsPlayable) ? 1.0f : 0.4f;
                    // read item.progressPercent * @dimen/time_machine_item_width
                    ViewModelItemProgressPercentViewBoundView2ResourcesGetDimensionTimeMachineItemWidth = (itemProgressPercent) * (mboundView2.getResources().getDimension(R.dimen.time_machine_item_width));
                    // read item.progressPercent * @dimen/time_machine_item_width
                    ViewModelItemProgressPercentViewBoundView1ResourcesGetDimensionTimeMachineItemWidth = (itemProgressPercent) * (mboundView1.getResources().getDimension(R.dimen.time_machine_item_width));


                    // progressPercent is scaled by the time_machine_item_width dimension in pixels
                    // and then truncated toward zero. With 0.5 and a 200 px dimension both values
                    // are 100, and with 0.333 both are 66. The percent is multiplied directly, so
                    // 1 gives the full item width.
                    itemProgressPercentBoundViewMboundView2WidthInt = (int) (ViewModelItemProgressPercentViewBoundView2ResourcesGetDimensionTimeMachineItemWidth);
                    itemProgressPercentBoundView1Int = (int) (ViewModelItemProgressPercentViewBoundView1ResourcesGetDimensionTimeMachineItemWidth);
            }
            if ((dirtyFlags & 0x91L) != 0) {
                        if (item != null) {
                            // read item.isRecordable
                            itemIsRecordable = item.isRecordable();
                        }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                        if (item != null) {
                            // read item.isLoading
                            itemIsLoading = item.isLoading();
                        }
            }
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // The frame at index 10 is shown or hidden by isRecordable; mask 0x91 adds that
            // property's own bit 0x10.
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView10, itemIsRecordable);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // setImageUrl is given null when the item is null.
            com.cylatra.mobile.ui.util.BindingAdapters.setImageUrl(this.mboundView5, itemImageUrl);
        }
        // Mask 0x82: the same listener goes to all three buttons whenever onClick changes or on a
        // full refresh; item changes never touch it.
        if ((dirtyFlags & 0x82L) != 0) {
            this.btnInfo.setOnClickListener(onClick);
            this.btnPlay.setOnClickListener(onClick);
            this.btnRecord.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRecord, recordButtonText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // isLoading drives setInvisible on the record button and both setLoading and
            // setVisible on the progress view, so the button and the progress view switch together
            // whenever the loading bit 0x40 is set.
            com.cylatra.mobile.ui.util.BindingAdapters.setInvisible(this.btnRecord, itemIsLoading);
            this.mboundView12.setLoading(itemIsLoading);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView12, itemIsLoading);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.btnPlay, itemIsPlayable);
            // The width of mboundView1 and the left margin of mboundView2 both come from
            // progressPercent, each computed from its own view's resources.
            com.cylatra.mobile.ui.util.BindingAdapters.setWidth(this.mboundView1, itemProgressPercentBoundView1Int);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView1, itemIsPlayable);
            com.cylatra.mobile.ui.util.BindingAdapters.setMarginLeft(this.mboundView2, itemProgressPercentBoundViewMboundView2WidthInt);
            // mboundView2 and mboundView3 both follow isNow, so they appear or disappear together.
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView2, itemIsNow);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView3, itemIsNow);
            if (getBuildSdkInt() >= 11) {
                // Row content gets alpha 1.0 when playable and 0.4 otherwise, which includes a
                // null item. The SDK check keeps setAlpha, added in API 11, from running on older
                // builds.
                this.mboundView4.setAlpha(itemAlpha);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemSubtitle);
            // The subtitle view is shown only when the subtitle is non-empty; TextUtils.isEmpty
            // treats null as empty, so a missing subtitle gives false.
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView8, hasItemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemTimestamp);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // Mask 0x89 refreshes the title, a SpannableString, on its own property bit 0x8 as
            // well as on an item change or a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): onClick
        flag 2 (0x4L): item.imageUrl
        flag 3 (0x8L): item.title
        flag 4 (0x10L): item.isRecordable
        flag 5 (0x20L): item.isRecordingPlanned
        flag 6 (0x40L): item.isLoading
        flag 7 (0x80L): null
        flag 8 (0x100L): item.isRecordingPlanned ? "Stop" : "Rec"
        flag 9 (0x200L): item.isRecordingPlanned ? "Stop" : "Rec"
        flag 10 (0x400L): item.isPlayable
        flag 11 (0x800L): item.isPlayable
    flag mapping end*/
}
