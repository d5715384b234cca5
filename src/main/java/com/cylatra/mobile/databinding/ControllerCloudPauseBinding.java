/*
 * Declares the binding type for the `controller_cloud_pause` layout, holding a
 * `CloudPauseController` host and a `CloudPauseViewModel` as bindable fields. Each field is read
 * through a getter and set through an abstract setter that a concrete subclass implements. The
 * static `inflate` and `bind` factories fill in `DataBindingUtil`'s default component where none
 * is given. They then delegate to `ViewDataBinding`'s `inflateInternal` or `bind` with this
 * layout's id and return the result typed as this class.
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
import com.cylatra.mobile.ui.cloudpause.CloudPauseController;
import com.cylatra.mobile.ui.cloudpause.CloudPauseViewModel;

public abstract class ControllerCloudPauseBinding extends ViewDataBinding {
  @Bindable
  protected CloudPauseController mHost;

  @Bindable
  protected CloudPauseViewModel mViewModel;

  protected ControllerCloudPauseBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    // `_localFieldCount` tells the base class how many observable fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount );
  }

  public abstract void setHost(@Nullable CloudPauseController host);

  @Nullable
  public CloudPauseController getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable CloudPauseViewModel viewModel);

  @Nullable
  public CloudPauseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ControllerCloudPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ControllerCloudPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // If `attachToRoot` is true, the inflated root is added to `root`; otherwise `root` only
    // supplies layout parameters.
    return ViewDataBinding.<ControllerCloudPauseBinding>inflateInternal(inflater, R.layout.controller_cloud_pause, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ControllerCloudPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ControllerCloudPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent and false leaves the view unattached, so the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ControllerCloudPauseBinding>inflateInternal(inflater, R.layout.controller_cloud_pause, null, false, bindingComponent);
  }

  @NonNull
  public static ControllerCloudPauseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ControllerCloudPauseBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes `view` is the root of a `controller_cloud_pause` layout; `bind` is given
    // that layout id to match against.
    return (ControllerCloudPauseBinding)bind(bindingComponent, view, R.layout.controller_cloud_pause);
  }
}
