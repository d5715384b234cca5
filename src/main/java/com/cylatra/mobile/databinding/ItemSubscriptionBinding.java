/*
 * Gives typed access to the item_subscription layout, exposing a FlipLayout and two nested
 * bindings, cardFront and cardBack. Three bindable variables, the SubscriptionGroupViewModel plus
 * a start listener and a subscription-info listener, are set through abstract setters, and the
 * getters return what was stored. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.item_subscription, the non-deprecated ones passing DataBindingUtil's default component.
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
import com.cylatra.mobile.ui.views.FlipLayout;

public abstract class ItemSubscriptionBinding extends ViewDataBinding {
  /**
   * Nested binding whose type binds a SubscriptionGroupViewModel and an info click listener, the
   * same kinds of values as mItem and mOnSubscriptionInfoClick here.
   */
  @NonNull
  public final ItemSubscriptionBackBinding cardBack;

  @NonNull
  public final ItemSubscriptionFrontBinding cardFront;

  @NonNull
  public final FlipLayout flipLayout;

  @Bindable
  protected SubscriptionGroupViewModel mItem;

  @Bindable
  protected View.OnClickListener mOnStartClick;

  /**
   * A separate field from the same-named variable inside cardBack; setting one does not change the
   * other in this class.
   */
  @Bindable
  protected View.OnClickListener mOnSubscriptionInfoClick;

  /**
   * The nested bindings and the FlipLayout arrive already built from the subclass's mapped views;
   * this constructor only stores them.
   */
  protected ItemSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemSubscriptionBackBinding cardBack, ItemSubscriptionFrontBinding cardFront,
      FlipLayout flipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBack = cardBack;
    this.cardFront = cardFront;
    this.flipLayout = flipLayout;
  }

  public abstract void setItem(@Nullable SubscriptionGroupViewModel item);

  @Nullable
  public SubscriptionGroupViewModel getItem() {
    return mItem;
  }

  public abstract void setOnStartClick(@Nullable View.OnClickListener onStartClick);

  @Nullable
  public View.OnClickListener getOnStartClick() {
    return mOnStartClick;
  }

  public abstract void setOnSubscriptionInfoClick(
      @Nullable View.OnClickListener onSubscriptionInfoClick);

  @Nullable
  public View.OnClickListener getOnSubscriptionInfoClick() {
    return mOnSubscriptionInfoClick;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; root and attachToRoot pass straight
    // through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ItemSubscriptionBinding>inflateInternal(inflater, R.layout.item_subscription, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the view comes back detached and attaching it is left to the caller.
    return ViewDataBinding.<ItemSubscriptionBinding>inflateInternal(inflater, R.layout.item_subscription, null, false, bindingComponent);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind looks the binding up by item_subscription, so view must have been inflated
    // from that layout.
    return (ItemSubscriptionBinding)bind(bindingComponent, view, R.layout.item_subscription);
  }
}
