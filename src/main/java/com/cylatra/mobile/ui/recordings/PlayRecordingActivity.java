/*
 * A full-screen activity that plays one recording. On first creation it adds a PlayerFragment and
 * hands the intent's recording id to the view model; after recreation it finds the restored
 * fragment by tag instead. Two Conductor routers sit over the player. The popup router is returned
 * by all three router getters, and the ads router receives video ads the view model reports
 * through its Delegate. The header and system bars hide or show when the player asks. Back
 * navigation switches the player to the previously live channel unless casting is active.
 */
package com.cylatra.mobile.ui.recordings;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ActivityPlayRecordingBinding;
import com.cylatra.mobile.models.ads.AdSequence;
import com.cylatra.mobile.ui.NavigationDelegate;
import com.cylatra.mobile.ui.ads.VideoAdsController;
import com.cylatra.mobile.ui.menu.SectionInfo;
import com.cylatra.mobile.ui.player.PlayerFragment;

import net.zenvevik.fuse.databinding.BindingActivity;

public class PlayRecordingActivity
        extends BindingActivity<ActivityPlayRecordingBinding, PlayRecordingViewModel>
        implements NavigationDelegate, PlayRecordingViewModel.Delegate {

    /**
     * Lets onCreate find the fragment that the fragment manager restored after recreation.
     */
    private static final String TAG_PLAYER = "TAG_PLAYER";
    public static final String EXTRA_RECORDING_ID = "EXTRA_RECORDING_ID";

    private PlayerFragment playerFragment;
    private Router popupRouter;
    private Router adsRouter;


    @Override
    protected int onSelectLayout() {
        return R.layout.activity_play_recording;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A new fragment is added only on a fresh start; after recreation one already exists. The
        // recording is also requested only here.
        if (savedInstanceState == null) {
            playerFragment = new PlayerFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.player_container, playerFragment, TAG_PLAYER)
                    .commitAllowingStateLoss();
            // getLongExtra returns -1 when the extra is missing, and that value goes to
            // setRecordingId as is.
            viewModel.setRecordingId(getIntent().getLongExtra(EXTRA_RECORDING_ID, -1));

        } else {
            playerFragment = (PlayerFragment) getSupportFragmentManager().findFragmentByTag(TAG_PLAYER);
        }

        // Passing savedInstanceState restores each router's backstack. setPopsLastView(true)
        // allows the last controller to be popped, leaving the container empty.
        popupRouter = Conductor.attachRouter(this, binding.priorityPopupContainer, savedInstanceState);
        popupRouter.setPopsLastView(true);

        adsRouter = Conductor.attachRouter(this, binding.adsContainer, savedInstanceState);
        adsRouter.setPopsLastView(true);

        // Set after the routers exist, because onDisplayAd pushes onto adsRouter.
        viewModel.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewModel.onActivityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewModel.onActivityStopped();
    }

    @Override
    protected void onDestroy() {
        // Cleared before teardown, so later ad callbacks find a null delegate and are dropped.
        viewModel.setDelegate(null);
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (hasFocus) {
                hideSystemUi();
            } else {
                // When focus is lost, only the layout flags are kept, so the bars can show while
                // the content stays laid out full screen.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    private void hideSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // With IMMERSIVE_STICKY, a swipe shows the bars for a moment and then they hide again
            // without an app callback.
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }

    @Override
    public void onBackPressed() {
        // Open popups take the back press first. Only if none handles it does the player switch to
        // the previous live channel (skipped while casting) before the activity closes.
        if (!popupRouter.handleBack()) {
            if (!viewModel.isCastActive()) {
                viewModel.playPreviousChannelLive();
            }
            super.onBackPressed();
        }
    }

    /**
     * Takes a View so it can act as a click handler. It only runs the same back handling.
     */
    @SuppressWarnings("unused")
    public void onBackClicked(View view) {
        onBackPressed();
    }

    @SuppressWarnings("unused")
    public void onHeaderClicked(View view) {
        toggleFullscreen();
    }

    @Override
    public boolean requestHideChrome() {
        // While an ad controller is on the ads router the header stays up, and false tells the
        // caller nothing was hidden.
        if (adsRouter.getBackstackSize() > 0) return false;

        hideSystemUi();

        // GONE is set only after the fade finishes, so the header animates out before it stops
        // taking layout space.
        binding.headerContainer.animate()
                .alpha(0.0f)
                .withEndAction(() -> binding.headerContainer.setVisibility(View.GONE))
                .start();
        return true;
    }

    @Override
    public void showChrome() {
        // The header becomes VISIBLE when the animation starts, 50 ms after start() is called, and
        // then fades in from its current alpha.
        binding.headerContainer.animate()
                .alpha(1.0f)
                .setStartDelay(50)
                .withStartAction(() -> binding.headerContainer.setVisibility(View.VISIBLE))
                .start();
    }

    @Override
    public void toggleFullscreen() {
        playerFragment.toggleControls();
    }

    @Override
    public void setSectionInfo(SectionInfo sectionInfo) {
    }

    /**
     * All three router getters return popupRouter, so controllers pushed through any of them land
     * in the same container.
     */
    @Override
    public Router getMainRouter() {
        return popupRouter;
    }

    @Override
    public Router getSecondPopupRouter() {
        return popupRouter;
    }

    @Override
    public Router getPopupRouter() {
        return popupRouter;
    }

    @Override
    public void clearMainRouter() {
    }

    @Override
    public void clearPopupRouters() {
        // popToRoot leaves only the root controller and popCurrentController removes that too.
        // Because setPopsLastView is true, the container ends up empty.
        if (popupRouter.getBackstackSize() > 0) {
            popupRouter.popToRoot();
            popupRouter.popCurrentController();
        }
    }

    @Override
    public void closeMenus() {
    }

    @Override
    public void logout() {
    }

    @Override
    public void onDisplayAd(AdSequence sequence) {
        // Sequences that arrive while an ad is already on the router are ignored. The header is
        // shown before the ad controller is pushed.
        if (adsRouter.getBackstackSize() == 0) {
            showChrome();
            adsRouter.pushController(RouterTransaction.with(new VideoAdsController(sequence)));
        }
    }
}
