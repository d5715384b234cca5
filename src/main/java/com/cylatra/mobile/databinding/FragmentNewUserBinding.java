/*
 * Declares the binding for fragment_new_user: two NonEditableFormField views, an error text view,
 * and a NewUserFragment host with a NewUserViewModel as bindable variables. Its static factories
 * inflate or bind by R.layout.fragment_new_user and cast the result, as the menu binding does,
 * while the abstract setters leave change tracking to a concrete subclass.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.NewUserFragment;
import com.cylatra.mobile.ui.NewUserViewModel;
import com.cylatra.mobile.ui.views.NonEditableFormField;

public abstract class FragmentNewUserBinding extends ViewDataBinding {
    /**
     * Only these three views are exposed as fields; any other view in the layout has to be found
     * from the root view.
     */
    @NonNull
    public final NonEditableFormField fieldBirthYear;
    @NonNull
    public final NonEditableFormField fieldGender;
    @NonNull
    public final net.zenvevik.ui.views.ExTextView tvError;
    // variables
    @Bindable
    protected NewUserFragment mHost;
    /**
     * Starts null until setViewModel runs; getViewModel returns it unchanged.
     */
    @Bindable
    protected NewUserViewModel mViewModel;

    /**
     * The three views must be passed in declaration order; _localFieldCount is handed to the base
     * class unchanged.
     */
    protected FragmentNewUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NonEditableFormField fieldBirthYear
        , NonEditableFormField fieldGender
        , net.zenvevik.ui.views.ExTextView tvError
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fieldBirthYear = fieldBirthYear;
        this.fieldGender = fieldGender;
        this.tvError = tvError;
    }
    public abstract void setHost(@Nullable com.cylatra.mobile.ui.NewUserFragment Host);
    @Nullable
    public com.cylatra.mobile.ui.NewUserFragment getHost() {
        return mHost;
    }
    public abstract void setViewModel(@Nullable com.cylatra.mobile.ui.NewUserViewModel ViewModel);
    @Nullable
    public com.cylatra.mobile.ui.NewUserViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentNewUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast assumes fragment_new_user binds to this class; with attachToRoot true the view
        // is also added to root.
        return (FragmentNewUserBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_user, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNewUserBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent is given, so the caller attaches the returned root.
        return (FragmentNewUserBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_user, null, false, component);
    }
    public static FragmentNewUserBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNewUserBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The layout id tells the library which binding class to create for the view.
        return (FragmentNewUserBinding)bind(component, view, R.layout.fragment_new_user);
    }
}
