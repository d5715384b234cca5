/*
 * Holds the indicator image and RecyclerView from layout popup_menu, together with the MenuPopup
 * that supplies their data. Every static inflate and bind overload resolves to that one layout id.
 * The shorter overloads fill in the default binding component. setHost is abstract so the subclass
 * can register the host and schedule a rebind, and getHost returns the last host set, or null
 * before any.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.views.MenuPopup;

public abstract class PopupMenuBinding extends ViewDataBinding {
    @NonNull
    public final ImageView indicator;
    @NonNull
    public final RecyclerView recycler;
    /**
     * Set by the subclass's setHost. The subclass also reads it whenever the recycler asks for a
     * row layout.
     */
    @Bindable
    protected MenuPopup mHost;

    protected PopupMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView indicator,
                               RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.recycler = recycler;
    }

    public abstract void setHost(@Nullable MenuPopup Host);

    @Nullable
    public MenuPopup getHost() {
        return mHost;
    }

    @NonNull
    public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        // Same layout as the deprecated overload, with the default component; attachToRoot true
        // adds the view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupMenuBinding>inflateInternal(inflater, R.layout.popup_menu, root, attachToRoot, component);
    }

    @NonNull
    public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root view stays detached.
        return ViewDataBinding.<PopupMenuBinding>inflateInternal(inflater, R.layout.popup_menu, null, false, component);
    }

    /**
     * Wraps a view already inflated from popup_menu; the cast below assumes bind returns this
     * layout's binding.
     */
    public static PopupMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupMenuBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupMenuBinding)bind(component, view, R.layout.popup_menu);
    }
}
