/*
 * Gives typed access to the views of the item_special_show layout and holds its two bindable
 * variables, a VodChannel.Video item and a click listener. Every static inflate and bind overload
 * ends in ViewDataBinding with R.layout.item_special_show and returns this abstract type. The
 * deprecated overloads take an explicit binding component, and the others pass DataBindingUtil's
 * default. Setters are abstract so a subclass can flag the change and schedule a rebind, while
 * getters return the last value stored.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.models.VodChannel;

public abstract class ItemSpecialShowBinding extends ViewDataBinding {
  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final TextView showName;

  /**
   * Holds the value last passed to setItem, which the binding pass reads and which may be null.
   */
  @Bindable
  protected VodChannel.Video mItem;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observable slots the subclass may register for change
   * callbacks; the view arguments come from the array the subclass maps out of the inflated
   * layout.
   */
  protected ItemSpecialShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView imageContainer, TextView showName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContainer = imageContainer;
    this.showName = showName;
  }

  public abstract void setItem(@Nullable VodChannel.Video item);

  @Nullable
  public VodChannel.Video getItem() {
    return mItem;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ItemSpecialShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component so callers need not supply one; root and
    // attachToRoot pass straight through to the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the root only supplies layout params for the new view, and the
    // returned binding is the same either way.
    return ViewDataBinding.<ItemSpecialShowBinding>inflateInternal(inflater, R.layout.item_special_show, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSpecialShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the new view is detached and attaching it is left to the caller.
    return ViewDataBinding.<ItemSpecialShowBinding>inflateInternal(inflater, R.layout.item_special_show, null, false, bindingComponent);
  }

  @NonNull
  public static ItemSpecialShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialShowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind looks the binding up by item_special_show, so view must have been inflated
    // from that layout.
    return (ItemSpecialShowBinding)bind(bindingComponent, view, R.layout.item_special_show);
  }
}
