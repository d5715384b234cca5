/*
 * Abstract binding for the item_time_machine_day_entry layout that exposes one String variable,
 * item, plus static factories. The inflate overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads inflate the
 * layout through inflateInternal, and the bind overloads wrap an already inflated view of the same
 * layout. The concrete subclass supplies setItem and turns each change into a text update.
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

public abstract class ItemTimeMachineDayEntryBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setItem; getItem returns it and the subclass reads it when it
   * rebinds.
   */
  @Bindable
  protected String mItem;

  protected ItemTimeMachineDayEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable String Item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTimeMachineDayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeMachineDayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimeMachineDayEntryBinding>inflateInternal(inflater, R.layout.item_time_machine_day_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimeMachineDayEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeMachineDayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<ItemTimeMachineDayEntryBinding>inflateInternal(inflater, R.layout.item_time_machine_day_entry, null, false, component);
  }

  public static ItemTimeMachineDayEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimeMachineDayEntryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTimeMachineDayEntryBinding)bind(component, view, R.layout.item_time_machine_day_entry);
  }
}
