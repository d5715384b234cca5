/*
 * Declares the typed view fields and the bindable host of the offline-mode layout's binding, plus
 * static factories that create it. The inflate overloads build R.layout.activity_offline_mode
 * through ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated.
 * Overloads without a component pass DataBindingUtil's default one. setHost is abstract, so a
 * subclass must store mHost and update the views.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.OfflineModeActivity;

import net.zenvevik.ui.views.ExTextView;

public abstract class ActivityOfflineModeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerContextButtons;
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final FrameLayout navContainer;
    @NonNull
    public final FrameLayout priorityPopupContainer;
    @NonNull
    public final ExTextView tvTitle;
    @Bindable
    protected OfflineModeActivity mHost;

    /**
     * _localFieldCount goes to the base class as the number of observed fields the subclass
     * tracks.
     */
    protected ActivityOfflineModeBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
            final LinearLayout containerContextButtons, final FrameLayout headerContainer,
            final FrameLayout navContainer, final FrameLayout priorityPopupContainer, final ExTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerContextButtons = containerContextButtons;
        this.headerContainer = headerContainer;
        this.navContainer = navContainer;
        this.priorityPopupContainer = priorityPopupContainer;
        this.tvTitle = tvTitle;
    }

    public abstract void setHost(@Nullable OfflineModeActivity Host);

    public OfflineModeActivity getHost() {
        return mHost;
    }

    @NonNull
    public static ActivityOfflineModeBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // When attachToRoot is false, root still supplies layout parameters, but the inflated view
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOfflineModeBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        return (ActivityOfflineModeBinding)ViewDataBinding.<ActivityOfflineModeBinding>inflateInternal(inflater, R.layout.activity_offline_mode, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOfflineModeBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOfflineModeBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object bindingComponent) {
        // With no parent, the layout parameters of the layout's root element have nothing to
        // resolve against.
        return (ActivityOfflineModeBinding)ViewDataBinding.<ActivityOfflineModeBinding>inflateInternal(inflater, R.layout.activity_offline_mode, null, false, bindingComponent);
    }
    public static ActivityOfflineModeBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOfflineModeBinding bind(@NonNull final View view,
            @Nullable final Object bindingComponent) {
        // The view must be the root of the activity_offline_mode layout named here.
        return (ActivityOfflineModeBinding)bind(bindingComponent, view, R.layout.activity_offline_mode);
    }
}
