/*
 * Abstract binding for the complete-profile layout. It exposes the birth-date field, the zip-code
 * field and the toolbar, and holds the host activity and view model that the layout reads.
 * Subclasses implement the two setters. The static inflate and bind helpers create a binding for
 * R.layout.activity_complete_profile, or attach one to an existing view, using the default binding
 * component unless one is given.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.auth.CompleteProfileActivity;
import com.cylatra.mobile.ui.auth.CompleteProfileViewModel;
import com.cylatra.mobile.ui.views.FormField;
import com.cylatra.mobile.ui.views.NonEditableFormField;

public abstract class ActivityCompleteProfileBinding extends ViewDataBinding {
  /**
   * View references are assigned once in the constructor and never change afterwards.
   */
  @NonNull
  public final NonEditableFormField fieldBirthDate;

  @NonNull
  public final FormField fieldZipCode;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The implementation's executeBindings reads this to wire the two click listeners. It is written
   * through setHost.
   */
  @Bindable
  protected CompleteProfileActivity mHost;

  /**
   * Supplies the working flag that drives the progress layout's loading state.
   */
  @Bindable
  protected CompleteProfileViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed objects get a registration slot. The
   * implementation passes 2, one for the host and one for the view model.
   */
  protected ActivityCompleteProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NonEditableFormField fieldBirthDate, FormField fieldZipCode,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldBirthDate = fieldBirthDate;
    this.fieldZipCode = fieldZipCode;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the host, observes it for changes and schedules a rebind.
   */
  public abstract void setHost(@Nullable CompleteProfileActivity host);

  @Nullable
  public CompleteProfileActivity getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable CompleteProfileViewModel viewModel);

  @Nullable
  public CompleteProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Shorthand that forwards to the four-argument form with the default binding component.
   */
  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, also becomes the parent of the
    // inflated layout.
    return ViewDataBinding.<ActivityCompleteProfileBinding>inflateInternal(inflater, R.layout.activity_complete_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout comes back detached.
   */
  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCompleteProfileBinding>inflateInternal(inflater, R.layout.activity_complete_profile, null, false, component);
  }

  @NonNull
  public static ActivityCompleteProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compile time dependencies.
   */
  @Deprecated
  public static ActivityCompleteProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from activity_complete_profile and casts the base result
    // to this type.
    return (ActivityCompleteProfileBinding)bind(component, view, R.layout.activity_complete_profile);
  }
}
