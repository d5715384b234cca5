/*
 * Declares the show-details screen binding. It holds thirteen named views, covering an image area
 * with overlay, five text views, a logo, and an ad container with background, progress bar and
 * inner container. It also holds ShowDetailsController host and ShowDetailsViewModel variables. A
 * subclass supplies the views through the constructor and implements the two setters, and the
 * static methods inflate or bind R.layout.controller_show_details and cast the result.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.ui.details.ShowDetailsController;
import com.cylatra.mobile.ui.details.ShowDetailsViewModel;

public abstract class ControllerShowDetailsBinding extends ViewDataBinding {
    /**
     * Every view field is final, annotated non-null, and assigned once from the constructor.
     */
    @NonNull
    public final android.view.View adBackground;
    @NonNull
    public final net.zenvevik.ui.views.ExImageView image;
    @NonNull
    public final android.widget.FrameLayout imageContainer;
    @NonNull
    public final net.zenvevik.ui.views.ExImageView imageOverlay;
    @NonNull
    public final net.zenvevik.ui.views.ExTextView tvDescription;
    @NonNull
    public final net.zenvevik.ui.views.ExTextView tvDetails;
    @NonNull
    public final net.zenvevik.ui.views.ExTextView tvSubtitle;
    @NonNull
    public final net.zenvevik.ui.views.ExTextView tvTitle;
    @NonNull
    public final net.zenvevik.ui.views.ExTextView tvType;
    @NonNull
    public final net.zenvevik.ui.views.ExImageView ivLogo;
    @NonNull
    public final android.widget.LinearLayout adContainer;
    @NonNull
    public final android.widget.ProgressBar adProgressBar;
    @NonNull
    public final android.widget.FrameLayout adViewContainer;
    /**
     * Written only by subclass setters; getHost and getViewModel return them as stored, which is
     * null until set.
     */
    @Bindable
    protected ShowDetailsController mHost;
    @Bindable
    protected ShowDetailsViewModel mViewModel;

    /**
     * The parameters come in a different order from the field declarations, with the ad views
     * first, then the image views, then the text views. Callers pass views by position, so
     * swapping two arguments of the same type would compile yet wire the wrong views.
     */
    protected ControllerShowDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View adBackground
        , android.widget.LinearLayout adContainer
        , android.widget.ProgressBar adProgressBar
        , android.widget.FrameLayout adViewContainer
        , net.zenvevik.ui.views.ExImageView image
        , android.widget.FrameLayout imageContainer
        , net.zenvevik.ui.views.ExImageView imageOverlay
        , net.zenvevik.ui.views.ExImageView ivLogo
        , net.zenvevik.ui.views.ExTextView tvDescription
        , net.zenvevik.ui.views.ExTextView tvDetails
        , net.zenvevik.ui.views.ExTextView tvSubtitle
        , net.zenvevik.ui.views.ExTextView tvTitle
        , net.zenvevik.ui.views.ExTextView tvType
    ) {
        // _localFieldCount is handed to ViewDataBinding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.adBackground = adBackground;
        this.adContainer = adContainer;
        this.adProgressBar = adProgressBar;
        this.adViewContainer = adViewContainer;
        this.image = image;
        this.imageContainer = imageContainer;
        this.imageOverlay = imageOverlay;
        this.ivLogo = ivLogo;
        this.tvDescription = tvDescription;
        this.tvDetails = tvDetails;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }
    public abstract void setHost(@Nullable ShowDetailsController Host);

    @Nullable
    public ShowDetailsController getHost() {
        return mHost;
    }

    public abstract void setViewModel(@Nullable ShowDetailsViewModel ViewModel);

    @Nullable
    public ShowDetailsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component; attachToRoot decides whether the inflated view is
     * added to root.
     */
    @NonNull
    public static ControllerShowDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ControllerShowDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ControllerShowDetailsBinding)ViewDataBinding.inflateInternal(inflater, com.cylatra.mobile.R.layout.controller_show_details, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * container.
     */
    @NonNull
    public static ControllerShowDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ControllerShowDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ControllerShowDetailsBinding)ViewDataBinding.inflateInternal(inflater, com.cylatra.mobile.R.layout.controller_show_details, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from controller_show_details, using the default
     * component.
     */
    public static ControllerShowDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ControllerShowDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ControllerShowDetailsBinding)bind(bindingComponent, view, com.cylatra.mobile.R.layout.controller_show_details);
    }
}
