/*
 * Base type for the post-registration screen's binding. It exposes btnLogin and toolbar and holds
 * the PostRegisterController as the bindable host. It also offers static entry points that either
 * inflate the controller_post_register layout or bind to a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which do the work.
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

public abstract class ControllerPostRegisterBinding extends ViewDataBinding {
    @NonNull
    public final net.zenvevik.ui.views.ExButton btnLogin;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Stored by the subclass's setHost, and getHost returns it as last set, possibly null.
     */
    @Bindable
    protected com.cylatra.mobile.ui.auth.PostRegisterController mHost;
    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected ControllerPostRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.zenvevik.ui.views.ExButton btnLogin
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.toolbar = toolbar;
    }
    public abstract void setHost(@Nullable com.cylatra.mobile.ui.auth.PostRegisterController Host);
    @Nullable
    public com.cylatra.mobile.ui.auth.PostRegisterController getHost() {
        return mHost;
    }
    @NonNull
    public static ControllerPostRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ControllerPostRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot is passed straight through, so with false the caller must attach the
        // returned root view itself.
        return (ControllerPostRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.controller_post_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ControllerPostRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ControllerPostRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is supplied here, so the root is inflated without a parent's layout parameters
        // and is not attached.
        return (ControllerPostRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.controller_post_register, null, false, bindingComponent);
    }
    @NonNull
    public static ControllerPostRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ControllerPostRegisterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view is expected to be the root of
        // controller_post_register.
        return (ControllerPostRegisterBinding)bind(bindingComponent, view, R.layout.controller_post_register);
    }
}
