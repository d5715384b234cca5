/*
 * Holds the current item list, a layout selector, a click listener and a delegate object.
 * updateItems swaps the list and then either reloads everything or lets DiffUtil work out
 * insertions, removals and moves. getItemViewType asks the selector for each item's layout id,
 * which onCreateViewHolder inflates as a data-binding layout. onBindViewHolder then sets the item,
 * position, click handler and delegate on that binding. setListener and setDelegate only reach
 * rows bound after the call.
 */
package net.zenvevik.autobind.adapters.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.zenvevik.autobind.adapters.BR;
import net.zenvevik.autobind.adapters.ItemLayoutSelector;
import net.zenvevik.autobind.adapters.OnItemClickedListener;

/**
 * Adapter whose view type is the item's layout. Each row is a data-binding layout that gets the
 * item, its position, a click listener and the delegate.
 */
class AutobindRecyclerAdapter extends RecyclerView.Adapter<AutobindRecyclerAdapter.BindingHolder> {

    /**
     * Starts empty so counting and diffing work before the first updateItems; later lists are kept
     * as given, not copied.
     */
    private List<?> items = Collections.emptyList();
    private ItemLayoutSelector layoutSelector;
    private OnItemClickedListener listener;
    private Object delegate;

    void setListener(OnItemClickedListener listener) {
        this.listener = listener;
    }

    void setDelegate(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Without fullReload the changes are found with DiffUtil, items compared with equals.
     */
    void updateItems(List<?> newItems, ItemLayoutSelector layoutSelector, boolean fullReload) {
        List<?> oldItems = items;
        items = newItems;
        // The selector is replaced together with the list, so view types always come from the
        // selector passed with these items.
        this.layoutSelector = layoutSelector;
        if (fullReload) {
            // A full reload rebinds every row and dispatches no individual inserts or removals.
            notifyDataSetChanged();
            return;
        }
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                // Equality also serves as identity. For example, going from [A, B] to [A, B2],
                // where B2 is not equal to B, gives one removal and one insertion rather than a
                // change.
                return Objects.equals(oldItems.get(oldPosition), newItems.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                // Items that match are therefore always unchanged, so no change event is
                // dispatched for them.
                return areItemsTheSame(oldPosition, newPosition);
            }
        }).dispatchUpdatesTo(this);
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, so holders are reused only for rows
        // with the same layout.
        return layoutSelector.getItemLayout(items.get(position));
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        Object item = items.get(position);
        // The click handler captures the item but reads the position at click time, so it follows
        // later moves. Without a listener the handler is null.
        bindItem(holder.binding, item, position, listener == null ? null
                : v -> listener.onItemClicked(v, item, holder.getBindingAdapterPosition()), delegate);
    }

    static void bindItem(ViewDataBinding binding, Object item, int position, View.OnClickListener onClick, Object delegate) {
        binding.setVariable(BR.item, item);
        binding.setVariable(BR.position, position);
        // A row layout without an onClick variable is clicked as a whole.
        if (!binding.setVariable(BR.onClick, onClick)) binding.getRoot().setOnClickListener(onClick);
        binding.setVariable(BR.delegate, delegate);
        // Applies the variables now instead of on the next frame, so the row shows its new item
        // before it is measured or drawn.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class BindingHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so rebinding a recycled row needs no lookup of the binding from its view.
         */
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
