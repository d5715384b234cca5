/*
 * Holds the logo image view and channel name text view from layout item_tm_setup_entry, together
 * with the ChannelViewModel bound to them. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that one layout id. The shorter overloads fill in
 * the default binding component. setItem is abstract, so the subclass decides how a new item
 * reaches the views, while getItem returns whatever was last set.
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
import com.cylatra.mobile.ui.timemachinesetup.ChannelViewModel;

import net.zenvevik.ui.views.ExImageView;
import net.zenvevik.ui.views.ExTextView;

public abstract class ItemTmSetupEntryBinding extends ViewDataBinding {
    @NonNull
    public final ExImageView ivLogo;
    @NonNull
    public final ExTextView tvChannelName;
    /**
     * Set by the subclass's setItem; null until the first call.
     */
    @Bindable
    protected ChannelViewModel mItem;

    protected ItemTmSetupEntryBinding(Object _bindingComponent, View _root, int _localFieldCount, ExImageView ivLogo,
                                      ExTextView tvChannelName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.tvChannelName = tvChannelName;
    }

    public abstract void setItem(@Nullable ChannelViewModel Item);

    @Nullable
    public ChannelViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemTmSetupEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so both paths
        // inflate the same layout. Passing attachToRoot true adds the inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTmSetupEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTmSetupEntryBinding>inflateInternal(inflater, R.layout.item_tm_setup_entry, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTmSetupEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTmSetupEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the returned root view is left detached.
        return ViewDataBinding.<ItemTmSetupEntryBinding>inflateInternal(inflater, R.layout.item_tm_setup_entry, null, false, component);
    }

    /**
     * For a view already inflated from item_tm_setup_entry; the cast in the two-argument overload
     * assumes the binding found for that view is of this type.
     */
    public static ItemTmSetupEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTmSetupEntryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTmSetupEntryBinding)bind(component, view, R.layout.item_tm_setup_entry);
    }
}
