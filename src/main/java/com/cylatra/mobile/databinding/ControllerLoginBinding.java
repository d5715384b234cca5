/*
 * Declares the typed binding for the login layout: public handles to the login and reset buttons,
 * the two form fields and the toolbar, plus bindable host and view-model slots whose setters a
 * concrete subclass must supply. Static inflate and bind helpers return the result cast to this
 * type, so callers can use the binding without naming the subclass.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.auth.LoginController;
import com.cylatra.mobile.ui.auth.LoginViewModel;
import com.cylatra.mobile.ui.views.FormField;

import net.zenvevik.ui.views.ExButton;

abstract public class ControllerLoginBinding extends ViewDataBinding {
    public final ExButton btnLogin;
    public final ExButton btnResetPassword;
    public final FormField fieldEmail;
    public final FormField fieldPassword;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * The getters below only return these fields; assigning them is left to the abstract setters.
     */
    @Bindable
    protected LoginController mHost;
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * The local field count tells the base class how many observable slots the subclass will
     * register.
     */
    protected ControllerLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ExButton btnLogin, ExButton btnResetPassword, FormField fieldEmail, FormField fieldPassword,
        androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnResetPassword = btnResetPassword;
        this.fieldEmail = fieldEmail;
        this.fieldPassword = fieldPassword;
        this.toolbar = toolbar;
    }

    public LoginController getHost() {
        return mHost;
    }

    public abstract void setHost(LoginController Host);

    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(LoginViewModel ViewModel);

    /**
     * Overloads without a component argument pass the default binding component from
     * DataBindingUtil.
     */
    public static ControllerLoginBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ControllerLoginBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // Inflates controller_login and casts the result; the cast relies on that layout producing
        // this binding type.
        return (ControllerLoginBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.controller_login, root, attachToRoot, bindingComponent);
    }

    public static ControllerLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ControllerLoginBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // A null parent with attachToRoot false returns a view hierarchy not attached to any
        // parent.
        return (ControllerLoginBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.controller_login, null, false, bindingComponent);
    }

    public static ControllerLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ControllerLoginBinding bind(View view,
        Object bindingComponent) {
        // Binds an already inflated view, checking it against the controller_login layout id.
        return (ControllerLoginBinding)bind(bindingComponent, view, R.layout.controller_login);
    }
}
