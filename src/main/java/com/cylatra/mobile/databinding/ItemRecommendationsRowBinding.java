/*
 * Declares the typed view references and the item accessor for the recommendations-row layout,
 * plus static factories that inflate or bind that layout and return its binding. The concrete
 * subclass supplies setItem and the refresh logic, while callers read getItem and use rowItems and
 * title directly.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.recommendations2.RecommendationsListViewModel;

/**
 * Holds the row's list and heading views, which are final and assigned once in the constructor.
 */
public abstract class ItemRecommendationsRowBinding extends ViewDataBinding {


    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rowItems;

    @NonNull
    public final android.widget.TextView title;

    @Bindable
    protected RecommendationsListViewModel mItem;


    /**
     * The subclass chooses the local field count and passes views it has already located through
     * its own mapping.
     */
    protected ItemRecommendationsRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rowItems
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowItems = rowItems;
        this.title = title;
    }

    public abstract void setItem(@Nullable RecommendationsListViewModel Item);

    @Nullable
    public RecommendationsListViewModel getItem() {
        return mItem;
    }




    /**
     * Uses the default binding component; the parent supplies layout params, and attachToRoot
     * keeps its usual LayoutInflater meaning.
     */
    @NonNull
    public static ItemRecommendationsRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecommendationsRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_recommendations_row and builds its binding, and the cast
        // succeeds because that layout maps to this class.
        return (ItemRecommendationsRowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_recommendations_row, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecommendationsRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no parent layout params
        // until the caller adds it to a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecommendationsRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemRecommendationsRowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_recommendations_row, null, false, component);
    }
    /**
     * Wraps a view of this layout that is already inflated instead of inflating a new one.
     */
    @NonNull
    public static ItemRecommendationsRowBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecommendationsRowBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemRecommendationsRowBinding)bind(component, view, R.layout.item_recommendations_row);
    }
}
