/*
 * Declares the binding for the item_time_machine_banner layout: one subscribe button and a
 * bindable click listener whose setter the implementation supplies. The static inflate and bind
 * overloads tie instances to that layout. The non-deprecated overloads supply DataBindingUtil's
 * default component.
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

public abstract class ItemTimeMachineBannerBinding extends ViewDataBinding {
  @NonNull
  public final net.zenvevik.ui.views.ExButton btnSubscribe;
  /**
   * Holds the listener until executeBindings attaches it to btnSubscribe. getOnClick returns this
   * stored value, not whatever listener the button currently has.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClick;
  protected ItemTimeMachineBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        net.zenvevik.ui.views.ExButton btnSubscribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscribe = btnSubscribe;
  }
  /**
   * Setting the listener only schedules the change; the button picks it up on the next
   * executeBindings.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);
  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }
  @NonNull
  public static ItemTimeMachineBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemTimeMachineBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemTimeMachineBannerBinding)inflateInternal(inflater, R.layout.item_time_machine_banner, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemTimeMachineBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemTimeMachineBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null root with attach false gives a detached root view.
    return (ItemTimeMachineBannerBinding)inflateInternal(inflater, R.layout.item_time_machine_banner, null, false, bindingComponent);
  }
  @NonNull
  public static ItemTimeMachineBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemTimeMachineBannerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view that was already inflated from the banner layout.
    return (ItemTimeMachineBannerBinding)bind(bindingComponent, view, R.layout.item_time_machine_banner);
  }
}
