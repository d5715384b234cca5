package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.timemachinesetup.TimeMachineSetupActivity;
import com.cylatra.mobile.ui.timemachinesetup.TimeMachineSetupViewModel;

public abstract class ActivityTimeMachineSetupBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected TimeMachineSetupActivity mHost;

  @Bindable
  protected TimeMachineSetupViewModel mViewModel;

  protected ActivityTimeMachineSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setHost(@Nullable TimeMachineSetupActivity host);

  @Nullable
  public TimeMachineSetupActivity getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable TimeMachineSetupViewModel viewModel);

  @Nullable
  public TimeMachineSetupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTimeMachineSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static ActivityTimeMachineSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTimeMachineSetupBinding>inflateInternal(inflater, R.layout.activity_time_machine_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimeMachineSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static ActivityTimeMachineSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTimeMachineSetupBinding>inflateInternal(inflater, R.layout.activity_time_machine_setup, null, false, component);
  }

  public static ActivityTimeMachineSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compile time dependencies.
   */
  @Deprecated
  public static ActivityTimeMachineSetupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTimeMachineSetupBinding)bind(component, view, R.layout.activity_time_machine_setup);
  }
}
