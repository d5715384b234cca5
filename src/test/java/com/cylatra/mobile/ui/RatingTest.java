/*
 * Drives the rate prompt through LocalStorage's open counter. With it set to 6, the next start of
 * the main screen with a network asks "Your opinion" and then "Rate the app". The positive answer
 * opens the store page and turns KEY_SHOULD_SHOW_RATING off, while the negative one resets the
 * counter to 0. A start with no active network leaves the counter at 6 and shows no dialog.
 */
package com.cylatra.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.BackendTest;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.services.LocalStorage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rate-app prompt at the seventh start of the main screen with a network. */
public class RatingTest extends BackendTest {

    private static AlertDialog answer(AppDriver app, String title, int button) {
        // Fails unless the latest dialog shows the given title, then clicks the button and settles
        // so the next dialog or intent follows.
        AlertDialog dialog = (AlertDialog) Ui.dialog();
        assertNotNull(Ui.text(dialog.getWindow().getDecorView(), title));
        dialog.getButton(button).performClick();
        app.settle(100);
        return dialog;
    }

    @Test
    public void theSeventhStartAsksAndRatingOpensTheStore() {
        LocalStorage storage = instance(LocalStorage.class);
        storage.setInt("KEY_TIMES_APP_OPENED", 6);
        AppDriver app = AppDriver.launch();
        MainActivity main = app.settleUntil(() -> app.activity() instanceof MainActivity).activity(MainActivity.class);
        answer(app, "Your opinion", DialogInterface.BUTTON_POSITIVE);
        // Cleared so the next started activity read is the one from the rating answer.
        shadowOf(main).clearNextStartedActivities();
        answer(app, "Rate the app", DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("http://play.google.com/store/apps/details?id=com.cylatra.mobile", store.getDataString());
        assertFalse(storage.getBoolean("KEY_SHOULD_SHOW_RATING", true));
    }

    @Test
    public void startsWithoutNetworkDoNotCountAndNotNowCountsAgainFromZero() {
        LocalStorage storage = instance(LocalStorage.class);
        storage.setInt("KEY_TIMES_APP_OPENED", 6);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be put back for the second start.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, this start must not count, so the counter stays at 6.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppDriver app = AppDriver.launch();
        app.settleUntil(() -> app.activity() instanceof MainActivity).settle(500);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(6, storage.getInt("KEY_TIMES_APP_OPENED", 0));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Started straight at MainActivity with the counter still at 6, so this start is the one
        // that counts and asks.
        AppDriver again = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        again.settle(500);
        answer(again, "Your opinion", DialogInterface.BUTTON_POSITIVE);
        answer(again, "Rate the app", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, storage.getInt("KEY_TIMES_APP_OPENED", -1));
    }
}
