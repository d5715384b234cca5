/*
 * Gives typed access to the views of the activity_main layout and to its two bindable variables, a
 * MainActivity host and a MainViewModel. The constructor stores views handed in by a concrete
 * subclass, which also implements setHost and setViewModel. Callers get an instance through the
 * static inflate overloads, which inflate R.layout.activity_main, or through bind on an already
 * inflated root view. Every overload without a component argument passes DataBindingUtil's default
 * component to the one that takes it.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.MainActivity;
import com.cylatra.mobile.ui.MainViewModel;
import com.cylatra.mobile.ui.views.NoInterceptDrawerLayout;

import net.zenvevik.ui.views.ExButton;
import net.zenvevik.ui.views.ExTextView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final ImageView btnChannelList;

  @NonNull
  public final ExButton btnLogin;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ExButton btnWatchCare;

  @NonNull
  public final LinearLayout containerContextButtons;

  @NonNull
  public final NoInterceptDrawerLayout drawer;

  @NonNull
  public final RelativeLayout drawerContent;

  @NonNull
  public final FrameLayout errorBannerContainer;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivWatchCare;

  @NonNull
  public final FrameLayout leftMenuContainer;

  @NonNull
  public final FrameLayout leftMenuContent;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout navContainer;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final FrameLayout popupContainer;

  @NonNull
  public final FrameLayout rightMenuContainer;

  @NonNull
  public final FrameLayout rightMenuContent;

  @NonNull
  public final FrameLayout secondPopupContainer;

  @NonNull
  public final ExTextView tvTitle;

  /**
   * Protected so the implementing subclass can store the value given to setHost; getHost returns
   * it as is, and it stays null until something writes it.
   */
  @Bindable
  protected MainActivity mHost;

  /**
   * Same arrangement as mHost: written by the subclass, read back unchanged by getViewModel.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks; the views
   * arrive already cast and are stored without checks, so the subclass must pass them in exactly
   * this parameter order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adsContainer, ImageView btnChannelList, ExButton btnLogin, ImageView btnMenu,
      ExButton btnWatchCare, LinearLayout containerContextButtons, NoInterceptDrawerLayout drawer,
      RelativeLayout drawerContent, FrameLayout errorBannerContainer, LinearLayout headerContainer,
      ImageView ivGame, ImageView ivNew, ImageView ivWatchCare, FrameLayout leftMenuContainer,
      FrameLayout leftMenuContent, FrameLayout mainContainer, FrameLayout navContainer,
      FrameLayout playerContainer, FrameLayout popupContainer, FrameLayout rightMenuContainer,
      FrameLayout rightMenuContent, FrameLayout secondPopupContainer, ExTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.btnChannelList = btnChannelList;
    this.btnLogin = btnLogin;
    this.btnMenu = btnMenu;
    this.btnWatchCare = btnWatchCare;
    this.containerContextButtons = containerContextButtons;
    this.drawer = drawer;
    this.drawerContent = drawerContent;
    this.errorBannerContainer = errorBannerContainer;
    this.headerContainer = headerContainer;
    this.ivGame = ivGame;
    this.ivNew = ivNew;
    this.ivWatchCare = ivWatchCare;
    this.leftMenuContainer = leftMenuContainer;
    this.leftMenuContent = leftMenuContent;
    this.mainContainer = mainContainer;
    this.navContainer = navContainer;
    this.playerContainer = playerContainer;
    this.popupContainer = popupContainer;
    this.rightMenuContainer = rightMenuContainer;
    this.rightMenuContent = rightMenuContent;
    this.secondPopupContainer = secondPopupContainer;
    this.tvTitle = tvTitle;
  }

  public abstract void setHost(@Nullable MainActivity host);

  @Nullable
  public MainActivity getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_main and returns the binding attached to its root
    // view; the type argument only fixes the return type.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and its root gets default layout
   * parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false is what leaves the layout detached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_main layout, since the lookup below is keyed by
   * that layout id.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compile time dependencies.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
