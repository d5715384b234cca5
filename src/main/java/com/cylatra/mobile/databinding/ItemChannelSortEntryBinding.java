/*
 * Gives typed access to the sort-option row from R.layout.item_channel_sort_entry and holds its
 * single bound variable, a SortModeViewModel. The static inflate methods create the row, and bind
 * wraps a view already inflated from that layout. setItem on the returned concrete binding pushes
 * the option into the row, and getItem returns whatever setItem stored last.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.channels.SortModeViewModel;

public abstract class ItemChannelSortEntryBinding extends ViewDataBinding {
    @Bindable
    protected SortModeViewModel mItem;

    /**
     * The layout exposes no named views, so only the observed-field count is passed on; the sort
     * row passes 1, for the item.
     */
    protected ItemChannelSortEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable SortModeViewModel item);

    @Nullable
    public SortModeViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemChannelSortEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; when attachToRoot is false, the root is used only to
        // supply layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChannelSortEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemChannelSortEntryBinding>inflateInternal(inflater, R.layout.item_channel_sort_entry, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemChannelSortEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChannelSortEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, no layout params from a root are applied to the row.
        return ViewDataBinding.<ItemChannelSortEntryBinding>inflateInternal(inflater, R.layout.item_channel_sort_entry, null, false, bindingComponent);
    }

    @NonNull
    public static ItemChannelSortEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChannelSortEntryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemChannelSortEntryBinding) bind(bindingComponent, view, R.layout.item_channel_sort_entry);
    }
}
