/*
 * Pushes a ChannelViewModel's state onto one list entry: its logo, name, background, alpha and
 * clickability. Changes are kept as bits in mDirtyFlags: 0x1 when the item is replaced or reports
 * fieldId 0, 0x2 and 0x4 for its property ids 110 and 66, and 0x8 for invalidateAll. Setters and
 * change callbacks only set bits and request a rebind. executeBindings later takes and clears the
 * bits under the lock, then updates just the views whose masks match. The constructor maps four
 * views and invalidates, so the first pass sets every view.
 */
package com.cylatra.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.timemachinesetup.ChannelViewModel;
import com.cylatra.mobile.ui.util.BindingAdapters;

import net.zenvevik.ui.views.ExImageView;
import net.zenvevik.ui.views.ExTextView;

public class ItemTmSetupEntryBindingImpl extends ItemTmSetupEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final View mboundView1;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public ItemTmSetupEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are expected: index 0 is the root FrameLayout, 1 the view whose background
        // and alpha change, 2 the logo and 3 the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemTmSetupEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the item is the only observable this binding registers, in slot 0.
        super(bindingComponent, root, 1, (ExImageView) bindings[2], (ExTextView) bindings[3]);
        this.ivLogo.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.tvChannelName.setTag(null);
        // Lets the root view be traced back to this binding by later bind calls.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Bit 0x8 is in every mask executeBindings tests (0xf, 0xb, 0x9, 0xd), so it
                    // forces all views to refresh.
                    mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 61 is the id also passed to notifyPropertyChanged in setItem. Other ids return false,
        // telling the caller this layout has no such variable.
        if (61 == variableId) {
            setItem((ChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ChannelViewModel Item) {
        // Registers the new item as local field 0, so its later property changes arrive in
        // onFieldChange with localFieldId 0.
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
                return onChangeItem((ChannelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ChannelViewModel Item, int fieldId) {
        // Each recognised property id sets its own bit and returns true so a rebind follows.
        // Unknown ids return false and leave the views alone.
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
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change that arrives while binding sets fresh
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemChannelName = null;
        float mboundView1AndroidViewViewAlpha = 0f;
        boolean itemVisibleLogo = false;
        Drawable maboundView1Context = null;
        boolean itemAllChannelsItem = false;
        String itemLogo = null;
        ChannelViewModel item = mItem;
        boolean itemSelected = false;
        boolean itemClickable = false;

        if ((dirtyFlags & 0xfL) != 0) {

                // Mask 0xb covers the item, property 110 and invalidate. For example, property 110
                // alone gives dirtyFlags 0x2, which matches 0xb but neither 0x9 nor 0xd, so only
                // alpha and clickability are reapplied.
                if ((dirtyFlags & 0xbL) != 0) {

                        // A null item leaves the defaults: alpha 0.3, dark background, null text
                        // and clickable true.
                        if (item != null) {
                            // read item.selected
                            itemSelected = item.isSelected();
                            // read item.allChannelsItem
                            itemAllChannelsItem = item.isAllChannelsItem();
                        }

                        if (itemSelected) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                        if ((dirtyFlags & 0xbL) != 0) {
                            if (itemAllChannelsItem) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                        if ((dirtyFlags & 0x9L) != 0) {
                            if (itemAllChannelsItem) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }

                        // read item.selected ? 1.0f : 0.3f
                        mboundView1AndroidViewViewAlpha = itemSelected ? 1.0f : 0.3f;

                        // Background and logo visibility are refreshed only for 0x9, meaning a
                        // replaced item or invalidateAll: btn_green for the all-channels entry,
                        // btn_dark otherwise.
                        if ((dirtyFlags & 0x9L) != 0) {
                                itemVisibleLogo = !itemAllChannelsItem;
                                maboundView1Context = itemAllChannelsItem ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.btn_green) : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.btn_dark);
                        }
                }

                if ((dirtyFlags & 0x9L) != 0) {

                        if (item != null) {
                            // read item.channelName
                            itemChannelName = item.getChannelName();
                        }
                }
                // Mask 0xd includes property 66, so a logo change alone (0x4) reloads only the
                // image.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (item != null) {
                            // read item.logo
                            itemLogo = item.getLogo();
                        }
                }
        }
        // a selected "all channels" entry is not clickable
        if ((dirtyFlags & 0xbL) != 0) {
            // For example, allChannelsItem true with selected true gives false; allChannelsItem
            // false gives true whatever selected is.
            itemClickable = !(itemAllChannelsItem ? itemSelected : false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setImageUrl(this.ivLogo, itemLogo);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The logo gets !allChannelsItem and the name gets allChannelsItem, so the two always
            // receive opposite flags.
            BindingAdapters.setVisible(this.ivLogo, itemVisibleLogo);
            ViewBindingAdapter.setBackground(this.mboundView1, maboundView1Context);
            TextViewBindingAdapter.setText(this.tvChannelName, itemChannelName);
            BindingAdapters.setVisible(this.tvChannelName, itemAllChannelsItem);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView0.setClickable(itemClickable);
            // View.setAlpha exists from API 11, so older builds skip the dimming.
            if (getBuildSdkInt() >= 11) {
                this.mboundView1.setAlpha(mboundView1AndroidViewViewAlpha);
            }
        }
    }
}
