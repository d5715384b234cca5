/*
 * Gives typed access to the views of the channel list row and to its two bound variables, a
 * ChannelInfoViewModel item and a click listener. The static inflate methods create the row from
 * R.layout.item_channel_list_entry, and bind wraps a view already inflated from that layout. Both
 * return the concrete subclass, which implements the setters and pushes values into the views.
 * Callers obtain the binding first, then call setItem and setOnClick; the getters only return what
 * the last setter stored.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.channels.ChannelInfoViewModel;

public abstract class ItemChannelListEntryBinding extends ViewDataBinding {
    /**
     * Views of the row, stored once in the constructor and fixed for the life of the binding; the
     * subclass updates them whenever the item or listener changes.
     */
    @NonNull
    public final LinearLayout containerStartTimes;
    @NonNull
    public final LinearLayout containerTitles;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout indicatorContainer;
    @NonNull
    public final ImageButton infoIcon;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView originalAudioIcon;
    /**
     * Written only through setItem in the subclass; null is accepted and leaves the row's texts
     * empty and its flags false.
     */
    @Bindable
    protected ChannelInfoViewModel mItem;
    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * _localFieldCount is the number of observable values the subclass watches; the channel row
     * passes 1, for the item.
     */
    protected ItemChannelListEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout containerStartTimes, LinearLayout containerTitles, View divider
            , LinearLayout indicatorContainer, ImageButton infoIcon, ImageView ivLogo
            , ImageView originalAudioIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerStartTimes = containerStartTimes;
        this.containerTitles = containerTitles;
        this.divider = divider;
        this.indicatorContainer = indicatorContainer;
        this.infoIcon = infoIcon;
        this.ivLogo = ivLogo;
        this.originalAudioIcon = originalAudioIcon;
    }

    public abstract void setItem(@Nullable ChannelInfoViewModel item);

    @Nullable
    public ChannelInfoViewModel getItem() {
        return mItem;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ItemChannelListEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers need not supply one; root may be null,
        // and attachToRoot follows the usual LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChannelListEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemChannelListEntryBinding>inflateInternal(inflater, R.layout.item_channel_list_entry, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemChannelListEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached and gets no layout
        // params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChannelListEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemChannelListEntryBinding>inflateInternal(inflater, R.layout.item_channel_list_entry, null, false, bindingComponent);
    }

    @NonNull
    public static ItemChannelListEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChannelListEntryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemChannelListEntryBinding) bind(bindingComponent, view, R.layout.item_channel_list_entry);
    }
}
