/*
 * Declares the view handles and the bindable host and view model for the VOD time machine layout,
 * plus static factories that inflate or bind it. Subclasses implement setHost and setViewModel,
 * and the getters here return the protected fields those setters fill. The overloads without a
 * component pass the default one from DataBindingUtil, and every path uses the same layout
 * resource.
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
import com.cylatra.mobile.ui.timemachine.vod.VodTimeMachineController;
import com.cylatra.mobile.ui.timemachine.vod.VodTimeMachineViewModel;
import com.cylatra.mobile.ui.views.SnapCenterRecyclerView;

public abstract class ControllerTimeMachineVodBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SnapCenterRecyclerView recyclerCategories;

  @NonNull
  public final SnapCenterRecyclerView recyclerShows;

  @Bindable
  protected VodTimeMachineController mHost;

  @Bindable
  protected VodTimeMachineViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed slots the subclass registers. The
   * three views come from the subclass's mapped view array.
   */
  protected ControllerTimeMachineVodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, SnapCenterRecyclerView recyclerCategories,
      SnapCenterRecyclerView recyclerShows) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerCategories = recyclerCategories;
    this.recyclerShows = recyclerShows;
  }

  public abstract void setHost(VodTimeMachineController Host);

  public VodTimeMachineController getHost() {
    return mHost;
  }

  public abstract void setViewModel(VodTimeMachineViewModel ViewModel);

  public VodTimeMachineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ControllerTimeMachineVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, the default one currently set in DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerTimeMachineVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.controller_time_machine_vod and returns its binding. attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<ControllerTimeMachineVodBinding>inflateInternal(inflater, R.layout.controller_time_machine_vod, root, attachToRoot, component);
  }

  @NonNull
  public static ControllerTimeMachineVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerTimeMachineVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view.
    return ViewDataBinding.<ControllerTimeMachineVodBinding>inflateInternal(inflater, R.layout.controller_time_machine_vod, null, false, component);
  }

  public static ControllerTimeMachineVodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ControllerTimeMachineVodBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding made for view against the same layout resource used by inflate.
    return (ControllerTimeMachineVodBinding)bind(component, view, R.layout.controller_time_machine_vod);
  }
}
