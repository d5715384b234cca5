/*
 * Describes the data-bound view of the controller_support layout, exposing its title and message
 * text views and holding a SupportController host and a SupportViewModel as bindable variables.
 * Each inflate and bind factory resolves to a ViewDataBinding helper given
 * R.layout.controller_support and casts the result. The variable setters are left abstract for
 * ControllerSupportBindingImpl, which turns them into dirty flags and rebinds.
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
import com.cylatra.mobile.ui.support.SupportController;
import com.cylatra.mobile.ui.support.SupportViewModel;

import net.zenvevik.ui.views.ExTextView;

public abstract class ControllerSupportBinding extends ViewDataBinding {
  @NonNull
  public final ExTextView tvMessage;

  @NonNull
  public final ExTextView tvTitle;

  /**
   * Exposed through getHost; the setHost implementation stores the controller here after
   * registering it for change callbacks.
   */
  @Bindable
  protected SupportController mHost;

  @Bindable
  protected SupportViewModel mViewModel;

  /**
   * ControllerSupportBindingImpl passes 2 here, one observed slot for each variable.
   */
  protected ControllerSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExTextView tvMessage, ExTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  public abstract void setHost(@Nullable SupportController host);

  @Nullable
  public SupportController getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable SupportViewModel viewModel);

  @Nullable
  public SupportViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default binding component to the four-argument overload; root and attachToRoot
   * behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static ControllerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ControllerSupportBinding)inflateInternal(inflater, R.layout.controller_support, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent; the caller attaches the root view itself.
   */
  @NonNull
  public static ControllerSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ControllerSupportBinding)inflateInternal(inflater, R.layout.controller_support, null, false, component);
  }

  /**
   * Wraps a view already inflated from controller_support instead of inflating a new one.
   */
  @NonNull
  public static ControllerSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerSupportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ControllerSupportBinding)bind(component, view, R.layout.controller_support);
  }
}
