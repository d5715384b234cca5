/*
 * Abstract binding type for the floating player layout. It holds the three views with ids
 * (container, controls container and video display), which a subclass constructor hands in, plus
 * the bindable host window and view model, whose setters are left abstract. Every static inflate
 * and bind method resolves to R.layout.floating_player, and the overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.playback.VideoTextureView;
import com.cylatra.mobile.ui.player.FloatingPlayerViewModel;
import com.cylatra.mobile.ui.player.FloatingPlayerWindow;

public abstract class FloatingPlayerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout controlsContainer;

  @NonNull
  public final VideoTextureView display;

  /**
   * Stored by the subclass's setHost, which also schedules a rebind; getHost returns it as stored,
   * possibly null.
   */
  @Bindable
  protected FloatingPlayerWindow mHost;

  @Bindable
  protected FloatingPlayerViewModel mViewModel;

  protected FloatingPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, FrameLayout controlsContainer, VideoTextureView display) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.controlsContainer = controlsContainer;
    this.display = display;
  }

  public FloatingPlayerWindow getHost() {
    return mHost;
  }

  public FloatingPlayerViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setHost(@Nullable FloatingPlayerWindow host);

  public abstract void setViewModel(@Nullable FloatingPlayerViewModel viewModel);

  @Nullable
  public static FloatingPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FloatingPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it; the cast relies on
    // that binding being a FloatingPlayerBinding.
    return (FloatingPlayerBinding)ViewDataBinding.<FloatingPlayerBinding>inflateInternal(inflater, R.layout.floating_player, root, attachToRoot, component);
  }

  @Nullable
  public static FloatingPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FloatingPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached and without parent
    // layout parameters.
    return (FloatingPlayerBinding)ViewDataBinding.<FloatingPlayerBinding>inflateInternal(inflater, R.layout.floating_player, null, false, component);
  }

  public static FloatingPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatingPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout id tells the library which binding class to build
    // for it.
    return (FloatingPlayerBinding)bind(component, view, R.layout.floating_player);
  }
}
