/*
 * Horizontal row adapter that shows at most ten videos followed by one "show all" cell. The
 * constructor keeps the full list for the see-all callback and a capped preview for display. View
 * types split positions at the preview size, so the show-all cell is always last. Video cells pass
 * their own video to the play callback, and the show-all cell passes the complete list.
 */
package com.cylatra.mobile.ui.specials.channels;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatra.mobile.databinding.ItemShowAllBinding;
import com.cylatra.mobile.databinding.ItemSpecialShowBinding;
import com.cylatra.mobile.models.VodChannel;

import java.util.ArrayList;
import java.util.List;

public class VodRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The displayed preview. With eleven or more videos it is a new list holding the first ten;
     * otherwise it becomes the very same list object as videos.
     */
    private List<VodChannel.Video> availableVideos = new ArrayList<>();
    private List<VodChannel.Video> videos;
    private VodCategoriesClickListener listener;

    VodRowAdapter(List<VodChannel.Video> videos, VodCategoriesClickListener listener) {
        this.videos = videos;
        this.listener = listener;


        // With 25 videos the preview holds 10 and the count is 11: positions 0 to 9 are videos and
        // 10 is show all. With 4 videos the count is 5. With none, only the show-all cell appears.
        if (videos.size() > 10) {
            availableVideos.addAll(videos.subList(0, 10));
        } else {
            availableVideos = videos;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == 0) {
            ItemSpecialShowBinding utilityBinding = ItemSpecialShowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new VodRowViewHolder(utilityBinding);

        } else {
            ItemShowAllBinding itemBinding = ItemShowAllBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Captures the full list, so see-all reaches every video even when the preview is
            // capped.
            itemBinding.setOnClick((view) -> listener.onSeeAllClicked(videos));
            return new ShowAllViwHolder(itemBinding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Show-all cells need no binding; only video holders at preview positions are bound.
        if (holder instanceof VodRowViewHolder && position < availableVideos.size()) {
            ((VodRowViewHolder) holder).bind(availableVideos.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the show-all cell, which is present even for an empty category.
        return availableVideos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a video cell and type 1 is the "show all" cell. The split is at
        // availableVideos.size().
        if (position < availableVideos.size()) {
            return 0;
        }

        return 1;
    }

    class VodRowViewHolder extends RecyclerView.ViewHolder {

        private ItemSpecialShowBinding binding;

        public VodRowViewHolder(ItemSpecialShowBinding binding) {
            super(binding.getRoot());
            // Fixes each video cell at 300 dp converted to pixels by the display density, so 900
            // px at density 3.0.
            binding.getRoot().getLayoutParams().width = (int) (binding.getRoot().getContext().getResources().getDisplayMetrics().density * 300.0f);
            this.binding = binding;
        }

        void bind(VodChannel.Video video) {
            binding.setItem(video);
            // The click lambda is rebuilt on each bind, so a recycled cell plays the video it
            // currently shows.
            binding.setOnClick((view) -> listener.onPlayClicked(video));
        }
    }

    class ShowAllViwHolder extends RecyclerView.ViewHolder {

        private ItemShowAllBinding binding;

        public ShowAllViwHolder(ItemShowAllBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Shared by VodCategoriesAdapter and every row it creates, so all rows report clicks to one
     * receiver.
     */
    interface VodCategoriesClickListener {
        void onPlayClicked(VodChannel.Video video);

        void onSeeAllClicked(List<VodChannel.Video> videos);
    }

}
