/*
 * Declares the two bindable variables of the init screen, a host activity and a view model, and
 * provides static factories that inflate R.layout.activity_init or bind an existing view. The
 * abstract setters are filled in by the concrete binding, which also writes the protected fields
 * that the getters return.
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
import com.cylatra.mobile.ui.init.InitActivity;
import com.cylatra.mobile.ui.init.InitViewModel;

public abstract class ActivityInitBinding extends ViewDataBinding {
  /**
   * Protected so that the concrete binding can set it in setHost; getHost only reads it.
   */
  @Bindable
  protected InitActivity mHost;

  @Bindable
  protected InitViewModel mViewModel;

  protected ActivityInitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations register the host for change callbacks and schedule a rebind.
   */
  public abstract void setHost(@Nullable InitActivity Host);

  @Nullable
  public InitActivity getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable InitViewModel ViewModel);

  @Nullable
  public InitViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed activity_init layout into root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityInitBinding>inflateInternal(inflater, R.layout.activity_init, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached anywhere.
    return ViewDataBinding.<ActivityInitBinding>inflateInternal(inflater, R.layout.activity_init, null, false, component);
  }

  public static ActivityInitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInitBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the activity_init layout.
    return (ActivityInitBinding)bind(component, view, R.layout.activity_init);
  }
}
