/*
 * Declares the views of the controller_register layout and its two bindable variables, a register
 * controller host and a register view model. The setters are left abstract, so a concrete subclass
 * wires the variables to the views. Instances come from the inflate overloads, which inflate the
 * layout, or from bind, which attaches to a view that is already inflated. The overloads without a
 * component use DataBindingUtil's default one.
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

public abstract class ControllerRegisterBinding extends ViewDataBinding {
    @NonNull
    public final net.zenvevik.ui.views.ExButton btnRegister;
    @NonNull
    public final com.cylatra.mobile.ui.views.NonEditableFormField fieldBirthDate;
    @NonNull
    public final com.cylatra.mobile.ui.views.FormField fieldCity;
    @NonNull
    public final com.cylatra.mobile.ui.views.FormField fieldEmail;
    @NonNull
    public final com.cylatra.mobile.ui.views.FormField fieldFirstName;
    @NonNull
    public final com.cylatra.mobile.ui.views.NonEditableFormField fieldGender;
    @NonNull
    public final com.cylatra.mobile.ui.views.FormField fieldZipCode;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final net.zenvevik.ui.views.ExTextView tvTerms;
    // variables
    @Bindable
    protected com.cylatra.mobile.ui.auth.RegisterController mHost;
    /**
     * Both variables are protected so the subclass setters can store them; the getters only read
     * them back.
     */
    @Bindable
    protected com.cylatra.mobile.ui.auth.RegisterViewModel mViewModel;

    /**
     * The views arrive already looked up from the inflated layout, and _localFieldCount is the
     * number of observable slots the subclass uses.
     */
    protected ControllerRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.zenvevik.ui.views.ExButton btnRegister
        , com.cylatra.mobile.ui.views.NonEditableFormField fieldBirthDate, com.cylatra.mobile.ui.views.FormField fieldCity
        , com.cylatra.mobile.ui.views.FormField fieldEmail, com.cylatra.mobile.ui.views.FormField fieldFirstName
        , com.cylatra.mobile.ui.views.NonEditableFormField fieldGender, com.cylatra.mobile.ui.views.FormField fieldZipCode
        , androidx.appcompat.widget.Toolbar toolbar, net.zenvevik.ui.views.ExTextView tvTerms
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.fieldBirthDate = fieldBirthDate;
        this.fieldCity = fieldCity;
        this.fieldEmail = fieldEmail;
        this.fieldFirstName = fieldFirstName;
        this.fieldGender = fieldGender;
        this.fieldZipCode = fieldZipCode;
        this.toolbar = toolbar;
        this.tvTerms = tvTerms;
    }
    public abstract void setHost(@Nullable com.cylatra.mobile.ui.auth.RegisterController Host);
    @Nullable
    public com.cylatra.mobile.ui.auth.RegisterController getHost() {
        return mHost;
    }
    public abstract void setViewModel(@Nullable com.cylatra.mobile.ui.auth.RegisterViewModel ViewModel);
    @Nullable
    public com.cylatra.mobile.ui.auth.RegisterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses root for the layout parameters, and attaches to it only when attachToRoot is true.
     */
    @NonNull
    public static ControllerRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ControllerRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ControllerRegisterBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.controller_register, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ControllerRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ControllerRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ControllerRegisterBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.cylatra.mobile.R.layout.controller_register, null, false, bindingComponent);
    }
    /**
     * The view is expected to be the root of a controller_register layout, since that layout id is
     * passed to the base bind.
     */
    @NonNull
    public static ControllerRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ControllerRegisterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ControllerRegisterBinding)bind(bindingComponent, view, com.cylatra.mobile.R.layout.controller_register);
    }
}
