/*
 * Drives the channel list screen. It tunes the recycler animations, creates the sort and filter
 * popups, wires a debounced search field into the view model, and asks the view model to reload
 * with an ad spacing derived from screen height. When the query field gains focus, an animation
 * widens it across the header and fades in a cancel button; when it loses focus, the reverse
 * animation runs and the keyboard is hidden. Both animations share one AnimatorSet field, so
 * starting one cancels the other. Item clicks on channels either open show details from the info
 * icon or start playback.
 */
package com.cylatra.mobile.ui.channels;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;

import com.bluelinelabs.conductor.RouterTransaction;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.FragmentChannelListBinding;
import com.cylatra.mobile.models.Account;
import com.cylatra.mobile.models.Show;
import com.cylatra.mobile.models.ShowSequence;
import com.cylatra.mobile.services.AnalyticsDataCollector;
import com.cylatra.mobile.ui.NavigationFragment;
import com.cylatra.mobile.ui.details.ShowDetailsController;
import com.cylatra.mobile.ui.util.SimpleTextWatcher;
import com.cylatra.mobile.ui.views.MenuPopup;
import com.cylatra.mobile.util.DebounceRunnable;

import javax.inject.Inject;

import net.zenvevik.autobind.adapters.ItemLayoutSelector;
import net.zenvevik.ui.util.Dimensions;

public class ChannelListFragment extends NavigationFragment<FragmentChannelListBinding, ChannelListViewModel> {

    /**
     * Channel view models get the channel entry layout; any other item in the list gets the banner
     * ad layout.
     */
    @Bindable
    public ItemLayoutSelector channelItemLayoutSelector = item -> item instanceof ChannelInfoViewModel ? R.layout.item_channel_list_entry : R.layout.item_channel_list_banner_ad;

    @Inject
    private AnalyticsDataCollector analyticsCollector;

    private MenuPopup sortModesPopup;
    private MenuPopup filtersPopup;

    private int originalQueryWidth;
    private AnimatorSet animatorSet;

    @Override
    protected int onSelectLayout() {
        return R.layout.fragment_channel_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        analyticsCollector.setScreen("Channellist");

        // Durations are in milliseconds for the recycler's item add, change, move and remove
        // animations.
        binding.recyclerChannels.getItemAnimator().setAddDuration(250);
        binding.recyclerChannels.getItemAnimator().setChangeDuration(200);
        binding.recyclerChannels.getItemAnimator().setMoveDuration(250);
        binding.recyclerChannels.getItemAnimator().setRemoveDuration(250);

        sortModesPopup = new MenuPopup(getContext(), R.layout.item_channel_sort_entry);
        filtersPopup = new MenuPopup(getContext(), R.layout.item_channel_filter_entry);

        setupSearch();

        // The ad spacing is computed from the display height before the view model reloads, so the
        // first load already uses it.
        viewModel.setAdFrequencyAndReload(computeAdsFrequency());
    }

    private void setupSearch() {
        // Text changes pass through DebounceRunnable(300) instead of reaching the view model
        // directly; the null check skips the update if the view model is gone by the time it runs.
        Runnable applyChangesRunnable = new DebounceRunnable(300) {
            @Override
            protected void execute() {
                if (viewModel != null) {
                    viewModel.setSearchQuery(binding.etQuery.getValue());
                }
            }
        };

        binding.etQuery.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                applyChangesRunnable.run();
            }
        });

        // Gaining focus expands the search bar. Losing focus collapses it and also hides the soft
        // keyboard from this field's window.
        binding.etQuery.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                openSearchBar();
            } else {
                closeSearchBar();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        // Clearing the text fires the text watcher, which resets the query through the debounce.
        // Moving focus to the header takes it off the query field, which runs the collapse branch
        // above.
        binding.btnCancel.setOnClickListener(v -> {
            binding.etQuery.setText("");
            binding.header.requestFocus();
        });
    }

    /**
     * The listener and items are set again on each click, so the popup shows the current filters.
     * Picking an entry toggles that filter and leaves the popup open, unlike the sort popup.
     */
    public void onFiltersClicked(View v) {
        filtersPopup.setOnItemClickedListener((view, item, position) -> viewModel.toggleFilter((FilterItemViewModel) item));
        filtersPopup.setItems(viewModel.getFilters());
        filtersPopup.show(v);
    }

    /**
     * Clearing the query also goes through the text watcher, so both search and filters end up
     * reset.
     */
    public void onAllChannelsClicked(View v) {
        binding.etQuery.setText("");
        viewModel.resetFilters();
    }

    /**
     * After a sort key is picked, the popup closes and the list jumps to its first position, so
     * the newly ordered top entries are visible.
     */
    public void onSortClicked(View v) {
        sortModesPopup.setOnItemClickedListener((view, item, position) -> {
            SortModeViewModel option = (SortModeViewModel) item;
            viewModel.setSortKey(option.getKey());

            sortModesPopup.dismiss();
            binding.recyclerChannels.scrollToPosition(0);
        });
        sortModesPopup.setItems(viewModel.getSortModes());
        sortModesPopup.show(v);
    }

    /**
     * Non-channel items, such as ads, are ignored. An info icon click on a TV channel opens
     * details only when both the show sequence and its current show exist. Every other channel
     * click, including an info icon on a non-TV channel, plays the channel unless the account type
     * is TYPE_NEW.
     */
    public void onItemClicked(View v, Object item, int position) {
        if (item instanceof ChannelInfoViewModel) {
            ChannelInfoViewModel channel = (ChannelInfoViewModel) item;
            if (v.getId() == R.id.infoIcon && channel instanceof TvChannelInfoViewModel) {
                ShowSequence shows = ((TvChannelInfoViewModel) channel).getShows();
                Show now = shows != null ? shows.getNow() : null;
                if (now != null) {
                    navDelegate.getPopupRouter().pushController(RouterTransaction.with(new ShowDetailsController(ShowDetailsController.SOURCE_CHANNEL_LIST, now.getTeleId())));
                }
            } else if (viewModel.getAccountType() != Account.TYPE_NEW) {
                viewModel.play(channel);
                navDelegate.closeMenus();
            }
        }
    }

    private void openSearchBar() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        binding.btnCancel.setVisibility(View.VISIBLE);
        binding.btnCancel.setAlpha(0f);

        // The pre-expansion width is saved so that closeSearchBar can animate back to it.
        originalQueryWidth = binding.etQuery.getWidth();

        int beforeWidth = originalQueryWidth;
        // The target is the header's inner width minus 56 dp. For example, with a 1080 px header,
        // 16 px padding on each side and 56 dp equal to 168 px, the result is 1080 - 32 - 168 =
        // 880 px.
        int afterWidth = binding.header.getWidth()
                - binding.header.getPaddingLeft()
                - binding.header.getPaddingRight()
                - (int) Dimensions.dpToPx(getContext(), 56);

        animatorSet = new AnimatorSet();

        // expand the query bar and let the rest of the toolbar collapse
        ValueAnimator expandAnim = ValueAnimator.ofInt(beforeWidth, afterWidth);
        expandAnim.setDuration(200);
        expandAnim.addUpdateListener(animation -> {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.etQuery.getLayoutParams();
            // Weight is zeroed so that the LinearLayout uses the animated fixed width instead of
            // sharing space by weight.
            lp.weight = 0;
            lp.width = (Integer) animation.getAnimatedValue();
            binding.etQuery.setLayoutParams(lp);
        });

        // fade in the cancel button and fade out other buttons
        ValueAnimator fadesAnim = ValueAnimator.ofFloat(0f, 1f);
        fadesAnim.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            binding.btnCancel.setAlpha(value);
            binding.buttonContainer.setAlpha(1 - value);
        });
        // The fade starts 100 ms in and lasts 100 ms, so it ends together with the 200 ms
        // expansion.
        fadesAnim.setStartDelay(100);
        fadesAnim.setDuration(100);

        animatorSet.playTogether(expandAnim, fadesAnim);
        animatorSet.start();
    }

    private void closeSearchBar() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        animatorSet = new AnimatorSet();

        // collapse the query bar
        ValueAnimator expandAnim = ValueAnimator.ofInt(binding.etQuery.getWidth(), originalQueryWidth);
        expandAnim.setDuration(200);
        expandAnim.addUpdateListener(animation -> {
            ViewGroup.LayoutParams lp = binding.etQuery.getLayoutParams();
            lp.width = (Integer) animation.getAnimatedValue();
            binding.etQuery.setLayoutParams(lp);
        });
        // Restoring weight 1 and width 0 hands sizing back to the LinearLayout, so the field fills
        // the remaining row space instead of keeping a fixed pixel width.
        expandAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.etQuery.getLayoutParams();
                lp.weight = 1;
                lp.width = 0;
                binding.etQuery.setLayoutParams(lp);
            }
        });

        // fade out the cancel button and fade in other buttons
        ValueAnimator fadesAnim = ValueAnimator.ofFloat(0f, 1f);
        fadesAnim.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            binding.btnCancel.setAlpha(1 - value);
            binding.buttonContainer.setAlpha(value);
        });
        // With no start delay, this fade runs during the first 100 ms of the 200 ms collapse.
        fadesAnim.setDuration(100);
        fadesAnim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.btnCancel.setVisibility(View.GONE);
            }

            // a cancelled fade still hides the cancel button
            @Override
            public void onAnimationCancel(Animator animation) {
                onAnimationEnd(animation);
            }
        });

        animatorSet.playTogether(expandAnim, fadesAnim);
        animatorSet.start();
    }

    /**
     * Returns how many whole list items fit in the display height, minus one. For example, a 2000
     * px display with 200 px items gives 2000 / 200 - 1 = 9, and integer division drops any
     * partial item.
     */
    private int computeAdsFrequency() {
        Display display = ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.heightPixels / getContext().getResources().getDimensionPixelSize(R.dimen.channel_list_item_height) - 1;
    }
}
