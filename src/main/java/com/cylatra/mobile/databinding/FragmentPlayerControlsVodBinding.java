/*
 * Declares the typed binding for the VOD player controls layout: it exposes the cast button, a
 * time machine frame and the settings container as final fields and holds a VOD host fragment and
 * view model whose setters a subclass supplies. The static inflate and bind methods all resolve to
 * the fragment_player_controls_vod layout and, when no component is given, use DataBindingUtil's
 * default component.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsFragment;
import com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsViewModel;

public abstract class FragmentPlayerControlsVodBinding extends ViewDataBinding {
  @NonNull
  public final MediaRouteButton btnCast;

  /**
   * Typed as a FrameLayout instead of a button, so any click handling goes through the frame
   * itself.
   */
  @NonNull
  public final FrameLayout btnTimeMachine;

  @NonNull
  public final LinearLayout containerSettings;

  /**
   * Written only by the subclass's setHost; getHost returns it directly and triggers no rebind.
   */
  @Bindable
  protected VodPlayerControlsFragment mHost;

  @Bindable
  protected VodPlayerControlsViewModel mViewModel;

  /**
   * The three views come from the inflated layout and are fixed for the life of the binding; the
   * argument order must match the subclass's super call.
   */
  protected FragmentPlayerControlsVodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediaRouteButton btnCast, FrameLayout btnTimeMachine,
      LinearLayout containerSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCast = btnCast;
    this.btnTimeMachine = btnTimeMachine;
    this.containerSettings = containerSettings;
  }

  public abstract void setHost(@Nullable VodPlayerControlsFragment host);

  @Nullable
  public VodPlayerControlsFragment getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable VodPlayerControlsViewModel viewModel);

  @Nullable
  public VodPlayerControlsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPlayerControlsVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerControlsVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attachToRoot keep their LayoutInflater meaning: the view is added to the parent
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentPlayerControlsVodBinding>inflateInternal(inflater, R.layout.fragment_player_controls_vod, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerControlsVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerControlsVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<FragmentPlayerControlsVodBinding>inflateInternal(inflater, R.layout.fragment_player_controls_vod, null, false, component);
  }

  public static FragmentPlayerControlsVodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerControlsVodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the VOD controls layout; the result of the base bind is cast to
    // this type.
    return (FragmentPlayerControlsVodBinding)bind(component, view, R.layout.fragment_player_controls_vod);
  }
}
