/*
 * Declares the typed view holder for layout controller_recordings_downloaded. Five views found by
 * id are exposed as final fields, and a controller and a view model are held as bindable variables
 * whose setters a subclass must supply. Every inflate and bind factory resolves to the same layout
 * resource, and the shorter overloads fill in the default binding component.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingsController;
import com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingsViewModel;

import net.zenvevik.ui.views.ExTextView;

public abstract class ControllerRecordingsDownloadedBinding extends ViewDataBinding {
  /**
   * These view references are assigned once, in the constructor, from views the concrete subclass
   * locates in the inflated hierarchy; callers can read them but not replace them.
   */
  @NonNull
  public final RelativeLayout containerStorage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout storageBar;

  @NonNull
  public final LinearLayout storageLegend;

  @NonNull
  public final ExTextView tvStorageTitle;

  /**
   * Only the abstract setHost writes this field, so the subclass decides how a new value is
   * observed and how it triggers a rebind.
   */
  @Bindable
  protected DownloadedRecordingsController mHost;

  @Bindable
  protected DownloadedRecordingsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass shown
   * passes 2, one for the controller and one for the view model.
   */
  protected ControllerRecordingsDownloadedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout containerStorage, RecyclerView recycler,
      LinearLayout storageBar, LinearLayout storageLegend, ExTextView tvStorageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerStorage = containerStorage;
    this.recycler = recycler;
    this.storageBar = storageBar;
    this.storageLegend = storageLegend;
    this.tvStorageTitle = tvStorageTitle;
  }

  /**
   * An implementation has to mark the binding dirty and request a rebind; storing the field alone
   * would leave the views stale.
   */
  public abstract void setHost(@Nullable DownloadedRecordingsController host);

  @Nullable
  public DownloadedRecordingsController getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable DownloadedRecordingsViewModel viewModel);

  @Nullable
  public DownloadedRecordingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static ControllerRecordingsDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerRecordingsDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ControllerRecordingsDownloadedBinding>inflateInternal(inflater, R.layout.controller_recordings_downloaded, root, attachToRoot, component);
  }

  @NonNull
  public static ControllerRecordingsDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerRecordingsDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ControllerRecordingsDownloadedBinding>inflateInternal(inflater, R.layout.controller_recordings_downloaded, null, false, component);
  }

  /**
   * Use this when the view tree was inflated elsewhere; the cast in the overload below assumes the
   * view came from controller_recordings_downloaded.
   */
  public static ControllerRecordingsDownloadedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ControllerRecordingsDownloadedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ControllerRecordingsDownloadedBinding)bind(component, view, R.layout.controller_recordings_downloaded);
  }
}
