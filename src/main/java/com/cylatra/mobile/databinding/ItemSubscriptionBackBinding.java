/*
 * Gives typed access to the item_subscription_back layout: a public overlay view plus two bindable
 * variables, a SubscriptionGroupViewModel and a click listener. Every inflate and bind overload
 * ends in ViewDataBinding with R.layout.item_subscription_back. The deprecated overloads take an
 * explicit binding component, and the others pass DataBindingUtil's default. Setters are abstract
 * so the subclass can flag changes and schedule a rebind; getters return the stored values.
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
import com.cylatra.mobile.ui.iab.SubscriptionGroupViewModel;

public abstract class ItemSubscriptionBackBinding extends ViewDataBinding {
  /**
   * Found by id; none of the binding expressions in the implementation write to it.
   */
  @NonNull
  public final View overlay;

  @Bindable
  protected SubscriptionGroupViewModel mItem;

  /**
   * Held here so the binding pass can attach it to a view; null clears that view's listener.
   */
  @Bindable
  protected View.OnClickListener mOnSubscriptionInfoClick;

  /**
   * The subclass passes 1 as _localFieldCount, one observable slot for the model.
   */
  protected ItemSubscriptionBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
  }

  public abstract void setItem(@Nullable SubscriptionGroupViewModel item);

  @Nullable
  public SubscriptionGroupViewModel getItem() {
    return mItem;
  }

  public abstract void setOnSubscriptionInfoClick(@Nullable View.OnClickListener onSubscriptionInfoClick);

  @Nullable
  public View.OnClickListener getOnSubscriptionInfoClick() {
    return mOnSubscriptionInfoClick;
  }

  @NonNull
  public static ItemSubscriptionBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<ItemSubscriptionBackBinding>inflateInternal(inflater, R.layout.item_subscription_back, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSubscriptionBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Creates the view detached from any parent; attaching it is left to the caller.
    return ViewDataBinding.<ItemSubscriptionBackBinding>inflateInternal(inflater, R.layout.item_subscription_back, null, false, bindingComponent);
  }

  @NonNull
  public static ItemSubscriptionBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionBackBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind looks the binding up by item_subscription_back, so view must come from that
    // layout.
    return (ItemSubscriptionBackBinding)bind(bindingComponent, view, R.layout.item_subscription_back);
  }
}
