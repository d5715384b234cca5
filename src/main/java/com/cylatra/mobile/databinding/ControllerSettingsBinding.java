/*
 * Declares the settings screen binding: three views reachable by name, the host and view-model
 * variables, and static entry points that inflate or bind R.layout.controller_settings and cast
 * the result. Subclasses implement setHost and setViewModel, and the getters return whatever those
 * setters stored in the protected fields.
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

public abstract class ControllerSettingsBinding extends ViewDataBinding {
    /**
     * These public view references are final and assigned once in the constructor.
     */
    @NonNull
    public final net.zenvevik.ui.views.ExTextView cookies;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchAds;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchDownloads;
    /**
     * Bindable fields that only subclass setters write. getHost and getViewModel return them as
     * stored, which is null until set.
     */
    @Bindable
    protected com.cylatra.mobile.ui.settings.SettingsController mHost;
    @Bindable
    protected com.cylatra.mobile.ui.settings.SettingsViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
     * subclass may register. The views are taken in the order cookies, switchAds, switchDownloads.
     */
    protected ControllerSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.zenvevik.ui.views.ExTextView cookies
        , androidx.appcompat.widget.SwitchCompat switchAds
        , androidx.appcompat.widget.SwitchCompat switchDownloads
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cookies = cookies;
        this.switchAds = switchAds;
        this.switchDownloads = switchDownloads;
    }
    public abstract void setHost(@Nullable com.cylatra.mobile.ui.settings.SettingsController Host);

    @Nullable
    public com.cylatra.mobile.ui.settings.SettingsController getHost() {
        return mHost;
    }

    public abstract void setViewModel(@Nullable com.cylatra.mobile.ui.settings.SettingsViewModel ViewModel);

    @Nullable
    public com.cylatra.mobile.ui.settings.SettingsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component; attachToRoot decides whether the inflated view is
     * added to root.
     */
    @NonNull
    public static ControllerSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ControllerSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ControllerSettingsBinding)ViewDataBinding.inflateInternal(inflater, com.cylatra.mobile.R.layout.controller_settings, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place the binding's root
     * view in a container itself.
     */
    @NonNull
    public static ControllerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ControllerSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ControllerSettingsBinding)ViewDataBinding.inflateInternal(inflater, com.cylatra.mobile.R.layout.controller_settings, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from controller_settings, using the default
     * component.
     */
    public static ControllerSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ControllerSettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ControllerSettingsBinding)bind(bindingComponent, view, com.cylatra.mobile.R.layout.controller_settings);
    }
}
