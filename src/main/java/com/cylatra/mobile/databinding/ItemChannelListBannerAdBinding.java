/*
 * Declares the typed view handle for R.layout.item_channel_list_banner_ad, a layout with no
 * exposed view fields and one bindable BannerAdOptions item. The static inflate and bind factories
 * create it through ViewDataBinding. The concrete subclass implements setItem and applies the
 * options to the root view.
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
import com.cylatra.mobile.models.ads.BannerAdOptions;

public abstract class ItemChannelListBannerAdBinding extends ViewDataBinding {
  /**
   * Returned by getItem and written only by the subclass setter.
   */
  @Bindable
  protected BannerAdOptions mItem;

  protected ItemChannelListBannerAdBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No views are passed up, because the layout exposes none as fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable BannerAdOptions item);

  @Nullable
  public BannerAdOptions getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChannelListBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelListBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // This deprecated overload accepts an explicit binding component; the non-deprecated overload
    // above supplies DataBindingUtil's default.
    return ViewDataBinding.<ItemChannelListBannerAdBinding>inflateInternal(inflater, R.layout.item_channel_list_banner_ad, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemChannelListBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelListBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemChannelListBannerAdBinding>inflateInternal(inflater, R.layout.item_channel_list_banner_ad, null, false, bindingComponent);
  }

  @NonNull
  public static ItemChannelListBannerAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelListBannerAdBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the binding class built for the view, so the cast assumes the view was
    // inflated from item_channel_list_banner_ad.
    return (ItemChannelListBannerAdBinding)bind(bindingComponent, view, R.layout.item_channel_list_banner_ad);
  }
}
