/*
 * Declares the typed binding for the password-reset layout: public handles to the send button, the
 * email field and the toolbar, plus bindable host and view-model slots whose setters a concrete
 * subclass must supply. Static inflate and bind helpers return the result cast to this type, so
 * callers can work with it without naming the subclass.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.auth.PasswordResetController;
import com.cylatra.mobile.ui.auth.PasswordResetViewModel;
import com.cylatra.mobile.ui.views.FormField;

import net.zenvevik.ui.views.ExButton;

abstract public class ControllerPasswordResetBinding extends ViewDataBinding {
    public final ExButton btnSend;
    public final FormField fieldEmail;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * The getters below only return these fields; assigning them is left to the abstract setters.
     */
    @Bindable
    protected PasswordResetController mHost;
    @Bindable
    protected PasswordResetViewModel mViewModel;

    /**
     * The local field count tells the base class how many observable slots the subclass will
     * register.
     */
    protected ControllerPasswordResetBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ExButton btnSend, FormField fieldEmail,
        androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.fieldEmail = fieldEmail;
        this.toolbar = toolbar;
    }

    public PasswordResetController getHost() {
        return mHost;
    }

    public abstract void setHost(PasswordResetController Host);

    public PasswordResetViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(PasswordResetViewModel ViewModel);

    /**
     * Overloads without a component argument pass the default binding component from
     * DataBindingUtil.
     */
    public static ControllerPasswordResetBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ControllerPasswordResetBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // Inflates controller_password_reset and casts the result; the cast relies on that layout
        // producing this binding type.
        return (ControllerPasswordResetBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.controller_password_reset, root, attachToRoot, bindingComponent);
    }

    public static ControllerPasswordResetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ControllerPasswordResetBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // A null parent with attachToRoot false returns a view hierarchy not attached to any
        // parent.
        return (ControllerPasswordResetBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.controller_password_reset, null, false, bindingComponent);
    }

    public static ControllerPasswordResetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ControllerPasswordResetBinding bind(View view,
        Object bindingComponent) {
        // Binds an already inflated view, checking it against the controller_password_reset layout
        // id.
        return (ControllerPasswordResetBinding)bind(bindingComponent, view,
            R.layout.controller_password_reset);
    }
}
