/*
 * Holds the view references and bindable variables for the planned-recording list row, which has
 * delete and info buttons but no play button. Instances are created by inflating the row layout or
 * by wrapping an existing row view. The abstract setters for the item view model, click listener
 * and edit-mode controller are implemented by the concrete subclass. That subclass stores them in
 * the protected fields, and the getters return the stored values. Every inflate and bind overload
 * ends in ViewDataBinding, and the shorter ones use DataBindingUtil's default component.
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
import com.cylatra.mobile.ui.recordings.planned.PlannedRecordingItemViewModel;

public abstract class ItemShowListEntryRecordingsPlannedBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnInfo;

  /**
   * Last value stored by setItem and returned by getItem; it stays null until set.
   */
  @Bindable
  protected PlannedRecordingItemViewModel mItem;

  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected EditableShowListController mDelegate;

  /**
   * Takes the two buttons already located in the layout, and _localFieldCount is the number of
   * observed variables the subclass registers.
   */
  protected ItemShowListEntryRecordingsPlannedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnDelete, ImageButton btnInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnInfo = btnInfo;
  }

  public abstract void setItem(@Nullable PlannedRecordingItemViewModel item);

  @Nullable
  public PlannedRecordingItemViewModel getItem() {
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
   * Inflates the row against root, adding it to root only when attachToRoot is true.
   */
  @NonNull
  public static ItemShowListEntryRecordingsPlannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowListEntryRecordingsPlannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShowListEntryRecordingsPlannedBinding>inflateInternal(inflater, R.layout.item_show_list_entry_recordings_planned, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller has to add the returned root view to a container.
   */
  @NonNull
  public static ItemShowListEntryRecordingsPlannedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowListEntryRecordingsPlannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShowListEntryRecordingsPlannedBinding>inflateInternal(inflater, R.layout.item_show_list_entry_recordings_planned, null, false, component);
  }

  /**
   * Wraps an already inflated view, which must come from the planned-recording row layout for the
   * cast to this type to hold.
   */
  @NonNull
  public static ItemShowListEntryRecordingsPlannedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowListEntryRecordingsPlannedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemShowListEntryRecordingsPlannedBinding)bind(component, view, R.layout.item_show_list_entry_recordings_planned);
  }
}
