/*
 * Declares the binding type for the live guide layout: it exposes the guide view and a channel
 * recycler as public fields and holds a single view model variable, with no host. Every static
 * inflate and bind factory targets R.layout.controller_live_guide, and the overloads without a
 * component argument delegate using DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.guide.LiveGuideView;
import com.cylatra.mobile.ui.guide.LiveGuideViewModel;

public abstract class ControllerLiveGuideBinding extends ViewDataBinding {
  // fields
  @NonNull
  public final com.cylatra.mobile.ui.guide.LiveGuideView liveGuide;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerChannel;
  // variables
  @Bindable
  protected LiveGuideViewModel mViewModel;

  /**
   * Both view references come from the subclass after it maps the layout, and both stay fixed for
   * the binding's lifetime.
   */
  protected ControllerLiveGuideBinding(Object bindingComponent, View root, int localFieldCount,
      LiveGuideView liveGuide, RecyclerView recyclerChannel) {
    super(bindingComponent, root, localFieldCount);
    this.liveGuide = liveGuide;
    this.recyclerChannel = recyclerChannel;
  }
  // methods

  public abstract void setViewModel(@Nullable LiveGuideViewModel ViewModel);

  /**
   * Returns the view model last passed to the subclass setter, or null if none has been set.
   */
  @Nullable
  public LiveGuideViewModel getViewModel() {
    return mViewModel;
  }


    @Deprecated
    @NonNull
    public static ControllerLiveGuideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The root and attachToRoot pair carry LayoutInflater's usual meaning; the result is cast
        // to this binding type.
        return (ControllerLiveGuideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.controller_live_guide, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ControllerLiveGuideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates unattached, so the caller must add the root view to a parent itself.
        return (ControllerLiveGuideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.controller_live_guide, null, false, bindingComponent);
    }

    @NonNull
    public static ControllerLiveGuideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, then forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ControllerLiveGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ControllerLiveGuideBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout; the result may be null.
        return (ControllerLiveGuideBinding)bind(bindingComponent, view, R.layout.controller_live_guide);
    }

    @Nullable
    public static ControllerLiveGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
