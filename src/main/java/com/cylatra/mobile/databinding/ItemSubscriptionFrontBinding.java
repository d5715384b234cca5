/*
 * Declares the view fields of the subscription card's front face and its three bindable values,
 * with the setters left abstract for the implementation that tracks dirty bits. The static inflate
 * and bind methods are the entry points. Each plain overload supplies DataBindingUtil's default
 * component and passes to a deprecated overload that takes the component explicitly, and all of
 * them tie the result to R.layout.item_subscription_front. The getters return whatever the
 * implementing setters last stored.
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

public abstract class ItemSubscriptionFrontBinding extends ViewDataBinding {
  /**
   * The constructor sets each view once from the implementation's mapped array, and the field is
   * never reassigned. ivSticker and overlay are found by id, not by binding tag.
   */
  @NonNull
  public final net.zenvevik.ui.views.ExButton btnSelect;
  @NonNull
  public final net.zenvevik.ui.views.ExImageView ivLogo;
  @NonNull
  public final net.zenvevik.ui.views.ExImageView ivSticker;
  @NonNull
  public final android.view.View overlay;
  @NonNull
  public final net.zenvevik.ui.views.ExTextView tvCancelAnytime;
  @NonNull
  public final net.zenvevik.ui.views.ExTextView tvFeature0;
  @NonNull
  public final net.zenvevik.ui.views.ExTextView tvFeature1;
  @NonNull
  public final net.zenvevik.ui.views.ExTextView tvFeature2;
  @NonNull
  public final net.zenvevik.ui.views.ExTextView tvFeature3;
  @NonNull
  public final net.zenvevik.ui.views.ExTextView tvFeature4;
  @NonNull
  public final net.zenvevik.ui.views.ExTextView tvFeature5;
  /**
   * Only the subclass setters store this value, so getItem returns null before the first setItem.
   */
  @Bindable
  protected com.cylatra.mobile.ui.iab.SubscriptionGroupViewModel mItem;
  @Bindable
  protected android.view.View.OnClickListener mOnStartClick;
  @Bindable
  protected android.view.View.OnClickListener mOnSubscriptionInfoClick;
  /**
   * _localFieldCount is the number of observable objects the subclass tracks; the front
   * implementation passes 1, for the item.
   */
  protected ItemSubscriptionFrontBinding(Object _bindingComponent, View _root, int _localFieldCount,
        net.zenvevik.ui.views.ExButton btnSelect, net.zenvevik.ui.views.ExImageView ivLogo,
        net.zenvevik.ui.views.ExImageView ivSticker, android.view.View overlay,
        net.zenvevik.ui.views.ExTextView tvCancelAnytime, net.zenvevik.ui.views.ExTextView tvFeature0,
        net.zenvevik.ui.views.ExTextView tvFeature1, net.zenvevik.ui.views.ExTextView tvFeature2,
        net.zenvevik.ui.views.ExTextView tvFeature3, net.zenvevik.ui.views.ExTextView tvFeature4,
        net.zenvevik.ui.views.ExTextView tvFeature5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelect = btnSelect;
    this.ivLogo = ivLogo;
    this.ivSticker = ivSticker;
    this.overlay = overlay;
    this.tvCancelAnytime = tvCancelAnytime;
    this.tvFeature0 = tvFeature0;
    this.tvFeature1 = tvFeature1;
    this.tvFeature2 = tvFeature2;
    this.tvFeature3 = tvFeature3;
    this.tvFeature4 = tvFeature4;
    this.tvFeature5 = tvFeature5;
  }
  /**
   * Implementations store the value, mark it dirty and schedule a rebind. The views change only
   * when executeBindings runs.
   */
  public abstract void setItem(@Nullable com.cylatra.mobile.ui.iab.SubscriptionGroupViewModel Item);
  @Nullable
  public com.cylatra.mobile.ui.iab.SubscriptionGroupViewModel getItem() {
    return mItem;
  }
  public abstract void setOnStartClick(@Nullable android.view.View.OnClickListener OnStartClick);
  @Nullable
  public android.view.View.OnClickListener getOnStartClick() {
    return mOnStartClick;
  }
  public abstract void setOnSubscriptionInfoClick(@Nullable android.view.View.OnClickListener OnSubscriptionInfoClick);
  @Nullable
  public android.view.View.OnClickListener getOnSubscriptionInfoClick() {
    return mOnSubscriptionInfoClick;
  }
  @NonNull
  public static ItemSubscriptionFrontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, for callers that have no custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemSubscriptionFrontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root is not added to it.
    return (ItemSubscriptionFrontBinding)inflateInternal(inflater, R.layout.item_subscription_front, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemSubscriptionFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemSubscriptionFrontBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent with attach false inflates a detached view, so no parent layout parameters are
    // applied.
    return (ItemSubscriptionFrontBinding)inflateInternal(inflater, R.layout.item_subscription_front, null, false, bindingComponent);
  }
  @NonNull
  public static ItemSubscriptionFrontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemSubscriptionFrontBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view that is already inflated; the layout id tells the library which binding to
    // build for it.
    return (ItemSubscriptionFrontBinding)bind(bindingComponent, view, R.layout.item_subscription_front);
  }
}
