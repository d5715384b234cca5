/*
 * Declares the typed binding for the recording-details layout: a public final field for each bound
 * view, the host controller and view model variables, and static factories that inflate or bind
 * that layout. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.controller_recording_details, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Storing the variables and refreshing views is left to a
 * concrete subclass through the abstract setters, while the getters only return the protected
 * fields.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.recordings.RecordingDetailsController;
import com.cylatra.mobile.ui.recordings.RecordingDetailsViewModel;

import net.zenvevik.ui.views.ExButton;
import net.zenvevik.ui.views.ExImageView;
import net.zenvevik.ui.views.ExTextView;

/**
 * Abstract: a subclass supplies the setters and binding logic, while callers hold this type and
 * get instances from inflate or bind.
 */
public abstract class ControllerRecordingDetailsBinding extends ViewDataBinding {
  /**
   * The first four fields are the views of the ad area: a background, the outer container, a
   * progress bar and the frame holding the ad view.
   */
  @NonNull
  public final View adBackground;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ProgressBar adProgressBar;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ExButton btnPlay;

  @NonNull
  public final ExButton btnRecord;

  @NonNull
  public final ExImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ExImageView imageOverlay;

  @NonNull
  public final ExImageView ivLogo;

  @NonNull
  public final View separatorPlay;

  @NonNull
  public final View separatorRecord;

  @NonNull
  public final ExTextView tvDescription;

  @NonNull
  public final ExTextView tvDetails;

  @NonNull
  public final ExTextView tvPlayType;

  @NonNull
  public final ExTextView tvSubtitle;

  @NonNull
  public final ExTextView tvTitle;

  @NonNull
  public final ExTextView tvType;

  @Bindable
  protected RecordingDetailsController mHost;

  @Bindable
  protected RecordingDetailsViewModel mViewModel;

  protected ControllerRecordingDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View adBackground, LinearLayout adContainer, ProgressBar adProgressBar,
      FrameLayout adViewContainer, ExButton btnPlay, ExButton btnRecord, ExImageView image,
      FrameLayout imageContainer, ExImageView imageOverlay, ExImageView ivLogo,
      View separatorPlay, View separatorRecord, ExTextView tvDescription, ExTextView tvDetails,
      ExTextView tvPlayType, ExTextView tvSubtitle, ExTextView tvTitle, ExTextView tvType) {
    // _localFieldCount sizes the base class's table of observed fields; each view reference is
    // then stored once and stays fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.adBackground = adBackground;
    this.adContainer = adContainer;
    this.adProgressBar = adProgressBar;
    this.adViewContainer = adViewContainer;
    this.btnPlay = btnPlay;
    this.btnRecord = btnRecord;
    this.image = image;
    this.imageContainer = imageContainer;
    this.imageOverlay = imageOverlay;
    this.ivLogo = ivLogo;
    this.separatorPlay = separatorPlay;
    this.separatorRecord = separatorRecord;
    this.tvDescription = tvDescription;
    this.tvDetails = tvDetails;
    this.tvPlayType = tvPlayType;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * Declared abstract so each concrete binding decides how a new host is stored and how views are
   * refreshed.
   */
  public abstract void setHost(@Nullable RecordingDetailsController host);

  @Nullable
  public RecordingDetailsController getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable RecordingDetailsViewModel viewModel);

  @Nullable
  public RecordingDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ControllerRecordingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the application's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerRecordingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout into root, attaching it only when attachToRoot is
    // true, and returns the binding for it.
    return ViewDataBinding.<ControllerRecordingDetailsBinding>inflateInternal(inflater, R.layout.controller_recording_details, root, attachToRoot, component);
  }

  @NonNull
  public static ControllerRecordingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation as above, for inflation without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerRecordingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ControllerRecordingDetailsBinding>inflateInternal(inflater, R.layout.controller_recording_details, null, false, component);
  }

  public static ControllerRecordingDetailsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ControllerRecordingDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class's bind is given this layout's id, and its result is cast to this type.
    return (ControllerRecordingDetailsBinding)bind(component, view, R.layout.controller_recording_details);
  }
}
