/*
 * Drives the app from a launcher start through the screens that may come before the main screen,
 * with the fake backend's config and seeded users deciding which screens appear. Each test seeds
 * backend state, launches through AppDriver (kept in the app field), waits for the expected screen
 * with showing, then taps and asserts on the backend's recorded requests and events and on intents
 * that left the app. Some tests call app().onCreate() to run the application's start again before
 * a second launch, to check what is remembered between starts. The animator duration scale is set
 * to zero before each test and back to one after, since it is process-wide.
 */
package com.cylatra.mobile.ui.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.cylatra.backend.Programme;
import com.cylatra.backend.State;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.BackendTest;
import com.cylatra.mobile.R;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.databinding.ActivityInitAdBinding;
import com.cylatra.mobile.services.AdsService;
import com.cylatra.mobile.ui.MainActivity;
import com.cylatra.mobile.ui.auth.CompleteProfileActivity;
import com.cylatra.mobile.ui.timemachinesetup.TimeMachineSetupActivity;
import com.cylatra.mobile.ui.update.UpdateActivity;

import java.time.LocalDate;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The screens InitActivity queues before the main screen, as the launcher starts the app. */
public class InitFlowTest extends BackendTest {

    /**
     * Driver of the current launch: launchTo and initAdMillis replace it, and showing, the tests
     * and their lambdas read it, so showing only works after one of those has set it.
     */
    private AppDriver app;

    /**
     * Animations off, as a device may have them: Robolectric runs a started animation to its end at
     * once and moves the clock with it, so the init ad's 10 s progress bar would end its wait too.
     */
    @Before
    public void animationsOff() {
        ValueAnimator.setDurationScale(0);
    }

    /** The scale is static: the next test classes in this JVM expect animations on. */
    @After
    public void animationsOn() {
        ValueAnimator.setDurationScale(1);
    }

    /**
     * Each call builds a fresh driver, so a test can launch a second time with the same backend
     * state and compare what the app remembered.
     */
    private <T extends Activity> T launchTo(Class<T> screen) {
        app = AppDriver.launch();
        return showing(screen);
    }

    private <T extends Activity> T showing(Class<T> screen) {
        // A decor width above zero means a layout pass has run, so later isShown checks and taps
        // see real sizes; the extra 300 ms then lets work queued after that first layout run.
        app.settleUntil(() -> screen.isInstance(app.activity()) && app.activity().getWindow().getDecorView().getWidth() > 0);
        app.settle(300);
        return app.activity(screen);
    }

    private static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A null view means the id is not in this screen's layout; isShown also needs every
        // ancestor visible, so a button inside a hidden container counts as not shown.
        return view != null && view.isShown();
    }

    /** The checklist's row of a channel (shown by its logo, named in a hidden text). */
    private static View row(View view, String channel) {
        // Depth-first search: the match is the hidden name text, and its parent is returned
        // because that parent is the view the tests click.
        if (view.getId() == R.id.tv_channel_name && channel.contentEquals(((TextView) view).getText())) return (View) view.getParent();
        // The instanceof check stops the loop at leaf views; the first match in child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = row(((ViewGroup) view).getChildAt(i), channel);
            if (row != null) return row;
        }
        // Null while no row carries that name, which the channel test uses as its wait condition
        // until the list has loaded.
        return null;
    }

    private static long requests(String path) {
        // Compares the path only, so requests with any query string count.
        return backend.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void aBlockingUpdateOnlyOffersTheStore() {
        // The mandatory title asserted below shows the installed version is under this threshold
        // of 300.
        backend.setConfig("Update.MinVersionBlocking", "300");
        UpdateActivity update = launchTo(UpdateActivity.class);
        assertEquals(update.getString(R.string.update_mandatory_title), ((TextView) update.findViewById(R.id.tv_update_title)).getText().toString());
        // With no continue button, the store button is the only way off this screen.
        assertFalse(shown(update, R.id.btn_continue));
        Ui.tap(update, R.id.btn_update);
        app.settle(300);
        // The last intent that left the app is the store link, built on the backend's base URL.
        Intent store = app.outside.get(app.outside.size() - 1).intent;
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(backend.baseUrl() + "/pages/store", store.getDataString());
        // Opening the store leaves the update screen in front; nothing behind it is started.
        assertTrue(app.activity() instanceof UpdateActivity);
    }

    @Test
    public void anUpdateThatIsNotBlockingCanBeIgnoredAndThatIsRememberedButABlockingOneIsNot() {
        backend.setConfig("Update.MinVersion", "300");
        UpdateActivity update = launchTo(UpdateActivity.class);
        assertEquals(update.getString(R.string.update_available_title), ((TextView) update.findViewById(R.id.tv_update_title)).getText().toString());
        // Continue on a non-blocking update leads on to the main screen.
        Ui.tap(update, R.id.btn_continue);
        app.settleUntil(() -> app.activity() instanceof MainActivity);
        // Runs the application start again on the same stored data; going straight to MainActivity
        // shows the skipped update was remembered.
        app().onCreate();
        launchTo(MainActivity.class);

        // Since 300 triggered an update, the installed version is below 300; a blocking threshold
        // of 250 still shows the mandatory screen, so the remembered skip does not cover a
        // blocking update.
        backend.setConfig("Update.MinVersionBlocking", "250");
        app().onCreate();
        update = launchTo(UpdateActivity.class);
        assertEquals(update.getString(R.string.update_mandatory_title), ((TextView) update.findViewById(R.id.tv_update_title)).getText().toString());
        assertFalse(shown(update, R.id.btn_continue));
    }

    @Test
    public void aGuessedProfileIsCompletedOrBackClosesTheApp() {
        State.User guest = backend.seedGuest("de");
        // Both fields marked as guessed make the profile screen ask for them.
        guest.guessedBirthday = guest.guessedZip = true;
        returningUser(guest);
        CompleteProfileActivity first = launchTo(CompleteProfileActivity.class);
        app.pressBack();
        // Back finishes the profile screen and InitActivity, left on top, opens no further screen.
        assertTrue(first.isFinishing());
        assertTrue("no further screen", app.activity() instanceof InitActivity);

        CompleteProfileActivity profile = launchTo(CompleteProfileActivity.class);
        Ui.tap(profile, profile.getString(R.string.layout_save));
        app.settle(300);
        // Saving with empty fields is stopped in the app, before any request reaches the backend.
        assertEquals("empty fields are refused", 0, requests("/auth/profile"));
        Ui.tap(profile, R.id.field_birth_date);
        DatePickerDialog date = (DatePickerDialog) Ui.dialog();
        // DatePicker months count from zero, so 3 is April, which gives the "1990-04-12" asserted
        // below.
        date.updateDate(1990, 3, 12);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle(200);
        ((TextView) profile.findViewById(R.id.field_zip_code)).setText("3000");
        Ui.tap(profile, profile.getString(R.string.layout_save));
        // Either screen may follow the profile, depending on whether the init ad is due.
        app.settleUntil(() -> app.activity() instanceof MainActivity || app.activity() instanceof InitAdActivity);
        assertEquals("1990-04-12", guest.birthday);
        assertEquals("3000", guest.zip);
        // Saving the real values clears both guessed flags on the backend user.
        assertFalse(guest.guessedBirthday || guest.guessedZip);
    }

    @Test
    public void aPayingUserChoosesReplayChannelsThenStopsAtThePremiumNotice() {
        State.User paying = backend.seedPayingUser("paul@example.com", "secret1");
        returningUser(paying);
        TimeMachineSetupActivity setup = launchTo(TimeMachineSetupActivity.class);
        // Channel rows appear only once the channel list has loaded, so the clicks below wait for
        // the "sol" row.
        app.settleUntil(() -> row(setup.getWindow().getDecorView(), "sol") != null);
        // All-channels turns every channel on, then the "sol" row turns that one off again, so the
        // expected set is every channel but "sol"; Set.equals ignores the insertion order.
        row(setup.getWindow().getDecorView(), setup.getString(R.string.time_machine_setup_all_channels)).performClick();
        row(setup.getWindow().getDecorView(), "sol").performClick();
        Ui.tap(setup, setup.getString(R.string.layout_done));
        InitYalloPremiumActivity notice = showing(InitYalloPremiumActivity.class);
        Set<String> expected = new LinkedHashSet<>();
        for (Programme.Channel channel : backend.programme().channels) if (!channel.id.equals("sol")) expected.add(channel.id);
        assertEquals(expected, paying.replay.keySet());

        // With neither button shown, the notice offers no way forward, and a further second of
        // settling leaves it in front.
        assertFalse(shown(notice, R.id.buttonOK) || shown(notice, R.id.buttonClose));
        app.settle(1000);
        assertTrue("the app stops here after its date", app.activity() instanceof InitYalloPremiumActivity);
    }

    /** From the launcher through the init ad (with its image) to the main screen: the time the ad gave itself. */
    private long initAdMillis() {
        // Waits for a valid configuration (the ad image loaded) before reading the duration, then
        // waits for the main screen so the next launch starts after a finished flow.
        app = AppDriver.launch();
        app.settleUntil(() -> app.activity() instanceof InitAdActivity && initAd(app.activity()).getValidConfiguration());
        long duration = initAd(app.activity()).getDuration();
        app.settleUntil(() -> app.activity() instanceof MainActivity);
        return duration;
    }

    private static InitAdViewModel initAd(Activity activity) {
        // The content frame's first child is the inflated layout root, whose binding holds the
        // init ad's view model.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return DataBindingUtil.<ActivityInitAdBinding>getBinding(root).getViewModel();
    }

    @Test
    public void theInitAdShowsFiveSecondsAtFirstThenThree() {
        returningUser(backend.seedGuest("de"));
        // The first start shows the ad for 5000 ms; after the application start runs again, the
        // same user gets 3000 ms.
        assertEquals(5000, initAdMillis());
        app().onCreate();
        assertEquals("the next start", 3000, initAdMillis());
    }

    @Test
    public void aYoungMansCampaignOpensTheMainScreenAndTheBrowserFromItsArea() {
        State.User guest = backend.seedGuest("de");
        guest.sex = "m";
        // January 1st of the year twenty years back, so the age taken from the year alone is 20.
        guest.birthday = (LocalDate.now().getYear() - 20) + "-01-01";
        returningUser(guest);
        // Registers a fake browser with an http ACTION_VIEW filter, so the ad's web link has an
        // activity to resolve to.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, web);

        InitAdActivity ad = launchTo(InitAdActivity.class);
        app.settleUntil(() -> initAd(ad).getValidConfiguration());
        // Exactly one image request, for the campaign matching the user's sex, age and language
        // "de".
        assertEquals(1, requests("/initad/young-men/de.png"));
        Ui.tap(ad, R.id.clickable_area);
        app.settleUntil(() -> app.activity() instanceof MainActivity);
        // One click both opens the main screen and sends the browser to the campaign's click link
        // with the language as a query parameter.
        assertTrue(app.outside.get(app.outside.size() - 1).intent.getDataString().startsWith(backend.baseUrl() + "/initad/young-men/click?lang=de"));
        // The click event reaches the backend after the screen change, so the test waits for it.
        app.settleUntil(() -> backend.events("initad").stream().anyMatch(e -> "CLICKED".equals(e.params.get("event"))));
    }

    /** Behind the premium notice's date check: a paying user whose welcome ads are off opens the init ad. */
    @Test
    public void aPayingUserTurnsWelcomeAdsBackOnFromTheInitAd() {
        returningUser(backend.seedPayingUser("paul@example.com", "secret1"));
        instance(AdsService.class).setWelcomeAdEnabled(false);
        // Starts the init ad screen directly with an explicit intent instead of from the launcher.
        app = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), InitAdActivity.class));
        InitAdActivity ad = showing(InitAdActivity.class);
        app.settleUntil(() -> shown(ad, R.id.toggle));
        ((View) ad.findViewById(R.id.toggle).getParent()).performClick();
        app.settleUntil(() -> backend.events("videoadevents1").stream().anyMatch(e -> "WELCOME_ON_CLICKED".equals(e.params.get("event"))));
        // The toggle has switched the setting in AdsService back on, not only the switch's look.
        assertTrue(instance(AdsService.class).isWelcomeAdEnabled());
    }
}
