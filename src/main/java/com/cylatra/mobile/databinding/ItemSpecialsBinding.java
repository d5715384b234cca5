/*
 * Exposes the item_specials layout as a binding with one bindable variable, a VodChannelViewModel.
 * Every static inflate and bind overload ends in ViewDataBinding with R.layout.item_specials, the
 * non-deprecated ones supplying DataBindingUtil's default component. setItem is abstract so the
 * subclass can register for the model's change callbacks and schedule a rebind. getItem returns
 * the stored value, which may be null.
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
import com.cylatra.mobile.ui.specials.VodChannelViewModel;

public abstract class ItemSpecialsBinding extends ViewDataBinding {
  /**
   * Holds the model last passed to setItem; the binding pass reads its logo.
   */
  @Bindable
  protected VodChannelViewModel mItem;

  /**
   * The subclass passes 1 here, one observable slot for the model.
   */
  protected ItemSpecialsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable VodChannelViewModel item);

  @Nullable
  public VodChannelViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSpecialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; the returned binding is the same
    // either way.
    return ViewDataBinding.<ItemSpecialsBinding>inflateInternal(inflater, R.layout.item_specials, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSpecialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the view comes back detached without parent layout params.
    return ViewDataBinding.<ItemSpecialsBinding>inflateInternal(inflater, R.layout.item_specials, null, false, bindingComponent);
  }

  @NonNull
  public static ItemSpecialsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind looks the binding up by item_specials, so view must come from that layout.
    return (ItemSpecialsBinding)bind(bindingComponent, view, R.layout.item_specials);
  }
}
