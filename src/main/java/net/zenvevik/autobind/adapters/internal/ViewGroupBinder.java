/*
 * Builds a ViewGroup's children from a collection. Each update clears the group and inflates one
 * data-bound child per item, using the layout the selector picks for that item. It then binds the
 * item, its position, a click handler and the delegate through the recycler adapter's shared
 * bindItem step.
 */
package net.zenvevik.autobind.adapters.internal;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.Collection;

import net.zenvevik.autobind.adapters.ItemLayoutSelector;
import net.zenvevik.autobind.adapters.OnItemClickedListener;

/**
 * Fills a ViewGroup with one bound child per item, replacing the children on every update.
 */
public class ViewGroupBinder {

    private final ViewGroup viewGroup;

    public ViewGroupBinder(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    public void update(Collection<?> items, OnItemClickedListener listener, ItemLayoutSelector layoutSelector, Object delegate) {
        viewGroup.removeAllViews();
        // Children are cleared before this check, so a null collection leaves the group empty
        // rather than showing stale children.
        if (items == null) return;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int position = 0;
        for (Object item : items) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutSelector.getItemLayout(item), viewGroup, true);
            // A per-item copy lets the click lambda capture the position, since the counter itself
            // keeps changing and cannot be captured.
            int itemPosition = position++;
            AutobindRecyclerAdapter.bindItem(binding, item, itemPosition, listener == null ? null
                    : v -> listener.onItemClicked(v, item, itemPosition), delegate);
        }
    }
}
