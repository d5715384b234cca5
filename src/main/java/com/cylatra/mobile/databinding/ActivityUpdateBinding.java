/*
 * Declares the binding type for the update screen's layout. It holds both buttons and both text
 * views, keeps the bindable host and view model that the subclass's abstract setters store, and
 * offers static inflate and bind factories. Each factory resolves to inflateInternal or the base
 * bind with the same layout id; the shorter overloads supply DataBindingUtil's default component.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.update.UpdateActivity;
import com.cylatra.mobile.ui.update.UpdateViewModel;

import net.zenvevik.ui.views.ExButton;

public abstract class ActivityUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ExButton btnContinue;

  @NonNull
  public final ExButton btnUpdate;

  @NonNull
  public final TextView tvUpdateDescription;

  @NonNull
  public final TextView tvUpdateTitle;

  /**
   * Written by the subclass's setHost and returned by getHost; null until a host is set.
   */
  @Bindable
  protected UpdateActivity mHost;

  @Bindable
  protected UpdateViewModel mViewModel;

  /**
   * _localFieldCount tells the base how many observed objects the subclass tracks; the four views
   * come from the subclass's mapped binding slots.
   */
  protected ActivityUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExButton btnContinue, ExButton btnUpdate, TextView tvUpdateDescription,
      TextView tvUpdateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnUpdate = btnUpdate;
    this.tvUpdateDescription = tvUpdateDescription;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  public abstract void setHost(@Nullable UpdateActivity host);

  @Nullable
  public UpdateActivity getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable UpdateViewModel viewModel);

  @Nullable
  public UpdateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through, so the view is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityUpdateBinding>inflateInternal(inflater, R.layout.activity_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ActivityUpdateBinding>inflateInternal(inflater, R.layout.activity_update, null, false, component);
  }

  public static ActivityUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind producing a binding for activity_update when given that
    // layout id.
    return (ActivityUpdateBinding)bind(component, view, R.layout.activity_update);
  }
}
