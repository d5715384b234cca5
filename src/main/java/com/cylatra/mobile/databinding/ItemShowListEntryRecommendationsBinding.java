/*
 * Typed access to the item_show_list_entry_recommendations layout. It exposes the info, play and
 * record buttons and holds two bindable values: a ShowItemViewModel item and a click listener. The
 * constructor stores the button views handed to it, and each static inflate and bind method goes
 * through ViewDataBinding with the default binding component. A subclass provides setItem and
 * setOnClick. Unlike the favorites row, it has no delete button and no edit-mode delegate.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.common.ShowItemViewModel;

import net.zenvevik.ui.views.ExButton;

public abstract class ItemShowListEntryRecommendationsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ExButton btnRecord;

  @Bindable
  protected ShowItemViewModel mItem;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, where it sizes the registration slots
   * for observed values.
   */
  protected ItemShowListEntryRecommendationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnInfo, ImageButton btnPlay, ExButton btnRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInfo = btnInfo;
    this.btnPlay = btnPlay;
    this.btnRecord = btnRecord;
  }

  /**
   * Abstract here; the getters below only return whatever a subclass last stored in mItem or
   * mOnClick.
   */
  public abstract void setItem(@Nullable ShowItemViewModel item);

  @Nullable
  public ShowItemViewModel getItem() {
    return mItem;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public static ItemShowListEntryRecommendationsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowListEntryRecommendationsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemShowListEntryRecommendationsBinding>inflateInternal(inflater, R.layout.item_show_list_entry_recommendations, root, attachToRoot, component);
  }

  public static ItemShowListEntryRecommendationsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowListEntryRecommendationsBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null root and attachToRoot false, the row is created detached and without parent
    // layout parameters.
    return ViewDataBinding.<ItemShowListEntryRecommendationsBinding>inflateInternal(inflater, R.layout.item_show_list_entry_recommendations, null, false, component);
  }

  public static ItemShowListEntryRecommendationsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowListEntryRecommendationsBinding bind(View view, Object component) {
    // The cast assumes the view is the root of an item_show_list_entry_recommendations layout.
    return (ItemShowListEntryRecommendationsBinding)bind(component, view, R.layout.item_show_list_entry_recommendations);
  }
}
