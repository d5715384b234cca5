/*
 * Drives the app's navigation menu: each click handler pushes a new Conductor controller onto the
 * main router fetched in onViewCreated and then closes the menus through the inherited
 * navDelegate. A publisher banner ad is added to the layout's ad container once the view model's
 * ad options enable it, either at view creation or when the adOptions property later changes. The
 * selected menu item and any ad failure are exposed as bindable properties. A logout confirmation
 * dialog is tracked so it can be recreated after the view state is restored.
 */
package com.cylatra.mobile.ui.menu;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Bindable;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.cylatra.mobile.BR;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.FragmentMenuBinding;
import com.cylatra.mobile.services.AnalyticsDataCollector;
import com.cylatra.mobile.ui.NavigationFragment;
import com.cylatra.mobile.ui.favorites.FavoritesController;
import com.cylatra.mobile.ui.game.GameController;
import com.cylatra.mobile.ui.guide.LiveGuideController;
import com.cylatra.mobile.ui.recommendations.RecommendationsController;
import com.cylatra.mobile.ui.recommendations2.Recommendations2Controller;
import com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsController;
import com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingsController;
import com.cylatra.mobile.ui.recordings.planned.PlannedRecordingsController;
import com.cylatra.mobile.ui.settings.SettingsController;
import com.cylatra.mobile.ui.specials.SpecialsController;
import com.cylatra.mobile.ui.subscription.SubscriptionController;
import com.cylatra.mobile.ui.support.SupportController;
import com.cylatra.mobile.ui.watchcare.WatchCareController;

import javax.inject.Inject;

public class MenuFragment extends NavigationFragment<FragmentMenuBinding, MenuViewModel> {

    /**
     * Used only to report the "Menu" screen name each time the view is created.
     */
    @Inject private AnalyticsDataCollector analyticsCollector;

    /**
     * Assigned in onViewCreated, so the click handlers below work only after the view exists.
     */
    private Router router;
    /**
     * The currently built logout dialog, or null when none exists or after onDestroyView.
     */
    private AlertDialog logoutDialog;
    /**
     * Layout resource id of the highlighted menu entry, set through setSelection and read by the
     * binding.
     */
    private int selectedItemId;
    /**
     * Only the ad listener's failure callback sets this, and nothing in this class sets it back to
     * false.
     */
    private boolean adLoadingError;

    @Override
    protected int onSelectLayout() {
        return R.layout.fragment_menu;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        router = navDelegate.getMainRouter();
        // Shows the ad now only if options are already loaded and enabled; if still loading,
        // onViewModelPropertyChanged shows it when adOptions changes.
        if (!viewModel.isLoading() && viewModel.getAdOptions().isAdEnabled()) {
            displayAd();
        }
        analyticsCollector.setScreen("Menu");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only a visible dialog is recorded, so a dismissed one is not shown again after
        // recreation.
        if (logoutDialog != null && logoutDialog.isShowing()) {
            outState.putBoolean("logoutDialog", true);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A missing key reads as false, so a first start or a state saved without a showing dialog
        // shows nothing.
        if (savedInstanceState != null && savedInstanceState.getBoolean("logoutDialog")) {
            showLogoutDialog();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog window from outliving the view, and clearing the field
        // lets showLogoutDialog build a fresh one next time.
        if (logoutDialog != null) {
            logoutDialog.dismiss();
            logoutDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void onViewModelPropertyChanged(int propertyId) {
        // Only adOptions changes matter here; unlike onViewCreated this path does not check
        // isLoading.
        if (propertyId == BR.adOptions) {
            if (viewModel.getAdOptions().isAdEnabled()) {
                displayAd();
            }
        }
    }

    public void onTvClicked(@SuppressWarnings("unused") View view) {
        // Leaves only the root controller, then removes that too if present; for a backstack of
        // three, popToRoot leaves one, the size check sees 1 and pops it.
        router.popToRoot();
        if (router.getBackstackSize() > 0) {
            router.popCurrentController();
        }

        navDelegate.closeMenus();
        viewModel.logTvScreenViewEvent();
    }

    /**
     * This and each following navigation handler creates a new controller instance per tap, then
     * closes the menus.
     */
    public void onWatchCareClicked(@SuppressWarnings("unused") View view) {
        router.pushController(RouterTransaction.with(new WatchCareController()));
        navDelegate.closeMenus();
    }

    public void onGameClicked(@SuppressWarnings("unused") View view) {
        router.pushController(RouterTransaction.with(new GameController()));
        navDelegate.closeMenus();
    }

    /**
     * The recommendations entry opens Recommendations2Controller, while the tips entry opens
     * RecommendationsController.
     */
    public void onRecommendationsClicked(@SuppressWarnings("unused") View view) {
        router.pushController(RouterTransaction.with(new Recommendations2Controller()));
        navDelegate.closeMenus();
    }

    public void onSpecialsClicked(@SuppressWarnings("unused") View view) {
        router.pushController(RouterTransaction.with(new SpecialsController()));
        navDelegate.closeMenus();
    }

    public void onTipsClicked(@SuppressWarnings("unused") View view) {
        router.pushController(RouterTransaction.with(new RecommendationsController()));
        navDelegate.closeMenus();
    }

    public void onLiveGuideClicked(@SuppressWarnings("unused") View view) {
        router.pushController(RouterTransaction.with(new LiveGuideController()));
        navDelegate.closeMenus();
    }

    public void onPlannedRecordingsClicked(@SuppressWarnings("unused") View view) {
        router.pushController(RouterTransaction.with(new PlannedRecordingsController()));
        navDelegate.closeMenus();
    }

    public void onCompletedRecordingsClicked(@SuppressWarnings("unused") View view) {
        router.pushController(RouterTransaction.with(new CompletedRecordingsController()));
        navDelegate.closeMenus();
    }

    public void onDownloadedRecordingsClicked(@SuppressWarnings("unused") View v) {
        router.pushController(RouterTransaction.with(new DownloadedRecordingsController(false)));
        navDelegate.closeMenus();
    }

    public void onFavoritesClicked(@SuppressWarnings("unused") View view) {
        router.pushController(RouterTransaction.with(new FavoritesController()));
        navDelegate.closeMenus();
    }

    public void onSubscriptionClicked(@SuppressWarnings("unused") View view) {
        router.pushController(RouterTransaction.with(new SubscriptionController()));
        navDelegate.closeMenus();
    }

    public void onSettingsClicked(@SuppressWarnings("unused") View view) {
        router.pushController(RouterTransaction.with(new SettingsController()));
        navDelegate.closeMenus();
    }

    public void onSupportClicked(@SuppressWarnings("unused") View view) {
        router.pushController(RouterTransaction.with(new SupportController()));
        navDelegate.closeMenus();
    }

    public void onLogoutClicked(@SuppressWarnings("unused") View view) {
        // Logging out happens only from the dialog's positive button, not directly from this tap.
        showLogoutDialog();
    }

    public void setSelection(@IdRes int menuId) {
        this.selectedItemId = menuId;
        // Notifies the binding so the layout can update which entry looks selected.
        notifyPropertyChanged(BR.selectedItemId);
    }

    @Bindable
    public @IdRes int getSelectedItemId() {
        return selectedItemId;
    }

    @Bindable
    public boolean isAdLoadingError() {
        return adLoadingError;
    }

    /**
     * Builds a new dialog on each call and replaces the field; the positive button calls
     * navDelegate.logout and the negative one only dismisses.
     */
    private void showLogoutDialog() {
        logoutDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.logout_title)
                .setMessage(R.string.logout_message)
                .setPositiveButton(R.string.logout_action, (dialog, which) -> navDelegate.logout())
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create();
        logoutDialog.show();
    }

    private void displayAd() {
        // The ad view is built from the root view's context, then sized and given its unit id from
        // the current ad options.
        PublisherAdView view = new PublisherAdView(binding.getRoot().getContext());
        view.setAdSizes(viewModel.getAdOptions().getAdSize());
        view.setAdUnitId(viewModel.getAdOptions().getAdUnitId());
        view.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Success needs no extra handling beyond the default callback.
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                adLoadingError = true;
                // Tells the binding the error flag changed so the layout can react to the failed
                // ad.
                notifyPropertyChanged(BR.adLoadingError);
            }
        });
        // The view is placed in the container before the request starts; each call adds another ad
        // view.
        binding.adContainer.addView(view);
        view.loadAd(viewModel.getAdOptions().getAdRequest());
    }
}
