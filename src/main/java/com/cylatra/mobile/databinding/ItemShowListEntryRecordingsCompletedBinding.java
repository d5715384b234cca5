/*
 * Declares the binding type for the completed-recordings row layout. It exposes four clickable
 * views as public final fields and holds the item, listener and delegate variables, whose abstract
 * setters the concrete binding implements so that a change triggers a rebind. Its static inflate
 * and bind factories all hand R.layout.item_show_list_entry_recordings_completed to
 * ViewDataBinding, so the object returned is the binding the data binding runtime associates with
 * that layout.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.EditableShowListController;
import com.cylatra.mobile.ui.recordings.completed.CompletedRecordingItemViewModel;

/**
 * Callers should go through the setters rather than the protected fields, since only the setters
 * mark the binding dirty and request a rebind.
 */
public abstract class ItemShowListEntryRecordingsCompletedBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final LinearLayout btnToggleDownload;

  /**
   * The getters below return these fields as last passed to the setters, and each may be null.
   */
  @Bindable
  protected CompletedRecordingItemViewModel mItem;

  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected EditableShowListController mDelegate;

  /**
   * The subclass supplies the four views it mapped from the layout's tagged children, plus how
   * many observable local fields it registers.
   */
  protected ItemShowListEntryRecordingsCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnDelete, ImageButton btnInfo, ImageButton btnPlay,
      LinearLayout btnToggleDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnInfo = btnInfo;
    this.btnPlay = btnPlay;
    this.btnToggleDownload = btnToggleDownload;
  }

  public abstract void setItem(@Nullable CompletedRecordingItemViewModel item);

  @Nullable
  public CompletedRecordingItemViewModel getItem() {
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

  @NonNull
  public static ItemShowListEntryRecordingsCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // These overloads use DataBindingUtil.getDefaultComponent() as the binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowListEntryRecordingsCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the inflated row is
    // returned unattached.
    return ViewDataBinding.<ItemShowListEntryRecordingsCompletedBinding>inflateInternal(inflater, R.layout.item_show_list_entry_recordings_completed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowListEntryRecordingsCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowListEntryRecordingsCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the row's root view
    // itself.
    return ViewDataBinding.<ItemShowListEntryRecordingsCompletedBinding>inflateInternal(inflater, R.layout.item_show_list_entry_recordings_completed, null, false, component);
  }

  @NonNull
  public static ItemShowListEntryRecordingsCompletedBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShowListEntryRecordingsCompletedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the layout id is passed so the
    // runtime can match it.
    return (ItemShowListEntryRecordingsCompletedBinding)bind(component, view, R.layout.item_show_list_entry_recordings_completed);
  }
}
