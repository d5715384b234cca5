/*
 * Screen used without connectivity. It hosts downloaded recordings in a main Conductor router,
 * plus a second router for priority popups, and implements NavigationDelegate with most chrome and
 * menu actions as no-ops. Back goes to the popup router first, then the main router. Retry
 * restarts the app from InitActivity in a fresh task.
 */
package com.cylatra.mobile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ActivityOfflineModeBinding;
import com.cylatra.mobile.ui.init.InitActivity;
import com.cylatra.mobile.ui.menu.SectionInfo;
import com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingsController;

import net.zenvevik.fuse.ComponentViewModel;
import net.zenvevik.fuse.databinding.BindingActivity;

public class OfflineModeActivity
        extends BindingActivity<ActivityOfflineModeBinding, ComponentViewModel>
        implements NavigationDelegate {

    /**
     * popupRouter also serves as the second popup router, since both getters return it.
     */
    private Router mainRouter, popupRouter;

    @Override
    protected int onSelectLayout() {
        return R.layout.activity_offline_mode;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        popupRouter = Conductor.attachRouter(this, binding.priorityPopupContainer, savedInstanceState);
        // Allows the popup router to pop its last controller, so back can close the final popup.
        popupRouter.setPopsLastView(true);

        mainRouter = Conductor.attachRouter(this, binding.navContainer, savedInstanceState);
        // The root is set only when none was restored from savedInstanceState, so recreation keeps
        // the existing stack.
        if (!mainRouter.hasRootController()) {
            mainRouter.setRoot(RouterTransaction.with(new DownloadedRecordingsController(true)));
        }
    }

    public void onRetryClicked(View view) {
        Intent intent = new Intent(this, InitActivity.class);
        // Clearing the task keeps this screen from remaining behind the init flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean requestHideChrome() {
        return false;
    }

    @Override
    public void showChrome() {
        // nothing, chrome is always visible
    }

    @Override
    public void toggleFullscreen() {
        // nothing, chrome is always visible
    }

    @Override
    public void closeMenus() {}

    @Override
    public void logout() {}

    @Override
    public void onBackPressed() {
        if (!popupRouter.handleBack() && !mainRouter.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void clearMainRouter() {
        // popToRoot plus popping the root empties the router; skipped when the backstack is empty.
        if(mainRouter.getBackstackSize() > 0) {
            mainRouter.popToRoot();
            mainRouter.popCurrentController();
        }
    }

    @Override
    public void clearPopupRouters() {
        if(popupRouter.getBackstackSize() > 0) {
            popupRouter.popToRoot();
            popupRouter.popCurrentController();
        }
    }

    @Override
    public void setSectionInfo(SectionInfo sectionInfo) {
        int titleRes = sectionInfo.getTitleRes();
        // -1 means the section has no title, so the text is cleared.
        if(titleRes != -1) binding.tvTitle.setText(titleRes);
        else binding.tvTitle.setText("");
        binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(this, sectionInfo.getIconRes()),
                null,
                null,
                null
        );

        // Old buttons are removed first so earlier sections' buttons never accumulate.
        binding.containerContextButtons.removeAllViews();
        if(sectionInfo.getContextButtons() != null) {
            for(View v : sectionInfo.getContextButtons()) {
                binding.containerContextButtons.addView(v);
            }
        }
    }

    @Override
    public Router getMainRouter() {
        return mainRouter;
    }

    @Override
    public Router getSecondPopupRouter() {
        return popupRouter;
    }

    @Override
    public Router getPopupRouter() {
        return popupRouter;
    }

}
