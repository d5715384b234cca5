/*
 * Binds one recommendation card to a RecommendationItemViewModel. It turns the model's times,
 * titles, genre, progress and recording state into texts, drawables and visibility on the card's
 * views. setItem stores the model, observes it and marks it dirty, and onChangeItem maps single
 * property changes from the model to their own dirty bits. executeBindings later snapshots and
 * clears those bits and refreshes only the view groups whose masks they hit. The dirty word is the
 * only shared state, and every access to it is synchronized on the binding, so updates that arrive
 * during a bind are kept for the next pass.
 */
package com.cylatra.mobile.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cylatra.mobile.R;
import com.cylatra.mobile.models.Recommendation;
import com.cylatra.mobile.ui.recommendations2.RecommendationItemViewModel;
import com.cylatra.mobile.ui.util.BindingAdapters;

/**
 * The views passed to super are reached through the base class's fields, while the views that have
 * no public field are kept here as private fields.
 */
public class ItemRecommendationsBindingImpl extends ItemRecommendationsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag, and each id gets a fixed slot
        // from 18 to 25 in the bindings array that the constructor indexes into.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 18);
        sViewsWithIds.put(R.id.recommendation_image, 19);
        sViewsWithIds.put(R.id.info_button, 20);
        sViewsWithIds.put(R.id.play_button, 21);
        sViewsWithIds.put(R.id.play_button_regular, 22);
        sViewsWithIds.put(R.id.play_icon, 23);
        sViewsWithIds.put(R.id.soon_text, 24);
        sViewsWithIds.put(R.id.channel_logo, 25);
    }
    /**
     * Starts with every bit set, so nothing counts as clean before the constructor's invalidateAll
     * narrows the word to the full-refresh bit 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.ProgressBar mboundView16;
    @NonNull
    private final android.widget.ProgressBar mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;

    public ItemRecommendationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 26-slot array, with tagged views in
        // slots 0 to 17 and id-mapped views in slots 18 to 25; the private constructor then picks
        // each view out by its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemRecommendationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, whose only slot 0 is the item model
        // registered in setItem; the views are passed by position, so their order must match the
        // base constructor's parameters.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[15]
            , (com.cylatra.mobile.ui.views.RoundedBorderTextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag that mapBindings used to locate each bound view.
        this.duration.setTag(null);
        this.endTime.setTag(null);
        this.episodeText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.ProgressBar) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ProgressBar) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.recordButton.setTag(null);
        this.recordButtonBig.setTag(null);
        this.recordStatusContainer.setTag(null);
        this.showProgress.setTag(null);
        this.showType.setTag(null);
        this.startTime.setTag(null);
        this.title.setTag(null);
        // Links this binding to the root view so that later lookups of the view's binding return
        // this object.
        setRootTag(root);
        // Schedules the first full bind; no view shows model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings tests (0x11, 0x13, 0x15, 0x19), so it
                // forces each view group to refresh; the assignment also replaces any pending bits
                // instead of adding to them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a full-refresh request that has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 61 is accepted; any other id returns false, so the caller can tell that
        // the variable does not belong to this layout.
        if (61 == variableId) {
            setItem((RecommendationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable RecommendationItemViewModel Item) {
        // Registers the model as observed local field 0, replacing any earlier registration, so
        // that its property changes arrive in onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls inside every mask, so a new item rebinds every view on the card.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, so changes reported for any other field are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((RecommendationItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(RecommendationItemViewModel Item, int fieldId) {
        // Field id 0 means the whole model reported a change, and it is handled like a new item.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so bits that another
            // thread sets afterwards stay in mDirtyFlags for the next pass, and branch bits added
            // to the local copy below never reach the shared word.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every expression below works on the same model even if
        // setItem runs meanwhile.
        RecommendationItemViewModel itemItem = mItem;
        boolean itemNow;
        int itemDuration;
        String itemDurationString;
        String itemTitle;
        String itemEndTimeText;
        Drawable recordButtonBigBackground;
        Drawable recordButtonBackground;
        boolean episodeTextVisible;
        boolean itemPlanned;
        boolean itemRecorded;
        Drawable recordBigIcon;
        Drawable recordSmallIcon;
        boolean itemUnlocked;
        String itemStartTimeString;
        int itemBackgroundColor;
        String itemGenre;
        boolean itemIsTeleRecommendation;

        // Low bits (0x1-0x10) mark the item and its observed properties as changed;
        // higher bits record which branches of the binding expressions must be re-evaluated.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x11 (new item or full refresh) recomputes the plain values; when only a
            // property changed they stay null or false, which is harmless because the setter block
            // that uses them also requires 0x11.
            if ((dirtyFlags & 0x11L) != 0) {
                Recommendation itemRecommendation;
                boolean itemRecordGreen;
                String itemEndTimeString;
                // A null model binds null texts, colour 0 and false flags rather than failing.
                if (itemItem != null) {
                    itemStartTimeString = itemItem.getStartTimeString();
                    itemBackgroundColor = itemItem.getBackgroundColor();
                    itemGenre = itemItem.getGenre();
                    itemNow = itemItem.isNow();
                    itemRecommendation = itemItem.getRecommendation();
                    itemEndTimeString = itemItem.getEndTimeString();
                    itemDurationString = itemItem.getDurationString();
                    itemRecordGreen = itemItem.isRecordGreen();
                    itemDuration = itemItem.getDuration();
                }
                else {
                    itemEndTimeString = null;
                    itemDurationString = null;
                    itemStartTimeString = null;
                    itemGenre = null;
                    itemRecommendation = null;
                    itemBackgroundColor = 0;
                    itemNow = false;
                    itemRecordGreen = false;
                    itemDuration = 0;
                }
                if((dirtyFlags & 0x11L) != 0) {
                    // The branch bit chosen here later limits reading the current time to a show
                    // airing now (0x1000) and calling isEnded to one that is not (0x800).
                    if(itemNow) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(itemRecordGreen) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }

                String itemSubtitle;
                if (itemRecommendation != null) {
                    itemTitle = itemRecommendation.getTitle();
                    itemSubtitle = itemRecommendation.getSubtitle();
                }
                else {
                    itemTitle = null;
                    itemSubtitle = null;
                }

                // For example, an end time string "21:30" is displayed as " - 21:30".
                itemEndTimeText = " - " + itemEndTimeString;
                Context context = recordButtonBig.getContext();
                // Both record buttons switch to the green clickable background together when
                // isRecordGreen is true, each drawable resolved against its own view's context.
                recordButtonBigBackground = itemRecordGreen
                        ? AppCompatResources.getDrawable(context, R.drawable.bg_button_clickable_green)
                        : AppCompatResources.getDrawable(context, R.drawable.bg_button_clickable);
                recordButtonBackground = itemRecordGreen
                        ? AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.bg_button_clickable_green)
                        : AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.bg_button_clickable);
                // The episode text is hidden only for a non-null empty subtitle: "" hides it,
                // while null (including when there is no recommendation) and "S1E2" keep it
                // visible.
                episodeTextVisible = !(itemSubtitle != null ? itemSubtitle.isEmpty() : false);
            }
            else {
                itemTitle = null;
                recordButtonBigBackground = null;
                itemEndTimeText = null;
                itemDurationString = null;
                recordButtonBackground = null;
                itemStartTimeString = null;
                itemGenre = null;
                episodeTextVisible = false;
                itemBackgroundColor = 0;
                itemNow = false;
                itemDuration = 0;
            }
            // isTeleRecommendation is read again when the item changes or when its own property
            // bit 0x2 is set.
            if((dirtyFlags & 0x13L) != 0 && itemItem != null) {
                itemIsTeleRecommendation = itemItem.isTeleRecommendation();
            }
            else {
                itemIsTeleRecommendation = false;
            }
            // Mask 0x19 (item change or property bit 0x8) refreshes the planned and recorded
            // states together, because the status icon depends on both.
            if((dirtyFlags & 0x19L) != 0) {
                if (itemItem != null) {
                    itemPlanned = itemItem.isPlanned();
                    itemRecorded = itemItem.isRecorded();
                }
                else {
                    itemPlanned = false;
                    itemRecorded = false;
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(itemPlanned) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x200L) != 0) {
                    if(itemPlanned) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(itemRecorded) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // The big and small record icons use the active drawables when the item is planned
                // and the inactive ones otherwise.
                recordBigIcon = AppCompatResources.getDrawable(mboundView11.getContext(),
                        itemPlanned ? R.drawable.ic_button_record_big_active : R.drawable.ic_button_record_big_inactive);
                recordSmallIcon = AppCompatResources.getDrawable(mboundView9.getContext(),
                        itemPlanned ? R.drawable.ic_button_record_small_active : R.drawable.ic_button_record_small_inactive);
            }
            else {
                recordBigIcon = null;
                recordSmallIcon = null;
                itemPlanned = false;
                itemRecorded = false;
            }
            if((dirtyFlags & 0x15L) != 0) {
                // Mask 0x15 (item change or property bit 0x4) applies here, and a null model
                // counts as unlocked because its isLocked falls back to false.
                itemUnlocked = !(itemItem != null ? itemItem.isLocked() : false);
                if((dirtyFlags & 0x15L) != 0) {
                    // The unlocked bits 0x100 and 0x10000 are the only gates for reading isLoading
                    // below, so a locked item never shows a spinner or a record button.
                    if(itemUnlocked) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            else {
                itemUnlocked = false;
            }
        }
        else {
            // With none of the low bits dirty, nothing is read from the model and none of the
            // setter blocks at the end runs.
            itemTitle = null;
            recordButtonBigBackground = null;
            itemEndTimeText = null;
            itemDurationString = null;
            recordButtonBackground = null;
            recordBigIcon = null;
            recordSmallIcon = null;
            itemStartTimeString = null;
            itemGenre = null;
            episodeTextVisible = false;
            itemIsTeleRecommendation = false;
            itemNow = false;
            itemPlanned = false;
            itemDuration = 0;
            itemRecorded = false;
            itemUnlocked = false;
            itemBackgroundColor = 0;
        }

        boolean itemEnded;
        int itemCurrentTime;
        boolean itemLoading;
        boolean recordButtonsShown;
        // This second stage reads model values that are needed only on the branches chosen above:
        // not airing now, airing now, or unlocked.
        if ((dirtyFlags & 0x11900L) != 0) {
            if ((dirtyFlags & 0x800L) != 0) {
                if (itemItem != null) {
                    itemEnded = itemItem.isEnded();
                }
                else {
                    itemEnded = false;
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    if(itemEnded) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
            }
            else {
                itemEnded = false;
            }
            // The current time is fetched only for a show airing now and is 0 otherwise.
            itemCurrentTime = (dirtyFlags & 0x1000L) != 0 && itemItem != null ? itemItem.getCurrentTime() : 0;
            if ((dirtyFlags & 0x10100L) != 0) {
                if (itemItem != null) {
                    // Loading is read only for an unlocked item, and the record buttons are shown
                    // exactly when that item is not loading.
                    itemLoading = itemItem.isLoading();
                }
                else {
                    itemLoading = false;
                }
                if ((dirtyFlags & 0x100L) != 0) {
                    recordButtonsShown = !itemLoading;
                }
                else {
                    recordButtonsShown = false;
                }
            }
            else {
                itemLoading = false;
                recordButtonsShown = false;
            }
        }
        else {
            itemEnded = false;
            itemCurrentTime = 0;
            itemLoading = false;
            recordButtonsShown = false;
        }

        boolean recordStatusVisible;
        if ((dirtyFlags & 0x19L) != 0) {
            // The status container appears when the item is planned or already recorded.
            recordStatusVisible = itemPlanned || itemRecorded;
        }
        else {
            recordStatusVisible = false;
        }
        // The planned icon is resolved only on the not-recorded branch (0x200), because a recorded
        // item shows the record icon instead.
        Drawable plannedIcon = (dirtyFlags & 0x200L) != 0 && itemPlanned
                ? AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.ic_record_planned) : null;

        if ((dirtyFlags & 0x15L) != 0) {
            // A locked item hides both the record buttons and the spinners, whatever loading state
            // was read above.
            if (!itemUnlocked) {
                recordButtonsShown = false;
            }
            if (!itemUnlocked) {
                itemLoading = false;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                // These bits gate isRecordBig below, so it is fetched only when a button or a
                // spinner will actually be shown.
                if(recordButtonsShown) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if(itemLoading) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x200000000L;
                }
            }
        }
        else {
            itemLoading = false;
            recordButtonsShown = false;
        }

        // The status icon is chosen in this order: a recorded item gets the small active record
        // icon, otherwise a planned item gets the planned icon, otherwise there is none.
        Drawable recordStatusIcon = (dirtyFlags & 0x19L) != 0
                ? itemRecorded
                ? AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.ic_button_record_small_active)
                : plannedIcon : null;
        // The bar's maximum is the item's duration, whichever branch supplies it.
        int progressMax = (dirtyFlags & 0x100000000L) != 0 && itemItem != null ? itemItem.getDuration() : itemDuration;

        boolean itemRecordBig;
        boolean itemNotRecordBig;
        // isRecordBig picks between the big and small variants of both the record button and the
        // loading spinner.
        if ((dirtyFlags & 0x401440000L) != 0) {
            if (itemItem != null) {
                itemRecordBig = itemItem.isRecordBig();
            }
            else {
                itemRecordBig = false;
            }
            if ((dirtyFlags & 0x1040000L) != 0) {
                itemNotRecordBig = !itemRecordBig;
            }
            else {
                itemNotRecordBig = false;
            }
        }
        else {
            itemRecordBig = false;
            itemNotRecordBig = false;
        }

        boolean recordButtonBigVisible;
        boolean recordButtonVisible;
        boolean loadingBigVisible;
        boolean loadingSmallVisible;
        // For an unlocked item that is not loading, the big or small record button is shown
        // according to isRecordBig, and while it is loading the big or small spinner is shown
        // instead; exactly one of the four views is then visible, and a locked item shows none.
        if ((dirtyFlags & 0x15L) != 0) {
            recordButtonBigVisible = recordButtonsShown ? itemRecordBig : false;
            recordButtonVisible = recordButtonsShown ? itemNotRecordBig : false;
            loadingBigVisible = itemLoading ? itemRecordBig : false;
            loadingSmallVisible = itemLoading ? itemNotRecordBig : false;
        }
        else {
            loadingSmallVisible = false;
            loadingBigVisible = false;
            recordButtonBigVisible = false;
            recordButtonVisible = false;
        }

        // A show airing now uses its current time, an ended show fills the bar to its maximum and
        // a future show stays at 0; for example, a duration of 90 with a current time of 30 gives
        // 30/90, and ended gives 90/90.
        int endedProgress = (dirtyFlags & 0x800L) != 0 && itemEnded ? progressMax : 0;
        int progress;
        if ((dirtyFlags & 0x11L) != 0) {
            progress = itemNow ? itemCurrentTime : endedProgress;
        }
        else {
            progress = 0;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // Texts, colours, backgrounds and progress change only with the whole item (0x11), so
            // notifications about single properties leave them untouched.
            TextViewBindingAdapter.setText(this.duration, itemDurationString);
            TextViewBindingAdapter.setText(this.endTime, itemEndTimeText);
            BindingAdapters.setVisible(this.episodeText, episodeTextVisible);
            ViewBindingAdapter.setBackground(this.mboundView8, recordButtonBackground);
            ViewBindingAdapter.setBackground(this.recordButtonBig, recordButtonBigBackground);
            // The maximum is set before the progress so that the new progress is not clamped
            // against the previous item's maximum.
            this.showProgress.setMax(progressMax);
            this.showProgress.setProgress(progress);
            TextViewBindingAdapter.setText(this.showType, itemGenre);
            // The genre label takes its background colour from the model.
            this.showType.setBgColor(itemBackgroundColor);
            TextViewBindingAdapter.setText(this.startTime, itemStartTimeString);
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView11, recordBigIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView14, recordStatusIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, recordSmallIcon);
            BindingAdapters.setVisible(this.recordStatusContainer, recordStatusVisible);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapters.setVisible(this.mboundView16, loadingSmallVisible);
            BindingAdapters.setVisible(this.mboundView17, loadingBigVisible);
            BindingAdapters.setVisible(this.recordButton, recordButtonVisible);
            BindingAdapters.setVisible(this.recordButtonBig, recordButtonBigVisible);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The image view in slot 4 is shown only for tele recommendations.
            BindingAdapters.setVisible(this.mboundView4, itemIsTeleRecommendation);
        }
    }

}
