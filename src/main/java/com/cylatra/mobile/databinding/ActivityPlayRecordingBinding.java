/*
 * Gives typed access to four FrameLayouts of the activity_play_recording layout and to its
 * PlayRecordingActivity host variable. A concrete subclass supplies the views to the constructor
 * and implements setHost; getHost reads back mHost. Instances come from the inflate overloads,
 * which inflate R.layout.activity_play_recording, or from bind on an existing root view, and the
 * overloads lacking a component use DataBindingUtil's default.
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
import com.cylatra.mobile.ui.recordings.PlayRecordingActivity;

public abstract class ActivityPlayRecordingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final FrameLayout priorityPopupContainer;

  /**
   * Written by the subclass's setHost and returned unchanged by getHost; null until then.
   */
  @Bindable
  protected PlayRecordingActivity mHost;

  /**
   * All four views share the FrameLayout type, so the subclass must keep this argument order; a
   * swapped pair would compile and silently bind the wrong containers.
   */
  protected ActivityPlayRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adsContainer, FrameLayout headerContainer, FrameLayout playerContainer,
      FrameLayout priorityPopupContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.headerContainer = headerContainer;
    this.playerContainer = playerContainer;
    this.priorityPopupContainer = priorityPopupContainer;
  }

  public abstract void setHost(@Nullable PlayRecordingActivity host);

  @Nullable
  public PlayRecordingActivity getHost() {
    return mHost;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only lends layout
   * parameters and may be null.
   */
  @NonNull
  public static ActivityPlayRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static ActivityPlayRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayRecordingBinding>inflateInternal(inflater, R.layout.activity_play_recording, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the result detached with default layout parameters.
   */
  @NonNull
  public static ActivityPlayRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static ActivityPlayRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayRecordingBinding>inflateInternal(inflater, R.layout.activity_play_recording, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_play_recording layout, because the lookup is
   * keyed by that layout id.
   */
  public static ActivityPlayRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compile time dependencies.
   */
  @Deprecated
  public static ActivityPlayRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayRecordingBinding)bind(component, view, R.layout.activity_play_recording);
  }
}
