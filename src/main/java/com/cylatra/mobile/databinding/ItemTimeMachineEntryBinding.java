/*
 * Abstract binding for the item_time_machine_entry layout that exposes three buttons as public
 * fields and two variables: a ShowItemViewModel item and a shared click listener. The inflate and
 * bind overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which inflate or wrap the layout. The concrete subclass implements setItem
 * and setOnClick, observes the item and pushes its values into the views.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.common.ShowItemViewModel;

import net.zenvevik.ui.views.ExButton;

public abstract class ItemTimeMachineEntryBinding extends ViewDataBinding {
  /**
   * The info, play and record buttons are handed in by the subclass from the layout's binding
   * array and are fixed for the life of the binding.
   */
  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ExButton btnRecord;

  @Bindable
  protected ShowItemViewModel mItem;

  /**
   * One listener serves all three buttons; a handler can tell them apart by the View it receives,
   * for example by comparing it with btnInfo.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected ItemTimeMachineEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnInfo, ImageButton btnPlay, ExButton btnRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInfo = btnInfo;
    this.btnPlay = btnPlay;
    this.btnRecord = btnRecord;
  }

  public abstract void setItem(@Nullable ShowItemViewModel Item);

  @Nullable
  public ShowItemViewModel getItem() {
    return mItem;
  }

  /**
   * Implemented by the subclass, which stores the listener and reattaches it to all three buttons
   * on the next rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ItemTimeMachineEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeMachineEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimeMachineEntryBinding>inflateInternal(inflater, R.layout.item_time_machine_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimeMachineEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeMachineEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is not attached, so the caller adds it
    // to a parent.
    return ViewDataBinding.<ItemTimeMachineEntryBinding>inflateInternal(inflater, R.layout.item_time_machine_entry, null, false, component);
  }

  public static ItemTimeMachineEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimeMachineEntryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTimeMachineEntryBinding)bind(component, view, R.layout.item_time_machine_entry);
  }
}
