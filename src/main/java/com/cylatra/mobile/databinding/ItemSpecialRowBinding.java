/*
 * Describes a category row that holds a name label and a RecyclerView and has a single bindable
 * VodChannel.Category variable. The concrete subclass writes the category's name into the label.
 * The RecyclerView is only exposed through the videos field, so filling it is left to the caller.
 * Instances come from the static inflate and bind overloads, which all end in ViewDataBinding with
 * the row layout.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylatra.mobile.R;
import com.cylatra.mobile.models.VodChannel;

public abstract class ItemSpecialRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RecyclerView videos;

  /**
   * Last category passed to setCategory and returned by getCategory; it stays null until set.
   */
  @Bindable
  protected VodChannel.Category mCategory;

  /**
   * Receives the label and the RecyclerView already located in the inflated layout.
   */
  protected ItemSpecialRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryName, RecyclerView videos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryName = categoryName;
    this.videos = videos;
  }

  public abstract void setCategory(@Nullable VodChannel.Category category);

  @Nullable
  public VodChannel.Category getCategory() {
    return mCategory;
  }

  /**
   * Inflates the row against root, attaching it only when attachToRoot is true.
   */
  @NonNull
  public static ItemSpecialRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpecialRowBinding>inflateInternal(inflater, R.layout.item_special_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpecialRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSpecialRowBinding>inflateInternal(inflater, R.layout.item_special_row, null, false, component);
  }

  /**
   * Wraps an existing view, which must be the root of this same row layout for the cast to
   * succeed.
   */
  @NonNull
  public static ItemSpecialRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSpecialRowBinding)bind(component, view, R.layout.item_special_row);
  }
}
