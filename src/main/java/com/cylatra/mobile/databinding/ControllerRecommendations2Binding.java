/*
 * Base type for the second recommendations screen's binding. It exposes the container and
 * recommendationRows views and holds a Recommendations2Controller host and a
 * Recommendations2ViewModel. Both are bindable and are assigned only through the abstract setters
 * a subclass implements. Static inflate and bind entry points target the
 * controller_recommendations_2 layout, and the overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones.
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

public abstract class ControllerRecommendations2Binding extends ViewDataBinding {
    @NonNull
    public final net.zenvevik.progresslayouts.ProgressFrameLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recommendationRows;
    /**
     * Either variable may stay null, and each getter returns whatever its setter last stored.
     */
    @Bindable
    protected com.cylatra.mobile.ui.recommendations2.Recommendations2Controller mHost;
    @Bindable
    protected com.cylatra.mobile.ui.recommendations2.Recommendations2ViewModel mViewModel;
    /**
     * The subclass supplies the views it located and its count of observable slots; only the two
     * views are kept here.
     */
    protected ControllerRecommendations2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , net.zenvevik.progresslayouts.ProgressFrameLayout container
        , androidx.recyclerview.widget.RecyclerView recommendationRows
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recommendationRows = recommendationRows;
    }
    /**
     * In ControllerRecommendations2BindingImpl this also registers the host for change events and
     * schedules a rebind, not just the field assignment.
     */
    public abstract void setHost(@Nullable com.cylatra.mobile.ui.recommendations2.Recommendations2Controller Host);
    @Nullable
    public com.cylatra.mobile.ui.recommendations2.Recommendations2Controller getHost() {
        return mHost;
    }
    public abstract void setViewModel(@Nullable com.cylatra.mobile.ui.recommendations2.Recommendations2ViewModel ViewModel);
    @Nullable
    public com.cylatra.mobile.ui.recommendations2.Recommendations2ViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ControllerRecommendations2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ControllerRecommendations2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates through the base class with this layout's id; whether the result is attached
        // depends on attachToRoot and a non-null root.
        return (ControllerRecommendations2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.controller_recommendations_2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ControllerRecommendations2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ControllerRecommendations2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned view is detached and the caller must add
        // it.
        return (ControllerRecommendations2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.controller_recommendations_2, null, false, bindingComponent);
    }
    @NonNull
    public static ControllerRecommendations2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ControllerRecommendations2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view hierarchy instead of inflating one, and the cast assumes that
        // view came from controller_recommendations_2.
        return (ControllerRecommendations2Binding)bind(bindingComponent, view, R.layout.controller_recommendations_2);
    }
}
