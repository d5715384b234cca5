/*
 * Declares the views and bindable variables of the video ads controller layout, plus the factory
 * methods that inflate or bind it. A subclass supplies the variable setters and the actual binding
 * logic. The inflate and bind overloads without a component fall through to the default
 * DataBindingComponent. Each variant resolves to the controller_video_ads layout and casts the
 * result to this type.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.ads.VideoAdsController;
import com.cylatra.mobile.ui.ads.VideoAdsViewModel;

import net.zenvevik.ui.views.ExButton;
import net.zenvevik.ui.views.ExTextView;

public abstract class ControllerVideoAdsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adsContainer;
    @NonNull
    public final ExButton btnRemove;
    @NonNull
    public final ExButton btnSkip;
    @NonNull
    public final LinearLayout containerToggle;
    @NonNull
    public final SwitchCompat toggle;
    @NonNull
    public final ExTextView tvAdInfo;
    @Bindable
    protected VideoAdsViewModel mViewModel;
    @Bindable
    protected VideoAdsController mHost;

    /**
     * Only subclasses call this, passing views already found in the inflated layout; each view
     * field is final and never reassigned.
     */
    protected ControllerVideoAdsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adsContainer, ExButton btnRemove, ExButton btnSkip, LinearLayout containerToggle
        , SwitchCompat toggle, ExTextView tvAdInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsContainer = adsContainer;
        this.btnRemove = btnRemove;
        this.btnSkip = btnSkip;
        this.containerToggle = containerToggle;
        this.toggle = toggle;
        this.tvAdInfo = tvAdInfo;
    }

    public abstract void setViewModel(@Nullable VideoAdsViewModel ViewModel);
    @Nullable
    public VideoAdsViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setHost(@Nullable VideoAdsController Host);
    @Nullable
    public VideoAdsController getHost() {
        return mHost;
    }

    @NonNull
    public static ControllerVideoAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ControllerVideoAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ControllerVideoAdsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.controller_video_ads, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ControllerVideoAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ControllerVideoAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The overloads without a parent pass a null root and false, so the view is inflated
        // detached from any container.
        return (ControllerVideoAdsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.controller_video_ads, null, false, bindingComponent);
    }
    public static ControllerVideoAdsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ControllerVideoAdsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from controller_video_ads; the layout id is passed so the
        // view is matched to this binding type.
        return (ControllerVideoAdsBinding)bind(bindingComponent, view, R.layout.controller_video_ads);
    }
}
