/*
 * Declares the typed binding for the recording player controls layout: it exposes the cast button
 * and the settings container as final fields and holds a host fragment and a view model whose
 * setters a subclass supplies. Callers get an instance through the static inflate or bind methods,
 * all of which resolve to the fragment_player_controls_recording layout. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.player.controls.recording.RecordingPlayerControlsFragment;
import com.cylatra.mobile.ui.player.controls.recording.RecordingPlayerControlsViewModel;

public abstract class FragmentPlayerControlsRecordingBinding extends ViewDataBinding {
  @NonNull
  public final MediaRouteButton btnCast;

  @NonNull
  public final LinearLayout containerSettings;

  /**
   * Written only by the subclass's setHost; getHost returns it directly and triggers no rebind.
   */
  @Bindable
  protected RecordingPlayerControlsFragment mHost;

  /**
   * Set through the abstract setViewModel; the subclass reads its state during a bind.
   */
  @Bindable
  protected RecordingPlayerControlsViewModel mViewModel;

  /**
   * The view arguments are taken from views already located in the inflated layout and stored
   * once, so btnCast and containerSettings never change for the life of the binding.
   */
  protected FragmentPlayerControlsRecordingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediaRouteButton btnCast, LinearLayout containerSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCast = btnCast;
    this.containerSettings = containerSettings;
  }

  public abstract void setHost(@Nullable RecordingPlayerControlsFragment host);

  @Nullable
  public RecordingPlayerControlsFragment getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable RecordingPlayerControlsViewModel viewModel);

  @Nullable
  public RecordingPlayerControlsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPlayerControlsRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerControlsRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attachToRoot keep their LayoutInflater meaning: the parent supplies layout
    // parameters, and the new view is added to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentPlayerControlsRecordingBinding>inflateInternal(inflater, R.layout.fragment_player_controls_recording, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerControlsRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerControlsRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.<FragmentPlayerControlsRecordingBinding>inflateInternal(inflater, R.layout.fragment_player_controls_recording, null, false, component);
  }

  public static FragmentPlayerControlsRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerControlsRecordingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the result of the base bind is cast to this type.
    return (FragmentPlayerControlsRecordingBinding)bind(component, view, R.layout.fragment_player_controls_recording);
  }
}
