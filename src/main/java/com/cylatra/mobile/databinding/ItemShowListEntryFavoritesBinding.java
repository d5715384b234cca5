/*
 * Typed access to the item_show_list_entry_favorites layout. It exposes the delete, info, play and
 * record buttons as public fields and holds three bindable values: the row's item, one click
 * listener and an edit-mode controller. The constructor receives the four button views already
 * picked out by the subclass. Each static inflate and bind method goes through ViewDataBinding
 * with the default component. ItemShowListEntryFavoritesBindingImpl implements the three setters,
 * and the getters only return what was last stored.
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
import com.cylatra.mobile.ui.favorites.FavoriteShowItemViewModel;

import net.zenvevik.ui.views.ExButton;

public abstract class ItemShowListEntryFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ExButton btnRecord;

  @Bindable
  protected FavoriteShowItemViewModel mItem;

  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected EditableShowListController mDelegate;

  /**
   * ItemShowListEntryFavoritesBindingImpl passes 2 as _localFieldCount, one registration slot each
   * for the item and the delegate, which are the values it observes.
   */
  protected ItemShowListEntryFavoritesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnDelete, ImageButton btnInfo, ImageButton btnPlay,
      ExButton btnRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnInfo = btnInfo;
    this.btnPlay = btnPlay;
    this.btnRecord = btnRecord;
  }

  /**
   * The implementation also registers the item for property-change callbacks, so a later change to
   * one of its properties refreshes the row without calling this setter again.
   */
  public abstract void setItem(@Nullable FavoriteShowItemViewModel item);

  @Nullable
  public FavoriteShowItemViewModel getItem() {
    return mItem;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * The delegate is registered as well, so a change of its edit mode reaches the delete and info
   * buttons without another setDelegate call.
   */
  public abstract void setDelegate(@Nullable EditableShowListController delegate);

  @Nullable
  public EditableShowListController getDelegate() {
    return mDelegate;
  }

  public static ItemShowListEntryFavoritesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowListEntryFavoritesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemShowListEntryFavoritesBinding>inflateInternal(inflater, R.layout.item_show_list_entry_favorites, root, attachToRoot, component);
  }

  public static ItemShowListEntryFavoritesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowListEntryFavoritesBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemShowListEntryFavoritesBinding>inflateInternal(inflater, R.layout.item_show_list_entry_favorites, null, false, component);
  }

  public static ItemShowListEntryFavoritesBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowListEntryFavoritesBinding bind(View view, Object component) {
    return (ItemShowListEntryFavoritesBinding)bind(component, view, R.layout.item_show_list_entry_favorites);
  }
}
