/*
 * Holds the view references and bindable variables for the downloaded-recording list row, and
 * creates instances by inflating that row layout or by wrapping an existing row view. Callers pass
 * in an item view model, a shared click listener and an edit-mode controller through the abstract
 * setters. The concrete subclass stores them in the protected fields and refreshes the views,
 * while the getters here return whatever was last stored. Every inflate and bind overload ends in
 * ViewDataBinding, and the shorter ones supply DataBindingUtil's default component.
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
import com.cylatra.mobile.ui.EditableShowListController;
import com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingItemViewModel;

public abstract class ItemShowListEntryRecordingsDownloadedBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final ImageButton btnPlay;

  /**
   * Last value passed to setItem and returned by getItem; it stays null until a subclass setter
   * stores one.
   */
  @Bindable
  protected DownloadedRecordingItemViewModel mItem;

  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected EditableShowListController mDelegate;

  /**
   * Receives the three button views already located in the inflated layout, and _localFieldCount
   * tells the base class how many observed variables the subclass will register.
   */
  protected ItemShowListEntryRecordingsDownloadedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnDelete, ImageButton btnInfo, ImageButton btnPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnInfo = btnInfo;
    this.btnPlay = btnPlay;
  }

  public abstract void setItem(@Nullable DownloadedRecordingItemViewModel item);

  @Nullable
  public DownloadedRecordingItemViewModel getItem() {
    return mItem;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setDelegate(@Nullable EditableShowListController delegate);

  @Nullable
  public EditableShowListController getDelegate() {
    return mDelegate;
  }

  /**
   * Inflates the row layout against root; as with LayoutInflater, when attachToRoot is false the
   * returned root view is not yet added to the parent.
   */
  @NonNull
  public static ItemShowListEntryRecordingsDownloadedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowListEntryRecordingsDownloadedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShowListEntryRecordingsDownloadedBinding>inflateInternal(inflater, R.layout.item_show_list_entry_recordings_downloaded, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static ItemShowListEntryRecordingsDownloadedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowListEntryRecordingsDownloadedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShowListEntryRecordingsDownloadedBinding>inflateInternal(inflater, R.layout.item_show_list_entry_recordings_downloaded, null, false, component);
  }

  /**
   * Wraps a row view that was already inflated instead of creating a new one, so the view has to
   * come from this same layout for the cast to this type to hold.
   */
  @NonNull
  public static ItemShowListEntryRecordingsDownloadedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowListEntryRecordingsDownloadedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemShowListEntryRecordingsDownloadedBinding)bind(component, view, R.layout.item_show_list_entry_recordings_downloaded);
  }
}
