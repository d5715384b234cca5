/*
 * Abstract binding for the item_time_machine_vod_entry layout with two variables, a
 * VodTimeMachineShowViewModel item and a click listener, plus static factories. Factories without
 * a component argument forward DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 * Those overloads either inflate the layout through inflateInternal or wrap an existing view
 * through bind. The subclass implements both setters and turns their values into view updates.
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
import com.cylatra.mobile.ui.timemachine.vod.VodTimeMachineShowViewModel;

public abstract class ItemTimeMachineVodEntryBinding extends ViewDataBinding {
  /**
   * Last item passed to setItem; the subclass observes it for selected and imageUrl changes.
   */
  @Bindable
  protected VodTimeMachineShowViewModel mItem;

  /**
   * Listener passed to setOnClick; the subclass attaches it to the layout's image button.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected ItemTimeMachineVodEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which also registers the item for property callbacks.
   */
  public abstract void setItem(@Nullable VodTimeMachineShowViewModel Item);

  @Nullable
  public VodTimeMachineShowViewModel getItem() {
    return mItem;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ItemTimeMachineVodEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeMachineVodEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimeMachineVodEntryBinding>inflateInternal(inflater, R.layout.item_time_machine_vod_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimeMachineVodEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeMachineVodEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root is not attached to any parent.
    return ViewDataBinding.<ItemTimeMachineVodEntryBinding>inflateInternal(inflater, R.layout.item_time_machine_vod_entry, null, false, component);
  }

  public static ItemTimeMachineVodEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimeMachineVodEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for the view using this layout id, then casts it to this
    // type.
    return (ItemTimeMachineVodEntryBinding)bind(component, view, R.layout.item_time_machine_vod_entry);
  }
}
