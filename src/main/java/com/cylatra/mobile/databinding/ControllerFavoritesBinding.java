/*
 * Declares the favorites screen binding that callers use: it exposes the progress container and
 * the shows list, keeps the host and view model for its getters, and leaves the setters to a
 * concrete subclass. The static inflate and bind factories resolve the controller_favorites layout
 * through the data binding library and cast the result to this type.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;

public abstract class ControllerFavoritesBinding extends ViewDataBinding {
    @NonNull
    public final net.zenvevik.progresslayouts.ProgressFrameLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerShows;

    /**
     * These fields are written by the subclass setters and read back through getHost and
     * getViewModel.
     */
    @Bindable
    protected com.cylatra.mobile.ui.favorites.FavoritesController mHost;
    @Bindable
    protected com.cylatra.mobile.ui.favorites.FavoritesViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed objects the subclass will register.
     */
    protected ControllerFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.zenvevik.progresslayouts.ProgressFrameLayout container
        , androidx.recyclerview.widget.RecyclerView recyclerShows
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerShows = recyclerShows;
    }
    public abstract void setHost(@Nullable com.cylatra.mobile.ui.favorites.FavoritesController Host);
    @Nullable
    public com.cylatra.mobile.ui.favorites.FavoritesController getHost() {
        return mHost;
    }
    public abstract void setViewModel(@Nullable com.cylatra.mobile.ui.favorites.FavoritesViewModel ViewModel);
    @Nullable
    public com.cylatra.mobile.ui.favorites.FavoritesViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * These overloads without a component fill in the library's default component.
     */
    @NonNull
    public static ControllerFavoritesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ControllerFavoritesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the controller_favorites layout producing a binding of this type.
        return (ControllerFavoritesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.controller_favorites, root, attachToRoot, component);
    }
    @NonNull
    public static ControllerFavoritesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ControllerFavoritesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attachment, the caller must add the returned root view to a
        // container.
        return (ControllerFavoritesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.controller_favorites, null, false, component);
    }
    public static ControllerFavoritesBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ControllerFavoritesBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // This binds a view that was already inflated from controller_favorites instead of
        // inflating a new one.
        return (ControllerFavoritesBinding)bind(component, view, R.layout.controller_favorites);
    }
}
