/*
 * Feeds a vertical RecyclerView with one row per RecommendationsListViewModel, and each row holds
 * a nested RecyclerView of that list's items. The nested RecommendationsAdapter for a row is
 * created the first time its position is bound and is kept in a position-indexed cache. Every
 * nested list shares one RecycledViewPool, so item views can move between rows.
 */
package com.cylatra.mobile.ui.recommendations2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylatra.mobile.databinding.ItemRecommendationsRowBinding;
import com.cylatra.mobile.models.Account;

import java.util.ArrayList;
import java.util.List;

public class RecommendationRowsAdapter
        extends RecyclerView.Adapter<RecommendationRowsAdapter.RecommendationRowsViewHolder> {

    private List<RecommendationsListViewModel> items;
    /**
     * Nested adapters indexed by row position; slots not bound yet hold null.
     */
    private List<RecommendationsAdapter> adapters = new ArrayList<>();
    private RecommendationsClickListener listener;
    /**
     * One pool for every nested list, so a card view scrolled out of one row can be reused by
     * another row.
     */
    private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    private Account account;

    RecommendationRowsAdapter(List<RecommendationsListViewModel> rows, Account account, RecommendationsClickListener listener) {
        this.items = rows;
        this.listener = listener;
        this.account = account;
    }

    @NonNull
    @Override
    public RecommendationRowsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRecommendationsRowBinding binding = ItemRecommendationsRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecommendationRowsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecommendationRowsViewHolder holder, int position) {
        holder.bind(items.get(position), listener, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class RecommendationRowsViewHolder extends RecyclerView.ViewHolder {
        private ItemRecommendationsRowBinding binding;

        RecommendationRowsViewHolder(ItemRecommendationsRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(RecommendationsListViewModel item, RecommendationsClickListener listener, int position) {
            binding.setItem(item);
            // Applies the row binding at once, before the nested adapter is attached, so a
            // recycled row does not show its old title for a frame.
            binding.executePendingBindings();

            RecommendationsAdapter adapter;
            // Example: binding position 3 while the cache has one entry pads indices 1 to 3 with
            // null, then stores the new adapter at 3. Later binds of position 3 reuse it.
            if (position >= adapters.size() || adapters.get(position) == null) {
                adapter = new RecommendationsAdapter(item.getItemViewModels(), account, listener);
                while (adapters.size() <= position) {
                    adapters.add(null);
                }
                adapters.set(position, adapter);
            } else {
                adapter = adapters.get(position);
            }

            binding.rowItems.setRecycledViewPool(viewPool);
            binding.rowItems.setAdapter(adapter);
        }
    }

}
