/*
 * Declares the typed binding for the controller_web_view layout: it exposes its toolbar, title
 * text view and WebView and holds a bindable host field, whose setter a subclass supplies. The
 * static inflate and bind overloads all hand this layout to ViewDataBinding. The shorter overloads
 * fill in DataBindingUtil's default component before delegating.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.auth.WebViewController;

import net.zenvevik.ui.views.ExTextView;

public abstract class ControllerWebViewBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ExTextView tvTitle;

  @NonNull
  public final WebView webView;


  /**
   * Read through getHost and written by the subclass's setHost.
   */
  @Bindable
  protected WebViewController mHost;

  /**
   * The three views arrive already located and cast by the subclass; this constructor only stores
   * them.
   */
  protected ControllerWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, ExTextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  public abstract void setHost(@Nullable WebViewController host);

  @Nullable
  public WebViewController getHost() {
    return mHost;
  }

  @NonNull
  public static ControllerWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates controller_web_view into root, attaching it only if attachToRoot is true, and casts
    // the result to this type.
    return (ControllerWebViewBinding)ViewDataBinding.<ControllerWebViewBinding>inflateInternal(inflater, R.layout.controller_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ControllerWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return (ControllerWebViewBinding)ViewDataBinding.<ControllerWebViewBinding>inflateInternal(inflater, R.layout.controller_web_view, null, false, component);
  }

  public static ControllerWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ControllerWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout and casts the result to this type.
    return (ControllerWebViewBinding)bind(component, view, R.layout.controller_web_view);
  }
}
