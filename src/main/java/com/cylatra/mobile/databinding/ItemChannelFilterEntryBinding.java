/*
 * Declares the typed view handle for R.layout.item_channel_filter_entry: one CheckBox reference
 * plus a bindable FilterItemViewModel item. Instances come from the static inflate or bind
 * factories. Callers then call setItem, which the concrete subclass implements so the checkbox and
 * label refresh.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.channels.FilterItemViewModel;

public abstract class ItemChannelFilterEntryBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox italianProviders;

  /**
   * Returned by getItem; only the subclass setter writes it, alongside registering for change
   * notifications.
   */
  @Bindable
  protected FilterItemViewModel mItem;

  protected ItemChannelFilterEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox italianProviders) {
    super(_bindingComponent, _root, _localFieldCount);
    this.italianProviders = italianProviders;
  }

  /**
   * Abstract so the concrete class can observe the item and queue a rebind, not merely store it.
   */
  public abstract void setItem(@Nullable FilterItemViewModel item);

  @Nullable
  public FilterItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChannelFilterEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelFilterEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemChannelFilterEntryBinding>inflateInternal(inflater, R.layout.item_channel_filter_entry, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemChannelFilterEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelFilterEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and unattached; the caller adds the root to a container itself.
    return ViewDataBinding.<ItemChannelFilterEntryBinding>inflateInternal(inflater, R.layout.item_channel_filter_entry, null, false, bindingComponent);
  }

  @NonNull
  public static ItemChannelFilterEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelFilterEntryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id passed here decides which binding class is created, so the cast holds only for
    // views inflated from item_channel_filter_entry.
    return (ItemChannelFilterEntryBinding)bind(bindingComponent, view, R.layout.item_channel_filter_entry);
  }
}
