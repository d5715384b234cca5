/*
 * Vertical list adapter with one row per category of a channel. The item count and order come
 * straight from the channel's category list. Binding a row scans all of the channel's videos and
 * collects those whose category id equals the row's. It gives them to a new VodRowAdapter that
 * shares the same click listener. Nothing is cached, so each bind repeats the scan.
 */
package com.cylatra.mobile.ui.specials.channels;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatra.mobile.databinding.ItemSpecialRowBinding;
import com.cylatra.mobile.models.VodChannel;

import java.util.ArrayList;
import java.util.List;

public class VodCategoriesAdapter extends RecyclerView.Adapter<VodCategoriesAdapter.VodCategoriesViewHolder> {

    private VodChannel channel;
    private VodRowAdapter.VodCategoriesClickListener listener;

    VodCategoriesAdapter(VodChannel channel, VodRowAdapter.VodCategoriesClickListener listener) {
        this.channel = channel;
        this.listener = listener;
    }

    @Override
    public VodCategoriesViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        ItemSpecialRowBinding utilityBinding = ItemSpecialRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VodCategoriesViewHolder(utilityBinding);
    }

    @Override
    public void onBindViewHolder(VodCategoriesViewHolder holder, int position) {
        // Category info and its list must be non-null here; SpecialsController opens this screen
        // only when the list is non-empty.
        holder.bind(channel.getCategoryInfo().getCategories().get(position));
    }

    @Override
    public int getItemCount() {
        return channel.getCategoryInfo().getCategories().size();
    }

    class VodCategoriesViewHolder extends RecyclerView.ViewHolder {

        private ItemSpecialRowBinding binding;

        public VodCategoriesViewHolder(ItemSpecialRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The filter is linear in the number of the channel's videos for each bind. Binding 3 rows
         * over 40 videos costs 120 comparisons.
         */
        public void bind(VodChannel.Category category) {
            binding.setCategory(category);

            List<VodChannel.Video> videos = new ArrayList<>();
            for (VodChannel.Video video : channel.getVideos()) {
                // A video whose category id matches no category shows up in no row.
                if (video.getInfo().getCategoryId().equals(category.getCategoryId())) {
                    videos.add(video);
                }
            }

            // A new row adapter is made on every bind, replacing the one a recycled holder had
            // before.
            VodRowAdapter adapter = new VodRowAdapter(videos, listener);
            binding.videos.setAdapter(adapter);
        }
    }

}
