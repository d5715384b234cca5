/*
 * Declares the list view handle and two bindable variables, host and viewModel, for the
 * controller_specials layout, along with static helpers to inflate it or bind an existing view.
 * Every overload ends in ViewDataBinding's inflateInternal or bind with that layout id, using
 * DataBindingUtil's default component when none is passed; the subclass implements both setters
 * and the rebinding.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.specials.SpecialsController;
import com.cylatra.mobile.ui.specials.SpecialsViewModel;

@Keep
public abstract class ControllerSpecialsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView specialsList;

  /**
   * Stored by setHost; null until one is set.
   */
  @Bindable
  protected SpecialsController mHost;

  /**
   * Stored by setViewModel; null until one is set.
   */
  @Bindable
  protected SpecialsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks.
   */
  protected ControllerSpecialsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView specialsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.specialsList = specialsList;
  }

  public abstract void setHost(@Nullable SpecialsController host);

  @Nullable
  public SpecialsController getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable SpecialsViewModel viewModel);

  @Nullable
  public SpecialsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ControllerSpecialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerSpecialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ControllerSpecialsBinding>inflateInternal(inflater, R.layout.controller_specials, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller attaches the returned root view.
   */
  @NonNull
  public static ControllerSpecialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerSpecialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ControllerSpecialsBinding>inflateInternal(inflater, R.layout.controller_specials, null, false, component);
  }

  public static ControllerSpecialsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for an already inflated view by this layout id and casts it to this type.
   */
  @Deprecated
  public static ControllerSpecialsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ControllerSpecialsBinding)bind(component, view, R.layout.controller_specials);
  }
}
