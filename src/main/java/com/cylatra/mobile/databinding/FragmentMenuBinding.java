/*
 * Declares the menu screen binding: it holds the views from fragment_menu that code reaches
 * through fields, plus a MenuFragment host and a MenuViewModel as bindable variables. Each static
 * inflate or bind call goes through the data binding library with R.layout.fragment_menu and casts
 * the result, so that layout must produce a FragmentMenuBinding. The setters are abstract, so a
 * concrete subclass decides how to observe and rebind, while the getters only return the stored
 * fields.
 */
package com.cylatra.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.menu.MenuFragment;
import com.cylatra.mobile.ui.menu.MenuViewModel;

public abstract class FragmentMenuBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned once in the constructor from views already looked up
     * by the caller.
     */
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final net.zenvevik.ui.views.ExButton btnCompletedRecordings;
    @NonNull
    public final net.zenvevik.ui.views.ExButton btnDownloadedRecordings;
    @NonNull
    public final net.zenvevik.ui.views.ExButton btnFavorites;
    @NonNull
    public final net.zenvevik.ui.views.ExButton btnGame;
    @NonNull
    public final net.zenvevik.ui.views.ExButton btnGuide;
    @NonNull
    public final net.zenvevik.ui.views.ExButton btnLogout;
    @NonNull
    public final net.zenvevik.ui.views.ExButton btnPlannedRecordings;
    /**
     * Declared as a LinearLayout, not an ExButton, so callers must not treat it as a button type.
     */
    @NonNull
    public final android.widget.LinearLayout btnRecommendations;
    @NonNull
    public final net.zenvevik.ui.views.ExButton btnSettings;
    @NonNull
    public final net.zenvevik.ui.views.ExButton btnSpecials;
    @NonNull
    public final net.zenvevik.ui.views.ExButton btnSubscription;
    @NonNull
    public final net.zenvevik.ui.views.ExButton btnSupport;
    @NonNull
    public final net.zenvevik.ui.views.ExButton btnTips;
    @NonNull
    public final net.zenvevik.ui.views.ExButton btnTv;
    /**
     * Also a LinearLayout rather than an ExButton.
     */
    @NonNull
    public final android.widget.LinearLayout btnWatchCare;
    @NonNull
    public final Space separatorSubscription;
    // variables
    @Bindable
    protected MenuFragment mHost;
    /**
     * Both variables start null and are set only through the subclass setters; the getters return
     * them as stored.
     */
    @Bindable
    protected MenuViewModel mViewModel;

    /**
     * _localFieldCount goes straight to the base class, which sizes its observed-field slots from
     * it; the views must be passed in the order declared.
     */
    protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer
        , net.zenvevik.ui.views.ExButton btnCompletedRecordings
        , net.zenvevik.ui.views.ExButton btnDownloadedRecordings
        , net.zenvevik.ui.views.ExButton btnFavorites
        , net.zenvevik.ui.views.ExButton btnGame
        , net.zenvevik.ui.views.ExButton btnGuide
        , net.zenvevik.ui.views.ExButton btnLogout
        , net.zenvevik.ui.views.ExButton btnPlannedRecordings
        , android.widget.LinearLayout btnRecommendations
        , net.zenvevik.ui.views.ExButton btnSettings
        , net.zenvevik.ui.views.ExButton btnSpecials
        , net.zenvevik.ui.views.ExButton btnSubscription
        , net.zenvevik.ui.views.ExButton btnSupport
        , net.zenvevik.ui.views.ExButton btnTips
        , net.zenvevik.ui.views.ExButton btnTv
        , android.widget.LinearLayout btnWatchCare
        , Space separatorSubscription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.btnCompletedRecordings = btnCompletedRecordings;
        this.btnDownloadedRecordings = btnDownloadedRecordings;
        this.btnFavorites = btnFavorites;
        this.btnGame = btnGame;
        this.btnGuide = btnGuide;
        this.btnLogout = btnLogout;
        this.btnPlannedRecordings = btnPlannedRecordings;
        this.btnRecommendations = btnRecommendations;
        this.btnSettings = btnSettings;
        this.btnSpecials = btnSpecials;
        this.btnSubscription = btnSubscription;
        this.btnSupport = btnSupport;
        this.btnTips = btnTips;
        this.btnTv = btnTv;
        this.btnWatchCare = btnWatchCare;
        this.separatorSubscription = separatorSubscription;
    }
    /**
     * Implemented by the concrete binding; getHost just reads back the field that implementation
     * stores.
     */
    public abstract void setHost(@Nullable com.cylatra.mobile.ui.menu.MenuFragment Host);
    @Nullable
    public com.cylatra.mobile.ui.menu.MenuFragment getHost() {
        return mHost;
    }
    public abstract void setViewModel(@Nullable com.cylatra.mobile.ui.menu.MenuViewModel ViewModel);
    @Nullable
    public com.cylatra.mobile.ui.menu.MenuViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the work happens in the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot true the inflated view is added to root; the cast assumes
        // fragment_menu binds to this class.
        return (FragmentMenuBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMenuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return (FragmentMenuBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu, null, false, component);
    }
    public static FragmentMenuBinding bind(@NonNull android.view.View view) {
        // Expects a view inflated from fragment_menu.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMenuBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The layout id tells the library which binding class to create for the view.
        return (FragmentMenuBinding)bind(component, view, R.layout.fragment_menu);
    }
}
