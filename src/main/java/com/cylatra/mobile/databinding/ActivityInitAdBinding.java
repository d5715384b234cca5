/*
 * Abstract binding for the init-ad layout. It exposes seven views: a clickable area, footer and
 * overlay containers, a background image, an overlay web view, a progress bar and a toggle. It
 * also holds a host activity and a view model as bindable variables. Subclasses supply setHost and
 * setViewModel. The static inflate and bind helpers create a binding for R.layout.activity_init_ad
 * or attach one to an existing view, and the overloads without a component delegate to the default
 * binding component.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.init.InitAdActivity;
import com.cylatra.mobile.ui.init.InitAdViewModel;
import com.cylatra.mobile.ui.views.NoScrollWebView;

import net.zenvevik.ui.views.ExImageView;

public abstract class ActivityInitAdBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods, such as setting a click listener, are available
   * without a cast.
   */
  @NonNull
  public final View clickableArea;

  @NonNull
  public final RelativeLayout containerFooter;

  @NonNull
  public final FrameLayout containerOverlay;

  @NonNull
  public final ExImageView ivBackground;

  @NonNull
  public final NoScrollWebView overlayWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwitchCompat toggle;

  /**
   * Protected so subclass setters can store the variables. The getters return whatever was stored
   * last, or null before any setter call.
   */
  @Bindable
  protected InitAdActivity mHost;

  @Bindable
  protected InitAdViewModel mViewModel;

  /**
   * Each view argument is stored unchanged in its matching final field. The local field count goes
   * to the base class, which uses it to size the observed-object slots.
   */
  protected ActivityInitAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clickableArea, RelativeLayout containerFooter, FrameLayout containerOverlay,
      ExImageView ivBackground, NoScrollWebView overlayWebView, ProgressBar progressBar,
      SwitchCompat toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableArea = clickableArea;
    this.containerFooter = containerFooter;
    this.containerOverlay = containerOverlay;
    this.ivBackground = ivBackground;
    this.overlayWebView = overlayWebView;
    this.progressBar = progressBar;
    this.toggle = toggle;
  }

  /**
   * Abstract here, so the subclass decides how the host is stored and whether a rebind follows.
   */
  public abstract void setHost(@Nullable InitAdActivity host);

  @Nullable
  public InitAdActivity getHost() {
    return mHost;
  }

  /**
   * Like setHost, the subclass implements this, so storing the view model and any rebind happen
   * there.
   */
  public abstract void setViewModel(@Nullable InitAdViewModel viewModel);

  @Nullable
  public InitAdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityInitAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, also becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static ActivityInitAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_init_ad through the base class and types the result as this
    // binding.
    return ViewDataBinding.<ActivityInitAdBinding>inflateInternal(inflater, R.layout.activity_init_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInitAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static ActivityInitAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated hierarchy is not added to any parent.
    return ViewDataBinding.<ActivityInitAdBinding>inflateInternal(inflater, R.layout.activity_init_ad, null, false, component);
  }

  @NonNull
  public static ActivityInitAdBinding bind(@NonNull View view) {
    // For a view already inflated from activity_init_ad.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compile time dependencies.
   */
  @Deprecated
  public static ActivityInitAdBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type.
    return (ActivityInitAdBinding)bind(component, view, R.layout.activity_init_ad);
  }
}
