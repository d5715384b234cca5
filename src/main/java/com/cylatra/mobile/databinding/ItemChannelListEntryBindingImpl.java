/*
 * Keeps a channel list row in step with its ChannelInfoViewModel and click listener. Setting the
 * item registers it as observed local field 0, so its later property changes arrive through
 * onFieldChange and onChangeItem. Each setter or change sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits under the object lock, re-reads from the
 * item only the properties whose bits are set, and writes just the matching views. invalidateAll
 * sets 0x1000, which every mask in executeBindings contains, so it forces a full refresh.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.channels.ChannelInfoViewModel;

import net.zenvevik.ui.views.ExImageView;
import net.zenvevik.ui.views.ExTextView;

public class ItemChannelListEntryBindingImpl extends ItemChannelListEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by a bound expression: divider goes to slot 13 and
     * container_titles to slot 14 of the 15-entry array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.container_titles, 14);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final View mboundView11;
    @NonNull
    private final View mboundView12;
    @NonNull
    private final ExImageView mboundView2;
    @NonNull
    private final ExTextView mboundView4;
    @NonNull
    private final ExTextView mboundView5;
    @NonNull
    private final ExTextView mboundView6;
    @NonNull
    private final ExTextView mboundView7;
    /**
     * Pending-update bits: 0x1 item replaced, 0x2 listener, 0x4 through 0x800 single item
     * properties in the order onChangeItem lists them, 0x1000 everything. The -1 start value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemChannelListEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the row's view tree once and returns the views indexed by slot; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ItemChannelListEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the item. Slot positions are fixed by the layout; for
        // example, slot 8 is the info button and slot 1 is the logo image.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[14]
                , (View) bindings[13]
                , (LinearLayout) bindings[10]
                , (ImageButton) bindings[8]
                , (ImageView) bindings[1]
                , (ImageView) bindings[9]
        );
        // Bound views have their tags cleared once they are stored; divider and containerTitles,
        // mapped only by id, are left untouched.
        this.containerStartTimes.setTag(null);
        this.indicatorContainer.setTag(null);
        this.infoIcon.setTag(null);
        this.ivLogo.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (ExImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ExTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ExTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ExTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ExTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.originalAudioIcon.setTag(null);
        // Records this binding on the root view so the static bind methods can find it again, then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: any other pending bits are dropped because 0x1000
            // already covers every update.
            mDirtyFlags = 0x1000L;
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

    /**
     * Entry point for callers that only know the variable id. It returns false for any id other
     * than item or onClick, so the caller can tell the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 61: item, 78: onClick
        if (61 == variableId) {
            setItem((ChannelInfoViewModel) variable);
        } else if (78 == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ChannelInfoViewModel Item) {
        // Moves observation to this item as local field 0, so its later property changes reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 makes executeBindings re-read every item property, since a new item can
            // differ in all of them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            // Only bit 0x2 is set, so the next pass touches the two click listeners and reads
            // nothing from the item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeItem((ChannelInfoViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(ChannelInfoViewModel Item, int fieldId) {
        // Field id 0 is handled like a new item. Each other id sets the one bit for its property,
        // and returning true asks the base class to rebind. An unknown property returns false and
        // costs nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 110) {
            // item.selected
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 66) {
            // item.logo
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 74) {
            // item.nowRecommended
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 133) {
            // item.vod
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 75) {
            // item.nowStartTime
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 72) {
            // item.nextStartTime
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 76) {
            // item.nowTitle
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 73) {
            // item.nextTitle
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 82) {
            // item.originalAudioSupported
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 94) {
            // item.popularity
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the bits and zeroing them under the lock means a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float itemInverted = 0f;
        float itemPopularity = 0f;
        java.lang.String itemLogo = null;
        java.lang.String itemNowStartTime = null;
        boolean itemOriginalAudioSupported = false;
        boolean itemNowRecommended = false;
        java.lang.String itemNowTitle = null;
        java.lang.String itemNextTitle = null;
        boolean itemVod = false;
        boolean itemSelected = false;
        java.lang.String itemNextStartTime = null;
        boolean itemVodInverted = false;
        boolean popularityIcon = false;
        android.graphics.drawable.Drawable indicatorContainerAndroidDrawablePopularityIcon = null;
        boolean itemPopularityNotFull = false;
        com.cylatra.mobile.ui.channels.ChannelInfoViewModel item = mItem;
        android.view.View.OnClickListener onClick = mOnClick;

        // 0x1ffd is every bit except 0x2, so when only the click listener changed the item is not
        // read at all.
        if ((dirtyFlags & 0x1ffdL) != 0) {


            // Each mask is the property's own bit plus 0x1 (new item) plus 0x1000 (full refresh);
            // for example, 0x1041 fires for nowStartTime. A null item yields null text and false
            // flags.
            if (((dirtyFlags & 0x1041L) != 0)) {
                itemNowStartTime = ((item != null) ? item.getNowStartTime() : null);
            }
            if (((dirtyFlags & 0x1101L) != 0)) {
                itemNowTitle = ((item != null) ? item.getNowTitle() : null);
            }
            if (((dirtyFlags & 0x1081L) != 0)) {
                itemNextStartTime = ((item != null) ? item.getNextStartTime() : null);
            }
            // Popularity drives three outputs. At 0.25, itemInverted is 0.75 and not-full is true,
            // so the two bar views get weights 0.75 and 0.25. At exactly 1f, the weights are 0 and
            // 1, not-full is false, and the container gets the full-audience background. A null
            // item reads as 0f, giving weights 1 and 0.
            if (((dirtyFlags & 0x1801L) != 0)) {

                if (item != null) {
                    // read item.popularity
                    itemPopularity = item.getPopularity();
                }


                // read item.popularity == 1f
                popularityIcon = (itemPopularity) == (1f);
                // read 1f - item.popularity
                itemInverted = (1f) - (itemPopularity);

                if ((dirtyFlags & 0x1801L) != 0) {
                    if (popularityIcon) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // read item.popularity == 1f ? @drawable/audience_active_full : @drawable/audience_inactive
                indicatorContainerAndroidDrawablePopularityIcon = popularityIcon ? AppCompatResources.getDrawable(indicatorContainer.getContext(), R.drawable.audience_active_full) : AppCompatResources.getDrawable(indicatorContainer.getContext(), R.drawable.audience_inactive);

                // read item.popularity != 1f
                itemPopularityNotFull = (itemPopularity) != (1f);
            }
            // The start times and the info button share one flag, the inverse of vod, so a vod
            // channel passes false for both.
            if (((dirtyFlags & 0x1021L) != 0)) {

                if (item != null) {
                    // read item.vod
                    itemVod = item.isVod();
                }


                // read !item.vod
                itemVodInverted = !itemVod;
            }
            if (((dirtyFlags & 0x1011L) != 0)) {
                itemNowRecommended = ((item != null) ? item.isNowRecommended() : false);
            }
            if (((dirtyFlags & 0x1005L) != 0)) {
                itemSelected = ((item != null) ? item.isSelected() : false);
            }
            if (((dirtyFlags & 0x1401L) != 0)) {
                itemOriginalAudioSupported = ((item != null) ? item.isOriginalAudioSupported() : false);
            }
            if (((dirtyFlags & 0x1009L) != 0)) {
                itemLogo = ((item != null) ? item.getLogo() : null);
            }
            if (((dirtyFlags & 0x1201L) != 0)) {
                itemNextTitle = ((item != null) ? item.getNextTitle() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1002L) != 0) {

            this.infoIcon.setOnClickListener(onClick);
            this.mboundView0.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setWeight(this.mboundView11, itemInverted);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView11, itemPopularityNotFull);
            com.cylatra.mobile.ui.util.BindingAdapters.setWeight(this.mboundView12, itemPopularity);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView12, itemPopularityNotFull);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.indicatorContainer, indicatorContainerAndroidDrawablePopularityIcon);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setImageUrl(this.ivLogo, itemLogo);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            // Selection is set on the root layout, which passes the selected state on to its child
            // views.
            this.mboundView0.setSelected(itemSelected);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView2, itemNowRecommended);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemNowStartTime);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemNextStartTime);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemNowTitle);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemNextTitle);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.containerStartTimes, itemVodInverted);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.infoIcon, itemVodInverted);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.originalAudioIcon, itemOriginalAudioSupported);
        }
    }
}
