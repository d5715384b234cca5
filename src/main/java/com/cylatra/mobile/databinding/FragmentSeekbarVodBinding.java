/*
 * Declares the typed view handle for the R.layout.fragment_seekbar_vod layout of the on-demand
 * seek bar. It holds seven view references captured once at construction, plus two bindable
 * variables: a VodSeekBarFragment host and a VodSeekBarViewModel. Callers get an instance through
 * the static inflate or bind factories, which go through ViewDataBinding, and then assign the host
 * and view model. The concrete subclass implements the setters and decides which views refresh.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.player.seekbar.vod.VodSeekBarFragment;
import com.cylatra.mobile.ui.player.seekbar.vod.VodSeekBarViewModel;

import net.zenvevik.ui.views.ExTextView;

public abstract class FragmentSeekbarVodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FrameLayout popupContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final View trackTouchArea;

  @NonNull
  public final ExTextView tvPopup;

  @NonNull
  public final ExTextView tvTime;

  /**
   * Read by the getters below but written only by the subclass setters, which also register change
   * listeners and mark the binding for a refresh.
   */
  @Bindable
  protected VodSeekBarFragment mHost;

  @Bindable
  protected VodSeekBarViewModel mViewModel;

  protected FragmentSeekbarVodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, FrameLayout popupContainer, ProgressBar progressBar, ImageView thumb,
      View trackTouchArea, ExTextView tvPopup, ExTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.popupContainer = popupContainer;
    this.progressBar = progressBar;
    this.thumb = thumb;
    this.trackTouchArea = trackTouchArea;
    this.tvPopup = tvPopup;
    this.tvTime = tvTime;
  }

  /**
   * Abstract because the concrete binding must observe the host and queue a rebind; a plain field
   * write would leave the views stale.
   */
  public abstract void setHost(@Nullable VodSeekBarFragment host);

  @Nullable
  public VodSeekBarFragment getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable VodSeekBarViewModel viewModel);

  @Nullable
  public VodSeekBarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSeekbarVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the layout is added under root only when
    // attachToRoot is true, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeekbarVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentSeekbarVodBinding>inflateInternal(inflater, R.layout.fragment_seekbar_vod, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSeekbarVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeekbarVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentSeekbarVodBinding>inflateInternal(inflater, R.layout.fragment_seekbar_vod, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentSeekbarVodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeekbarVodBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id passed here selects which binding class is built, so the cast holds only for
    // views inflated from fragment_seekbar_vod.
    return (FragmentSeekbarVodBinding)bind(bindingComponent, view, R.layout.fragment_seekbar_vod);
  }
}
