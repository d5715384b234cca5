/*
 * Declares the binding type for the first-experience layout: it holds the host controller and view
 * model variables, leaves their setters to a subclass, and offers static factories. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated ones,
 * and every factory resolves to R.layout.controller_first_experience.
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
import com.cylatra.mobile.ui.firstexperience.FirstExperienceController;
import com.cylatra.mobile.ui.firstexperience.FirstExperienceViewModel;

public abstract class ControllerFirstExperienceBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected FirstExperienceController mHost;
  /**
   * Both variables are protected so the subclass setters can assign them directly; each getter
   * returns whatever was last set, which may be null.
   */
  @Bindable
  protected FirstExperienceViewModel mViewModel;

  /**
   * localFieldCount is the number of objects the subclass may observe, passed straight to the base
   * binding.
   */
  protected ControllerFirstExperienceBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
  // methods

  public abstract void setHost(@Nullable FirstExperienceController Host);
  public abstract void setViewModel(@Nullable FirstExperienceViewModel ViewModel);

  @Nullable
  public FirstExperienceController getHost() {
    return mHost;
  }
  @Nullable
  public FirstExperienceViewModel getViewModel() {
    return mViewModel;
  }


    @Deprecated
    @NonNull
    public static ControllerFirstExperienceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The root and attachToRoot pair carry LayoutInflater's usual meaning; the result is cast
        // to this binding type.
        return (ControllerFirstExperienceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.controller_first_experience, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ControllerFirstExperienceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // parent itself.
        return (ControllerFirstExperienceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.controller_first_experience, null, false, bindingComponent);
    }

    @NonNull
    public static ControllerFirstExperienceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, then forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ControllerFirstExperienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ControllerFirstExperienceBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout; the result may be null, as the
        // annotation allows.
        return (ControllerFirstExperienceBinding)bind(bindingComponent, view, R.layout.controller_first_experience);
    }

    @Nullable
    public static ControllerFirstExperienceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
