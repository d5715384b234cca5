/*
 * Binds a list of recommendation view models into RecyclerView rows built from a data-binding
 * layout. onCreateViewHolder inflates the binding, and onBindViewHolder passes the item at that
 * position to the holder's bind. bind sets the binding variable, loads the artwork and channel
 * logo with Glide, and formats the episode line. It then picks which play, record and countdown
 * controls to show. That choice depends on the recorded flag, the paying status of the account and
 * the current time measured against the show's start and end times. Every tap goes to the one
 * listener given at construction.
 */
package com.cylatra.mobile.ui.recommendations2;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ItemRecommendationsBinding;
import com.cylatra.mobile.models.Account;

import java.util.Date;
import java.util.List;

public class RecommendationsAdapter extends RecyclerView.Adapter<RecommendationsAdapter.RecommendationsViewHolder> {

    /**
     * The list is kept by reference, and getItemCount and onBindViewHolder read it directly, so
     * changes made elsewhere only appear after a notify call on this adapter.
     */
    private List<RecommendationItemViewModel> items;
    private RecommendationsClickListener listener;
    /**
     * Read on every bind for the paying-user check and again when a locked play button is tapped,
     * through a chain of getters that are each dereferenced.
     */
    private Account account;

    RecommendationsAdapter(List<RecommendationItemViewModel> items, Account account, RecommendationsClickListener listener) {
        this.items = items;
        this.listener = listener;
        this.account = account;
    }

    @Override
    public RecommendationsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row to the parent itself.
        ItemRecommendationsBinding binding =
                ItemRecommendationsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecommendationsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecommendationsViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class RecommendationsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holders are recycled across positions, so any view state left by an earlier item stays
         * in place unless bind sets it again.
         */
        private ItemRecommendationsBinding binding;

        RecommendationsViewHolder(ItemRecommendationsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(RecommendationItemViewModel viewModel) {
            binding.setItem(viewModel);
            // Applies the new item straight away rather than on the next frame, so a recycled row
            // does not briefly show the previous item's values.
            binding.executePendingBindings();

            // Calling into() on the same ImageView replaces any request still pending from the
            // row's previous item, and the placeholder shows until the artwork arrives.
            Glide.with(binding.recommendationImage.getContext())
                    .load(viewModel.getRecommendation().getImageURL())
                    .apply(new RequestOptions().placeholder(R.drawable.cast_album_art_placeholder))
                    .into(binding.recommendationImage);

            Glide.with(binding.channelLogo.getContext())
                    .load(viewModel.getChannelLogoUrl())
                    .into(binding.channelLogo);

            // The episode text changes only when the subtitle is non-empty, and getSubtitle() is
            // dereferenced without a null check.
            if (!viewModel.getRecommendation().getSubtitle().isEmpty()) {
                // Episode 0 means no season/episode prefix is shown. With season 2, episode 5 and
                // subtitle "Pilot", the text is "S2E5 Pilot" and characters 0 to 4 ("S2E5") are
                // tinted. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge untinted.
                if (viewModel.getRecommendation().getEpisode() != 0) {
                    String seasonsEpisodes = "S" + viewModel.getRecommendation().getSeason() + "E" + viewModel.getRecommendation().getEpisode();
                    SpannableString spannableString = new SpannableString(seasonsEpisodes + " " + viewModel.getRecommendation().getSubtitle());
                    spannableString.setSpan(
                            new ForegroundColorSpan(binding.getRoot().getContext().getResources().getColor(R.color.color_white_transparent)),
                            0, seasonsEpisodes.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.episodeText.setText(spannableString);
                } else {
                    binding.episodeText.setText(viewModel.getRecommendation().getSubtitle());
                }
            }
            // The controls are set up after the text. Each setOnClickListener call replaces the
            // previous handler, so a recycled row's buttons act on the current item.
            initItemView(viewModel);
            binding.infoButton.setOnClickListener(v -> listener.onRecommendationInfoClicked(viewModel));
        }

        private void initItemView(RecommendationItemViewModel viewModel) {
            // Seconds since the epoch. It is compared directly with the recommendation's start and
            // end times, and the countdown divides the gap by 60, so those times are treated as
            // seconds.
            long time = new Date().getTime() / 1000;
            // A recorded item shows play and progress and hides every record control and the
            // countdown, whatever the time is.
            if (viewModel.isRecorded()) {
                binding.playButton.setVisibility(View.VISIBLE);
                binding.playButtonRegular.setVisibility(View.VISIBLE);
                binding.playButtonRegular.setBackgroundResource(R.drawable.bg_button_clickable);
                binding.playIcon.setVisibility(View.VISIBLE);
                binding.playButtonRegular.setOnClickListener(v -> listener.onPlayClicked(viewModel));
                binding.recordButton.setVisibility(View.GONE);
                binding.recordButtonBig.setVisibility(View.GONE);
                binding.soonText.setVisibility(View.GONE);
                binding.showProgress.setVisibility(View.VISIBLE);
            } else {
                // A last-playable item for a paying user gets play plus the small record button.
                // This branch does not touch the play background, the play icon or the progress
                // view.
                if (viewModel.isLastPlayable() && account.getProfileWrapper().getProfile().getUser().isPayingUser()) {
                    binding.playButton.setVisibility(View.VISIBLE);
                    binding.playButtonRegular.setVisibility(View.VISIBLE);
                    binding.playButtonRegular.setOnClickListener(v -> listener.onPlayClicked(viewModel));
                    binding.soonText.setVisibility(View.GONE);
                    binding.recordButtonBig.setVisibility(View.GONE);
                    binding.recordButton.setVisibility(View.VISIBLE);
                    binding.recordButton.setOnClickListener(v -> listener.onRecordClicked(viewModel));
                } else {
                    // Otherwise the state depends on where now falls: after the end, between start
                    // and end, under 99 minutes before the start, or further ahead.
                    binding.playButtonRegular.setVisibility(View.VISIBLE);
                    // An ended show with endTime E stays playable from E+1 to E+604800 inclusive.
                    // At E+604801 it switches to the lock.
                    if (time > viewModel.getRecommendation().getEndTime()) {
                        binding.playButton.setVisibility(View.VISIBLE);
                        binding.showProgress.setVisibility(View.VISIBLE);
                        if (account.getProfileWrapper().getProfile().getUser().isPayingUser() &&
                                !viewModel.isLocked() &&
                                time - viewModel.getRecommendation().getEndTime() <= 604800) { // ended less than a week ago

                            binding.playButtonRegular.setBackgroundResource(R.drawable.bg_button_clickable);
                            binding.playIcon.setVisibility(View.VISIBLE);
                            binding.playButtonRegular.setOnClickListener(v -> listener.onPlayClicked(viewModel));
                            binding.recordButton.setVisibility(View.VISIBLE);
                            binding.recordButton.setOnClickListener(v -> listener.onRecordClicked(viewModel));

                        } else { // not paying user, locked, or ended more than a week ago
                            binding.playButtonRegular.setBackgroundResource(R.drawable.ic_button_lock);
                            // The click handler reads the account type when tapped, not at bind
                            // time. Type 3 goes to the subscription screen and every other type
                            // goes to login.
                            binding.playButtonRegular.setOnClickListener(v -> {
                                if (account.getType() != 3) {
                                    listener.onGoToLogin();
                                } else {
                                    listener.onGoToSubscription();
                                }
                            });
                            binding.playIcon.setVisibility(View.GONE);
                            binding.recordButton.setVisibility(View.GONE);
                        }
                        binding.soonText.setVisibility(View.GONE);
                        binding.recordButtonBig.setVisibility(View.GONE);

                    } else if (time >= viewModel.getRecommendation().getStartTime() &&
                            time < viewModel.getRecommendation().getEndTime()) {
                        // playable
                        binding.playButtonRegular.setBackgroundResource(R.drawable.bg_button_clickable);
                        binding.playIcon.setVisibility(View.VISIBLE);
                        binding.playButton.setVisibility(View.VISIBLE);
                        binding.playButtonRegular.setOnClickListener(v -> listener.onPlayClicked(viewModel));
                        binding.recordButton.setVisibility(View.VISIBLE);
                        binding.recordButton.setOnClickListener(v -> listener.onRecordClicked(viewModel));
                        binding.recordButtonBig.setVisibility(View.GONE);
                        binding.soonText.setVisibility(View.GONE);
                        binding.showProgress.setVisibility(View.VISIBLE);
                    } else if (viewModel.getRecommendation().getStartTime() - time < 99 * 60) {
                        binding.soonText.setVisibility(View.VISIBLE);
                        binding.soonText.setText("In\n" +
                                (viewModel.getRecommendation().getStartTime() - time) / 60 + "\n" +
                                "min");
                        binding.playButton.setVisibility(View.INVISIBLE);
                        binding.recordButtonBig.setVisibility(View.GONE);
                        binding.recordButton.setVisibility(View.VISIBLE);
                        binding.recordButton.setOnClickListener(v -> listener.onRecordClicked(viewModel));
                        binding.showProgress.setVisibility(View.GONE);
                    } else if (viewModel.getRecommendation().getStartTime() - time >= 99 * 60) {
                        binding.soonText.setVisibility(View.GONE);
                        binding.playButton.setVisibility(View.GONE);
                        binding.recordButton.setVisibility(View.GONE);
                        binding.showProgress.setVisibility(View.GONE);
                        binding.recordButtonBig.setVisibility(View.VISIBLE);
                        binding.recordButtonBig.setOnClickListener(v -> listener.onRecordClicked(viewModel));
                    }
                }
            }
        }

    }
}
