/*
 * Declares an abstract binding for one layout that carries two untyped bindable variables, host
 * and view model, plus static factories that inflate that layout or bind an already inflated view.
 * The overloads without a component pass DataBindingUtil's default component, and the ones without
 * a parent inflate detached, so every path ends in DataBindingUtil.inflate or ViewDataBinding.bind
 * with the same layout resource. Subclasses supply the setters, and the getters only read the
 * protected fields those setters write.
 */
package net.zenvevik.fuse.databinding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.fuse.databinding.R;

public abstract class FuseBrVariablesBinding extends ViewDataBinding {
  /**
   * Bindable gives the property a BR id; the field is written only by the subclass setter.
   */
  @Bindable
  protected Object mHost;

  @Bindable
  protected Object mViewModel;

  protected FuseBrVariablesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value in mHost; getHost returns whatever was last stored, or null
   * before any call.
   */
  public abstract void setHost(Object S);

  public Object getHost() {
    return mHost;
  }

  public abstract void setViewModel(Object VM);

  public Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuseBrVariablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FuseBrVariablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates under root, and attaches only when attachToRoot is true.
    return DataBindingUtil.<FuseBrVariablesBinding>inflate(inflater, R.layout._fuse_br_variables, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FuseBrVariablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FuseBrVariablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return DataBindingUtil.<FuseBrVariablesBinding>inflate(inflater, R.layout._fuse_br_variables, null, false, bindingComponent);
  }

  @NonNull
  public static FuseBrVariablesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FuseBrVariablesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result, so view is
    // expected to be the root of that layout.
    return (FuseBrVariablesBinding)bind(bindingComponent, view, R.layout._fuse_br_variables);
  }
}
