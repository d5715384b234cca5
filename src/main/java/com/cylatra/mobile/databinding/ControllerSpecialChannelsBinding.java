/*
 * Declares the view handles and the host variable for the controller_special_channels layout, plus
 * the static ways to get a binding for it. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with that layout id, using DataBindingUtil's default
 * component when none is passed. The concrete subclass implements setHost and does the actual
 * rebinding.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.specials.channels.SpecialChannelController;

@Keep
public abstract class ControllerSpecialChannelsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final ImageView channelLogo;

  /**
   * Last controller passed to setHost; null until one is set, and getHost returns it as stored.
   */
  @Bindable
  protected SpecialChannelController mHost;

  /**
   * _localFieldCount is how many observable slots the subclass tracks; both views arrive already
   * located in the inflated layout.
   */
  protected ControllerSpecialChannelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categories, ImageView channelLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categories = categories;
    this.channelLogo = channelLogo;
  }

  public abstract void setHost(@Nullable SpecialChannelController host);

  @Nullable
  public SpecialChannelController getHost() {
    return mHost;
  }

  @NonNull
  public static ControllerSpecialChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerSpecialChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ControllerSpecialChannelsBinding>inflateInternal(inflater, R.layout.controller_special_channels, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * view itself.
   */
  @NonNull
  public static ControllerSpecialChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerSpecialChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ControllerSpecialChannelsBinding>inflateInternal(inflater, R.layout.controller_special_channels, null, false, component);
  }

  public static ControllerSpecialChannelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for an already inflated view by this layout id and casts it to this type.
   */
  @Deprecated
  public static ControllerSpecialChannelsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ControllerSpecialChannelsBinding)bind(component, view, R.layout.controller_special_channels);
  }
}
