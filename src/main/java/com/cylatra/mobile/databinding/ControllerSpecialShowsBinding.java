/*
 * Declares the view handles and host variable for the controller_special_shows layout, with static
 * helpers that inflate it or bind an existing view. Each overload ends in ViewDataBinding's
 * inflateInternal or bind with that layout id, using DataBindingUtil's default component when none
 * is given; the subclass implements setHost and the rebinding.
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
import com.cylatra.mobile.ui.specials.shows.SpecialShowsController;

@Keep
public abstract class ControllerSpecialShowsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final RecyclerView shows;

  /**
   * Last controller passed to setHost; null until one is set.
   */
  @Bindable
  protected SpecialShowsController mHost;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks.
   */
  protected ControllerSpecialShowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView channelLogo, RecyclerView shows) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelLogo = channelLogo;
    this.shows = shows;
  }

  public abstract void setHost(@Nullable SpecialShowsController host);

  @Nullable
  public SpecialShowsController getHost() {
    return mHost;
  }

  @NonNull
  public static ControllerSpecialShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerSpecialShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ControllerSpecialShowsBinding>inflateInternal(inflater, R.layout.controller_special_shows, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller attaches the returned root view.
   */
  @NonNull
  public static ControllerSpecialShowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerSpecialShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ControllerSpecialShowsBinding>inflateInternal(inflater, R.layout.controller_special_shows, null, false, component);
  }

  public static ControllerSpecialShowsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for an already inflated view by this layout id and casts it to this type.
   */
  @Deprecated
  public static ControllerSpecialShowsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ControllerSpecialShowsBinding)bind(component, view, R.layout.controller_special_shows);
  }
}
