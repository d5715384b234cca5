/*
 * Declares the typed binding for the controller_watch_care layout: it exposes the WebView and
 * holds the bindable view-model and host fields, whose setters a subclass supplies. Every static
 * inflate and bind overload passes this layout to ViewDataBinding. The overloads without a
 * component use DataBindingUtil's default component.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.watchcare.WatchCareController;
import com.cylatra.mobile.ui.watchcare.WatchCareViewModel;

public abstract class ControllerWatchCareBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;




  /**
   * Read through getViewModel and written by the subclass's setViewModel.
   */
  @Bindable
  protected WatchCareViewModel mViewModel;

  /**
   * Read through getHost; the subclass's setHost also starts observing the host.
   */
  @Bindable
  protected WatchCareController mHost;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for this binding.
   */
  protected ControllerWatchCareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable WatchCareViewModel viewModel);

  @Nullable
  public WatchCareViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setHost(@Nullable WatchCareController host);

  @Nullable
  public WatchCareController getHost() {
    return mHost;
  }

  /**
   * With attachToRoot false, root only supplies the layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ControllerWatchCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerWatchCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates controller_watch_care and casts the result to this type.
    return (ControllerWatchCareBinding)ViewDataBinding.<ControllerWatchCareBinding>inflateInternal(inflater, R.layout.controller_watch_care, root, attachToRoot, component);
  }

  @NonNull
  public static ControllerWatchCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerWatchCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return (ControllerWatchCareBinding)ViewDataBinding.<ControllerWatchCareBinding>inflateInternal(inflater, R.layout.controller_watch_care, null, false, component);
  }

  /**
   * Wraps an already-inflated view of this layout.
   */
  public static ControllerWatchCareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ControllerWatchCareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ControllerWatchCareBinding)bind(component, view, R.layout.controller_watch_care);
  }
}
