/*
 * Declares the binding type for the billing-period layout. It holds the layout's toolbar and a
 * bindable BillingPeriodController host, leaves setHost to a subclass, and offers static inflate
 * and bind factories. Each factory resolves to inflateInternal or the base bind with the same
 * layout id, and the shorter overloads supply DataBindingUtil's default component.
 */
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
import com.cylatra.mobile.ui.iab.BillingPeriodController;

public abstract class ControllerBillingPeriodBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * Stored by the subclass's setHost and returned by getHost; null until a host is set.
   */
  @Bindable
  protected BillingPeriodController mHost;

  /**
   * _localFieldCount tells the base how many observed objects the subclass tracks; toolbar is the
   * view taken from the mapped bindings.
   */
  protected ControllerBillingPeriodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setHost(@Nullable BillingPeriodController host);

  @Nullable
  public BillingPeriodController getHost() {
    return mHost;
  }

  @NonNull
  public static ControllerBillingPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ControllerBillingPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through, so the view is attached only when attachToRoot is
    // true.
    return ViewDataBinding.<ControllerBillingPeriodBinding>inflateInternal(inflater, R.layout.controller_billing_period, root, attachToRoot, component);
  }

  @NonNull
  public static ControllerBillingPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ControllerBillingPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, returning a detached hierarchy.
    return ViewDataBinding.<ControllerBillingPeriodBinding>inflateInternal(inflater, R.layout.controller_billing_period, null, false, component);
  }

  public static ControllerBillingPeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ControllerBillingPeriodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind producing a binding for controller_billing_period when
    // given that layout id.
    return (ControllerBillingPeriodBinding)bind(component, view, R.layout.controller_billing_period);
  }
}
