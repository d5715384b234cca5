/*
 * Abstract binding for the player fragment layout. It holds eleven view references set once by the
 * constructor and two bindable variables, host and view model, whose setters a subclass supplies.
 * The static factories either inflate R.layout.fragment_player or attach to an already inflated
 * view. The two-argument forms use the default binding component from DataBindingUtil.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.playback.VideoTextureView;
import com.cylatra.mobile.ui.player.PlayerFragment;
import com.cylatra.mobile.ui.player.PlayerViewModel;
import com.cylatra.mobile.ui.views.MaterialProgressView;
import com.cylatra.mobile.ui.views.TouchInterceptRelativeLayout;

public abstract class FragmentPlayerBinding extends ViewDataBinding {
  @NonNull
  public final View clickableArea;

  @NonNull
  public final FrameLayout containerBranding;

  @NonNull
  public final FrameLayout controlsContainer;

  @NonNull
  public final VideoTextureView display;

  @NonNull
  public final FrameLayout displayContainer;

  @NonNull
  public final LinearLayout indicatorNextChannel;

  @NonNull
  public final LinearLayout indicatorPrevChannel;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final MaterialProgressView ivProgress;

  @NonNull
  public final TouchInterceptRelativeLayout playerContentContainer;

  @NonNull
  public final FrameLayout seekbarContainer;

  @Bindable
  protected PlayerFragment mHost;

  @Bindable
  protected PlayerViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable slots a subclass may
   * register.
   */
  protected FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clickableArea, FrameLayout containerBranding, FrameLayout controlsContainer,
      VideoTextureView display, FrameLayout displayContainer, LinearLayout indicatorNextChannel,
      LinearLayout indicatorPrevChannel, ImageView ivBackground, MaterialProgressView ivProgress,
      TouchInterceptRelativeLayout playerContentContainer, FrameLayout seekbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableArea = clickableArea;
    this.containerBranding = containerBranding;
    this.controlsContainer = controlsContainer;
    this.display = display;
    this.displayContainer = displayContainer;
    this.indicatorNextChannel = indicatorNextChannel;
    this.indicatorPrevChannel = indicatorPrevChannel;
    this.ivBackground = ivBackground;
    this.ivProgress = ivProgress;
    this.playerContentContainer = playerContentContainer;
    this.seekbarContainer = seekbarContainer;
  }

  /**
   * The subclass decides how setting the host marks bindings dirty and triggers a rebind.
   */
  public abstract void setHost(@Nullable PlayerFragment Host);

  @Nullable
  public PlayerFragment getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable PlayerViewModel ViewModel);

  @Nullable
  public PlayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root is used only for layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attaching, the inflated root gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentPlayerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Finds or creates the binding for a view already inflated from fragment_player; the cast
    // assumes the layout matches.
    return (FragmentPlayerBinding)bind(bindingComponent, view, R.layout.fragment_player);
  }
}
