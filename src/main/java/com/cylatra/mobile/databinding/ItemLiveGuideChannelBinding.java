/*
 * Typed binding for the item_live_guide_channel layout that holds one TvChannelViewModel item.
 * Callers get an instance in one of two ways: inflate, which inflates
 * R.layout.item_live_guide_channel through ViewDataBinding.inflateInternal, or bind, for a view
 * that is already inflated. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). setItem is left to a subclass.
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
import com.cylatra.mobile.ui.guide.TvChannelViewModel;

public abstract class ItemLiveGuideChannelBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setItem, and returned unchanged by getItem, so it is null
   * until an item has been set.
   */
  @Bindable
  protected TvChannelViewModel mItem;

  protected ItemLiveGuideChannelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TvChannelViewModel item);

  @Nullable
  public TvChannelViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLiveGuideChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveGuideChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<ItemLiveGuideChannelBinding>inflateInternal(inflater, R.layout.item_live_guide_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveGuideChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveGuideChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ItemLiveGuideChannelBinding>inflateInternal(inflater, R.layout.item_live_guide_channel, null, false, component);
  }

  public static ItemLiveGuideChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveGuideChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_live_guide_channel; the base bind call receives that layout id,
    // and the cast to this type relies on it.
    return (ItemLiveGuideChannelBinding)bind(component, view, R.layout.item_live_guide_channel);
  }
}
