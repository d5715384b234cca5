/*
 * Base binding for the fragment_seekbar layout. It holds twelve final views passed in by a
 * concrete subclass, along with the bindable host fragment and view model. Every inflate and bind
 * factory goes through ViewDataBinding for fragment_seekbar and casts the result to this type.
 * setHost and setViewModel are abstract, so how a new value schedules a rebind is up to that
 * subclass.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.player.seekbar.SeekBarFragment;
import com.cylatra.mobile.ui.player.seekbar.SeekBarViewModel;

import net.zenvevik.ui.views.ExImageView;
import net.zenvevik.ui.views.ExTextView;

public abstract class FragmentSeekbarBinding extends ViewDataBinding {

    /**
     * Protected so the subclass setter can write it directly. getHost returns whatever the last
     * setHost stored, or null before one is set.
     */
    @Bindable
    protected SeekBarFragment mHost;

    @Bindable
    protected SeekBarViewModel mViewModel;

    @NonNull
    public final ImageButton btnInfo;

    @NonNull
    public final LinearLayout hoursContainer;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ExImageView ivThumbnail;

    @NonNull
    public final View markerNext;

    @NonNull
    public final View markerPrev;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView thumb;

    @NonNull
    public final FrameLayout thumbnailContainer;

    @NonNull
    public final View trackTouchArea;

    @NonNull
    public final ExTextView tvPopup;

    @NonNull
    public final ExTextView tvTime;

    /**
     * _localFieldCount is the number of observable slots the subclass will register. The views are
     * assigned once here and never change afterwards.
     */
    protected FragmentSeekbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnInfo, LinearLayout hoursContainer, ImageView ivLogo, ExImageView ivThumbnail
        , View markerNext, View markerPrev, ProgressBar progressBar, ImageView thumb
        , FrameLayout thumbnailContainer, View trackTouchArea, ExTextView tvPopup, ExTextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnInfo = btnInfo;
        this.hoursContainer = hoursContainer;
        this.ivLogo = ivLogo;
        this.ivThumbnail = ivThumbnail;
        this.markerNext = markerNext;
        this.markerPrev = markerPrev;
        this.progressBar = progressBar;
        this.thumb = thumb;
        this.thumbnailContainer = thumbnailContainer;
        this.trackTouchArea = trackTouchArea;
        this.tvPopup = tvPopup;
        this.tvTime = tvTime;
    }

    /**
     * The implementation should store the value in mHost, since getHost reads only that field.
     */
    public abstract void setHost(@Nullable SeekBarFragment Host);

    @Nullable
    public SeekBarFragment getHost() {
        return mHost;
    }

    public abstract void setViewModel(@Nullable SeekBarViewModel ViewModel);

    @Nullable
    public SeekBarViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the app-wide default binding component. With attachToRoot false, the parent is used
     * only to build layout params.
     */
    @NonNull
    public static FragmentSeekbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast depends on the library mapping fragment_seekbar to a subclass of this type.
     */
    @NonNull
    @Deprecated
    public static FragmentSeekbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSeekbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_seekbar, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static FragmentSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSeekbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentSeekbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_seekbar, null, false, bindingComponent);
    }
    /**
     * Binds a view that is already inflated. The view must be the root of a fragment_seekbar
     * layout.
     */
    @NonNull
    public static FragmentSeekbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to ViewDataBinding.bind with this layout's id and casts the result.
     */
    @NonNull
    @Deprecated
    public static FragmentSeekbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentSeekbarBinding)bind(bindingComponent, view, R.layout.fragment_seekbar);
    }
}
