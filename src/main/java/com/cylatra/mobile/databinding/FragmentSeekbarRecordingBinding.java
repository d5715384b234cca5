/*
 * Holds the view references, the host and view model fields, and the factory methods for bindings
 * of the fragment_seekbar_recording layout. How changes reach the views is left to a subclass
 * through the abstract setHost and setViewModel. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.fragment_seekbar_recording and casts the result to this type. The
 * overloads without a component use DataBindingUtil's default component.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;

/**
 * The public view fields are final and set once by the constructor. The protected mHost and
 * mViewModel are assigned by the subclass setters.
 */
public abstract class FragmentSeekbarRecordingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout containerSeekbar;
    @NonNull
    public final net.zenvevik.ui.views.ExImageView ivThumbnail;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ImageView thumb;
    @NonNull
    public final android.widget.FrameLayout thumbnailContainer;
    @NonNull
    public final android.view.View trackTouchArea;
    @NonNull
    public final net.zenvevik.ui.views.ExTextView tvPopup;
    @Bindable
    protected com.cylatra.mobile.ui.player.seekbar.recording.RecordingSeekBarFragment mHost;
    @Bindable
    protected com.cylatra.mobile.ui.player.seekbar.recording.RecordingSeekBarViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to keep. The views arrive
     * already found and cast by the subclass.
     */
    protected FragmentSeekbarRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout containerSeekbar
            , net.zenvevik.ui.views.ExImageView ivThumbnail
            , android.widget.ProgressBar progressBar
            , android.widget.ImageView thumb
            , android.widget.FrameLayout thumbnailContainer
            , android.view.View trackTouchArea
            , net.zenvevik.ui.views.ExTextView tvPopup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerSeekbar = containerSeekbar;
        this.ivThumbnail = ivThumbnail;
        this.progressBar = progressBar;
        this.thumb = thumb;
        this.thumbnailContainer = thumbnailContainer;
        this.trackTouchArea = trackTouchArea;
        this.tvPopup = tvPopup;
    }

    /**
     * Abstract, so each implementation registers the host and marks its own dirty bits.
     */
    public abstract void setHost(@Nullable com.cylatra.mobile.ui.player.seekbar.recording.RecordingSeekBarFragment Host);

    /**
     * Returns whatever setHost stored last, or null before any call.
     */
    @Nullable
    public com.cylatra.mobile.ui.player.seekbar.recording.RecordingSeekBarFragment getHost() {
        return mHost;
    }

    public abstract void setViewModel(@Nullable com.cylatra.mobile.ui.player.seekbar.recording.RecordingSeekBarViewModel ViewModel);

    @Nullable
    public com.cylatra.mobile.ui.player.seekbar.recording.RecordingSeekBarViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSeekbarRecordingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes this layout's inflation on to the four-argument overload, using the default
        // binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSeekbarRecordingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, attachToRoot true adds the inflated view to root, and false only
        // uses root for the layout parameters.
        return (FragmentSeekbarRecordingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_seekbar_recording, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSeekbarRecordingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSeekbarRecordingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // somewhere.
        return (FragmentSeekbarRecordingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_seekbar_recording, null, false, component);
    }

    public static FragmentSeekbarRecordingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSeekbarRecordingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_seekbar_recording instead of inflating a new
        // one.
        return (FragmentSeekbarRecordingBinding) bind(component, view, R.layout.fragment_seekbar_recording);
    }
}
