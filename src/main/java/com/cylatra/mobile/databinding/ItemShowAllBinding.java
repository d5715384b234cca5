/*
 * Gives typed access to the item_show_all layout, whose only bindable value is a click listener
 * held in mOnClick. Every static inflate and bind method ends in ViewDataBinding using the default
 * binding component. The concrete ItemShowAllBindingImpl supplies setOnClick, which stores the
 * listener and schedules a rebind. Callers inflate or bind first, then set the listener.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;

public abstract class ItemShowAllBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnClick;

  protected ItemShowAllBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClick(View.OnClickListener onClick);

  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public static ItemShowAllBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowAllBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the caller adds the
    // view later; with true, the row joins the parent at once.
    return ViewDataBinding.<ItemShowAllBinding>inflateInternal(inflater, R.layout.item_show_all, root, attachToRoot, component);
  }

  public static ItemShowAllBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowAllBinding inflate(LayoutInflater inflater, Object component) {
    // With a null root the view is created detached and gets no layout parameters from a parent.
    return ViewDataBinding.<ItemShowAllBinding>inflateInternal(inflater, R.layout.item_show_all, null, false, component);
  }

  public static ItemShowAllBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowAllBinding bind(View view, Object component) {
    // The cast assumes the view is the root of an item_show_all layout.
    return (ItemShowAllBinding)bind(component, view, R.layout.item_show_all);
  }
}
