/*
 * Turns a deep-link URI into navigation inside MainActivity. handleIntent switches on the URI host
 * and checks the path segments; a matching link asks the activity's view model to play a channel,
 * pushes a controller onto the main router, or shows a dialog for a feature the app doesn't offer.
 * Links with an unknown host, or a known host but the wrong segments, fall through to openTv,
 * which empties the main router.
 */
package com.cylatra.mobile.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.bluelinelabs.conductor.RouterTransaction;
import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.favorites.FavoritesController;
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

import java.util.List;

import net.zenvevik.core.util.Logger;

class DeepLinkingHandler {

    private final MainActivity activity;

    DeepLinkingHandler(MainActivity activity) {
        this.activity = activity;
    }

    void handleIntent(Intent intent) {
        // A null intent, URI or host leaves navigation unchanged; these are the only cases that
        // skip the openTv fallback.
        if (intent == null) return;
        Uri data = intent.getData();
        if (data == null) return;

        Logger.d(data);

        String host = data.getHost();
        List<String> paths = data.getPathSegments();

        if (host == null) return;

        switch (host) {
            case "channel":
                // Needs exactly one segment, the channel id; anything else falls back to the TV.
                if (paths.size() == 1) {
                    String channel = paths.get(0);
                    activity.getViewModel().playChannel(channel);
                    return;
                }
                break;
            case "recordings":
                if (paths.size() == 1) {
                    String recordings = paths.get(0);
                    // Any single segment other than "planned", such as "completed" or "foo", opens
                    // completed recordings.
                    switch (recordings) {
                        case "planned":
                            openController(new PlannedRecordingsController());
                            return;
                        case "completed":
                        default:
                            openController(new CompletedRecordingsController());
                            return;
                    }
                }
                break;
            case "search":
            case "time_machine":
                displayUnsupportedActionDialog();
                return;
            case "guides":
                // A guides link without segments falls back to the TV.
                if (paths.isEmpty()) break;
                switch (paths.get(0)) {
                    case "recommendations":
                        openController(new Recommendations2Controller());
                        return;
                    case "tele_tipps":
                    case "find_something_to_record":
                        openController(new RecommendationsController());
                        return;
                    case "live_guide":
                        openController(new LiveGuideController());
                        return;
                    case "watch_now":
                        displayUnsupportedActionDialog();
                        return;
                    case "tv_guide":
                        displayUnsupportedActionDialog();
                        return;
                }
                // Reached only when the first segment is unrecognised: one segment opens the live
                // guide, guides/x/details/42 opens it at program 42, and other multi-segment paths
                // fall back to the TV.
                if (paths.size() > 1) {
                    if ("details".equals(paths.get(1)) && paths.size() == 3) {
                        String programId = paths.get(2);
                        try {
                            long id = Long.parseLong(programId);
                            openController(new LiveGuideController(id));
                        } catch (NumberFormatException e) {
                            Logger.e(e);
                        }
                        return;
                    }
                } else {
                    openController(new LiveGuideController());
                    return;
                }
                break;
            case "favorites":
                openController(new FavoritesController());
                return;
            case "record":
                if (paths.size() == 1) {
                    String recordId = paths.get(0);
                    //TODO: Record with id
                    displayUnsupportedActionDialog();
                    return;
                }
                break;
            case "download":
                if (paths.size() == 1) {
                    String recordId = paths.get(0);
                    //TODO: Download record with id
                    displayUnsupportedActionDialog();
                    return;
                }
                break;
            case "specials":
                openController(new SpecialsController());
                return;
            case "play":
                // Needs two segments, type then id; each known type shows the unavailable dialog
                // and any other type falls back to the TV.
                if (paths.size() == 2) {
                    String type = paths.get(0);
                    String id = paths.get(1);
                    switch (type) {
                        case "tv":
                            displayUnsupportedActionDialog();
                            return;
                        case "recording":
                            displayUnsupportedActionDialog();
                            return;
                        case "download":
                            displayUnsupportedActionDialog();
                            return;
                    }
                }
                break;
            case "cylatra_bewegt":
                openController(new WatchCareController());
                return;
            case "support":
                openController(new SupportController());
                return;
            case "downloads":
                openController(new DownloadedRecordingsController(false));
                return;
            case "subscription":
                openController(new SubscriptionController());
                return;
            case "mobile_app_settings":
                openController(new SettingsController());
                return;
            case "tv":
                openTv();
                return;
        }

        //default: open tv
        openTv();
    }

    private void openTv() {
        // popToRoot leaves only the root, and popping that too leaves the main router empty; the
        // check skips the second pop when nothing is stacked.
        activity.getMainRouter().popToRoot();
        if (activity.getMainRouter().getBackstackSize() > 0) activity.getMainRouter().popCurrentController();
        activity.closeMenus();
    }

    private void openController(NavigationController controller) {
        // Pushes on top of whatever is shown; the backstack isn't cleared first.
        activity.getMainRouter().pushController(RouterTransaction.with(controller));
    }

    private void displayUnsupportedActionDialog() {
        // The positive button sends the user to the store; the negative one only dismisses.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.deep_linking_feature_unavailable_title)
                .setMessage(R.string.deep_linking_feature_unavailable_message)
                .setPositiveButton(R.string.deep_linking_feature_unavailable_positive, (dialog, which) -> activity.navigateToStore())
                .setNegativeButton(R.string.deep_linking_feature_unavailable_negative, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
