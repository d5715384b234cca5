/*
 * Declares the binding type for the game layout: it exposes the layout's web view as a public
 * field, holds host and view model variables whose setters a subclass supplies, and provides
 * static inflate and bind factories for R.layout.controller_game. The overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.game.GameController;
import com.cylatra.mobile.ui.game.GameViewModel;

public abstract class ControllerGameBinding extends ViewDataBinding {
  // fields
  @NonNull
  public final android.webkit.WebView webView;
  // variables
  @Bindable
  protected GameController mHost;
  @Bindable
  protected GameViewModel mViewModel;

  /**
   * The subclass passes in the web view after mapping the layout's views, so the field is set
   * exactly once here.
   */
  protected ControllerGameBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
    super(bindingComponent, root, localFieldCount);
    this.webView = webView;
  }
  // methods

  public abstract void setHost(@Nullable GameController Host);
  public abstract void setViewModel(@Nullable GameViewModel ViewModel);

  @Nullable
  public GameController getHost() {
    return mHost;
  }
  @Nullable
  public GameViewModel getViewModel() {
    return mViewModel;
  }


    @Deprecated
    @NonNull
    public static ControllerGameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The root and attachToRoot pair carry LayoutInflater's usual meaning; the result is cast
        // to this binding type.
        return (ControllerGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.controller_game, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ControllerGameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates unattached, so the caller must add the root view to a parent itself.
        return (ControllerGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.controller_game, null, false, bindingComponent);
    }

    @NonNull
    public static ControllerGameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the default component and forwards to the two-argument overload.
     */
    @NonNull
    public static ControllerGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ControllerGameBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout; the result may be null.
        return (ControllerGameBinding)bind(bindingComponent, view, R.layout.controller_game);
    }

    @Nullable
    public static ControllerGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
