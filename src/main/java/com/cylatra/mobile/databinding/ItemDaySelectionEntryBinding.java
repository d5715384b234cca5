/*
 * Gives typed access to a day-selection row inflated from R.layout.item_day_selection_entry and
 * holds its one bound variable, a DaySelectionItem. The static inflate methods build the row, and
 * bind wraps an existing row view. Both return the concrete subclass, which implements setItem and
 * updates the row; getItem only returns the last value stored.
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
import com.cylatra.mobile.ui.common.DaySelectionItem;

public abstract class ItemDaySelectionEntryBinding extends ViewDataBinding {
    @Bindable
    protected DaySelectionItem mItem;

    /**
     * Only the observed-field count goes to the base class, since the layout exposes no named
     * views; the day row passes 1, for the item.
     */
    protected ItemDaySelectionEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable DaySelectionItem item);

    @Nullable
    public DaySelectionItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemDaySelectionEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component; root may be null, and attachToRoot follows
        // the usual LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDaySelectionEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemDaySelectionEntryBinding>inflateInternal(inflater, R.layout.item_day_selection_entry, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDaySelectionEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDaySelectionEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemDaySelectionEntryBinding>inflateInternal(inflater, R.layout.item_day_selection_entry, null, false, bindingComponent);
    }

    @NonNull
    public static ItemDaySelectionEntryBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_day_selection_entry, using the default binding
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDaySelectionEntryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemDaySelectionEntryBinding) bind(bindingComponent, view, R.layout.item_day_selection_entry);
    }
}
