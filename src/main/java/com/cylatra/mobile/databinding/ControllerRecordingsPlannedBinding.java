/*
 * Declares the typed view holder for layout controller_recordings_planned. Four views found by id
 * become final fields, and a controller and a view model are stored as bindable variables whose
 * setters are left to a subclass. Every inflate and bind factory resolves to that one layout, and
 * the overloads without a component use the default binding component.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.recordings.planned.PlannedRecordingsController;
import com.cylatra.mobile.ui.recordings.planned.PlannedRecordingsViewModel;

import net.zenvevik.ui.views.ExTextView;

public abstract class ControllerRecordingsPlannedBinding extends ViewDataBinding {
  /**
   * These fields are assigned once by the constructor; callers may read them directly but cannot
   * replace them.
   */
  @NonNull
  public final LinearLayout storageBar;

  @NonNull
  public final LinearLayout storageLegend;

  @NonNull
  public final ExTextView tvStorageMessage;

  @NonNull
  public final ExTextView tvStorageTitle;

  /**
   * Only subclass setters write these fields; the getters return whatever was last set, including
   * null.
   */
  @Bindable
  protected PlannedRecordingsController mHost;

  @Bindable
  protected PlannedRecordingsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the view arguments are stored unchanged.
   */
  protected ControllerRecordingsPlannedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout storageBar, LinearLayout storageLegend,
      ExTextView tvStorageMessage, ExTextView tvStorageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storageBar = storageBar;
    this.storageLegend = storageLegend;
    this.tvStorageMessage = tvStorageMessage;
    this.tvStorageTitle = tvStorageTitle;
  }

  /**
   * An implementation must request a rebind, or the views keep showing the previous controller's
   * state.
   */
  public abstract void setHost(@Nullable PlannedRecordingsController host);

  @Nullable
  public PlannedRecordingsController getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable PlannedRecordingsViewModel viewModel);

  @Nullable
  public PlannedRecordingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Pass attachToRoot false when a container, such as a list, attaches the view itself.
   */
  @NonNull
  public static ControllerRecordingsPlannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerRecordingsPlannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ControllerRecordingsPlannedBinding>inflateInternal(inflater, R.layout.controller_recordings_planned, root, attachToRoot, component);
  }

  @NonNull
  public static ControllerRecordingsPlannedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the layout parameters declared on the layout's root element are not applied.
   */
  @NonNull
  @Deprecated
  public static ControllerRecordingsPlannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ControllerRecordingsPlannedBinding>inflateInternal(inflater, R.layout.controller_recordings_planned, null, false, component);
  }

  public static ControllerRecordingsPlannedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of controller_recordings_planned.
   */
  @Deprecated
  public static ControllerRecordingsPlannedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ControllerRecordingsPlannedBinding)bind(component, view, R.layout.controller_recordings_planned);
  }
}
