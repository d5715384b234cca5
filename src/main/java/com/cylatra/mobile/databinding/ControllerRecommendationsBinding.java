/*
 * Base type for the recommendations screen's binding. It exposes container and recyclerShows and
 * keeps a RecommendationsController host and a RecommendationsViewModel as bindable protected
 * fields that only the abstract setters assign. Static inflate methods create the
 * controller_recommendations layout, and the bind methods attach to a view already inflated from
 * it. Each overload without a component forwards DataBindingUtil's default component to its
 * deprecated counterpart.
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

import com.cylatra.mobile.R;

public abstract class ControllerRecommendationsBinding extends ViewDataBinding {
    @NonNull
    public final net.zenvevik.progresslayouts.ProgressFrameLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerShows;
    /**
     * Null until setHost is called, and getHost returns the current value without checks.
     */
    @Bindable
    protected com.cylatra.mobile.ui.recommendations.RecommendationsController mHost;
    @Bindable
    protected com.cylatra.mobile.ui.recommendations.RecommendationsViewModel mViewModel;
    /**
     * The subclass passes the views it located and how many observable slots it tracks; this
     * constructor only stores the two views.
     */
    protected ControllerRecommendationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.zenvevik.progresslayouts.ProgressFrameLayout container
        , androidx.recyclerview.widget.RecyclerView recyclerShows
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerShows = recyclerShows;
    }
    public abstract void setHost(@Nullable com.cylatra.mobile.ui.recommendations.RecommendationsController Host);
    @Nullable
    public com.cylatra.mobile.ui.recommendations.RecommendationsController getHost() {
        return mHost;
    }
    public abstract void setViewModel(@Nullable com.cylatra.mobile.ui.recommendations.RecommendationsViewModel ViewModel);
    @Nullable
    public com.cylatra.mobile.ui.recommendations.RecommendationsViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ControllerRecommendationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ControllerRecommendationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The caller's root is attached to only when attachToRoot is true; otherwise it is used
        // just to size the inflated root.
        return (ControllerRecommendationsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.controller_recommendations, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ControllerRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ControllerRecommendationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent at all and returns a detached root.
        return (ControllerRecommendationsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.controller_recommendations, null, false, bindingComponent);
    }
    @NonNull
    public static ControllerRecommendationsBinding bind(@NonNull View view) {
        // Looks up or creates the binding for view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ControllerRecommendationsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ControllerRecommendationsBinding)bind(bindingComponent, view, R.layout.controller_recommendations);
    }
}
