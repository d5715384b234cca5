/*
 * Declares the binding type for the fragment_player_controls layout: four public view references,
 * plus a PlayerControlsFragment host and a PlayerControlsViewModel as bindable variables.
 * Subclasses implement the two setters. The static inflate and bind methods create or attach an
 * instance, either with the default component or with one passed in.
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
import com.cylatra.mobile.ui.player.controls.PlayerControlsFragment;
import com.cylatra.mobile.ui.player.controls.PlayerControlsViewModel;

import net.zenvevik.ui.views.ExTextView;

/**
 * Abstract base; the concrete subclass supplies setHost and setViewModel and does the dirty
 * tracking.
 */
public abstract class FragmentPlayerControlsBinding extends ViewDataBinding {
  @NonNull
  public final MediaRouteButton btnCast;

  @NonNull
  public final FrameLayout btnTimeMachine;

  @NonNull
  public final LinearLayout containerSettings;

  @NonNull
  public final ExTextView tvOriginalAudioTooltip;

  @Bindable
  protected PlayerControlsFragment mHost;

  @Bindable
  protected PlayerControlsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass uses; the view arguments arrive
   * already cast from its bindings array.
   */
  protected FragmentPlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediaRouteButton btnCast, FrameLayout btnTimeMachine, LinearLayout containerSettings,
      ExTextView tvOriginalAudioTooltip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCast = btnCast;
    this.btnTimeMachine = btnTimeMachine;
    this.containerSettings = containerSettings;
    this.tvOriginalAudioTooltip = tvOriginalAudioTooltip;
  }

  /**
   * Implementations are expected to store the host and schedule a rebind.
   */
  public abstract void setHost(@Nullable PlayerControlsFragment Host);

  @Nullable
  public PlayerControlsFragment getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable PlayerControlsViewModel ViewModel);

  @Nullable
  public PlayerControlsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience overload that uses the process-wide default binding component.
   */
  @NonNull
  public static FragmentPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, attaching it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentPlayerControlsBinding>inflateInternal(inflater, R.layout.fragment_player_controls, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated view is not attached to any parent.
    return ViewDataBinding.<FragmentPlayerControlsBinding>inflateInternal(inflater, R.layout.fragment_player_controls, null, false, component);
  }

  @NonNull
  public static FragmentPlayerControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists; the cast assumes the view was inflated from
    // fragment_player_controls.
    return (FragmentPlayerControlsBinding)bind(component, view, R.layout.fragment_player_controls);
  }
}
