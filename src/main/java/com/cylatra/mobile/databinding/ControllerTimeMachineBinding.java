/*
 * Describes the data-bound view of the controller_time_machine layout. A FrameLayout container and
 * two SnapCenterRecyclerView lists, recyclerDays and recyclerShows, are exposed as final fields,
 * and a TimeMachineController host and a TimeMachineViewModel are held as bindable variables.
 * Instances come from the static inflate overloads, which inflate
 * R.layout.controller_time_machine, or from bind, which wraps a view that already has that layout;
 * each path casts the result of a ViewDataBinding helper. The variable setters are abstract, so
 * the binding subclass produced by those helpers decides how new values reach the views.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.timemachine.TimeMachineController;
import com.cylatra.mobile.ui.timemachine.TimeMachineViewModel;
import com.cylatra.mobile.ui.views.SnapCenterRecyclerView;

public abstract class ControllerTimeMachineBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SnapCenterRecyclerView recyclerDays;

  @NonNull
  public final SnapCenterRecyclerView recyclerShows;

  /**
   * Returned by getHost as last stored by the setHost implementation, and null until one is
   * stored.
   */
  @Bindable
  protected TimeMachineController mHost;

  @Bindable
  protected TimeMachineViewModel mViewModel;

  /**
   * The view arguments arrive in container, days, shows order and are kept unchanged for the
   * binding's lifetime.
   */
  protected ControllerTimeMachineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, SnapCenterRecyclerView recyclerDays,
      SnapCenterRecyclerView recyclerShows) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerDays = recyclerDays;
    this.recyclerShows = recyclerShows;
  }

  public abstract void setHost(@Nullable TimeMachineController host);

  @Nullable
  public TimeMachineController getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable TimeMachineViewModel viewModel);

  @Nullable
  public TimeMachineViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default binding component; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ControllerTimeMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerTimeMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ControllerTimeMachineBinding)inflateInternal(inflater, R.layout.controller_time_machine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached and the caller adds the root view
   * itself.
   */
  @NonNull
  public static ControllerTimeMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerTimeMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ControllerTimeMachineBinding)inflateInternal(inflater, R.layout.controller_time_machine, null, false, component);
  }

  /**
   * Binds a view already inflated from controller_time_machine rather than creating a new one.
   */
  @NonNull
  public static ControllerTimeMachineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit component; the cast relies on the view having been inflated from
   * controller_time_machine.
   */
  @NonNull
  @Deprecated
  public static ControllerTimeMachineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ControllerTimeMachineBinding)bind(component, view, R.layout.controller_time_machine);
  }
}
