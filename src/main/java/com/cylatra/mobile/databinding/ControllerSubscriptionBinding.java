/*
 * Describes the data-bound view of the controller_subscription layout. The views that carry ids
 * are exposed as final fields, and a SubscriptionController host and a SubscriptionViewModel are
 * held as bindable variables. Callers get an instance from the static inflate overloads, which
 * inflate the layout, or from bind, which wraps a view that already has it. Every path ends in a
 * ViewDataBinding helper given R.layout.controller_subscription and casts the result. Setting the
 * two variables is left abstract; ControllerSubscriptionBindingImpl implements the setters so that
 * they mark dirty flags and schedule a rebind.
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
import com.cylatra.mobile.ui.subscription.SubscriptionController;
import com.cylatra.mobile.ui.subscription.SubscriptionViewModel;

import net.zenvevik.ui.views.ExTextView;

public abstract class ControllerSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  @NonNull
  public final ExTextView subscriptions;

  @NonNull
  public final ExTextView tvExpiryDate;

  @NonNull
  public final ExTextView tvExpiryDateHeader;

  @NonNull
  public final ExTextView tvProduct;

  @NonNull
  public final ExTextView tvProductHeader;

  @NonNull
  public final ExTextView tvStatus;

  @NonNull
  public final ExTextView tvStatusHeader;

  @NonNull
  public final ExTextView tvTitle;

  /**
   * Written by the setHost implementation, which also registers it for change callbacks, and read
   * back by getHost.
   */
  @Bindable
  protected SubscriptionController mHost;

  @Bindable
  protected SubscriptionViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks;
   * ControllerSubscriptionBindingImpl passes 2, one for the host and one for the view model.
   */
  protected ControllerSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, ExTextView subscriptions, ExTextView tvExpiryDate,
      ExTextView tvExpiryDateHeader, ExTextView tvProduct, ExTextView tvProductHeader,
      ExTextView tvStatus, ExTextView tvStatusHeader, ExTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.subscriptions = subscriptions;
    this.tvExpiryDate = tvExpiryDate;
    this.tvExpiryDateHeader = tvExpiryDateHeader;
    this.tvProduct = tvProduct;
    this.tvProductHeader = tvProductHeader;
    this.tvStatus = tvStatus;
    this.tvStatusHeader = tvStatusHeader;
    this.tvTitle = tvTitle;
  }

  public abstract void setHost(@Nullable SubscriptionController host);

  @Nullable
  public SubscriptionController getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable SubscriptionViewModel viewModel);

  @Nullable
  public SubscriptionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default binding component, so this is the overload to use when no component is at
   * hand; root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static ControllerSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ControllerSubscriptionBinding)inflateInternal(inflater, R.layout.controller_subscription, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static ControllerSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ControllerSubscriptionBinding)inflateInternal(inflater, R.layout.controller_subscription, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from controller_subscription, rather than inflating
   * a new one.
   */
  @NonNull
  public static ControllerSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ControllerSubscriptionBinding)bind(component, view, R.layout.controller_subscription);
  }
}
