/*
 * Drives the app end to end against the seeded backend to check downloads of completed recordings.
 * It covers a paying user's download that waits for the file to be ready, playing and deleting a
 * stored file, reading a database written at schema version 5, losing the downloads as a free
 * user, the Wi-Fi-only setting on mobile data, and offline access from the init screen. Each test
 * seeds users and recordings, marks the user as returning, sets the storage permission and taps
 * through the UI with AppDriver. It waits with settleUntil on a condition rather than a fixed
 * delay. The helpers dir and downloaded put a file and a database row where the tests later look,
 * and requests counts backend calls by path suffix.
 */
package com.cylatra.mobile.ui.recordings;

import static com.cylatra.mobile.ui.recordings.RecordingsTest.menu;
import static com.cylatra.mobile.ui.recordings.RecordingsTest.show;
import static com.cylatra.mobile.ui.recordings.RecordingsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.cylatra.backend.Programme;
import com.cylatra.backend.State;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.BackendTest;
import com.cylatra.mobile.R;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.db.DownloadsDatabase;
import com.cylatra.mobile.models.DownloadedShow;
import com.cylatra.mobile.models.RecordedShow;
import com.cylatra.mobile.models.Recording;
import com.cylatra.mobile.services.LocalStorage;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.playback.sources.VideoClipSource;
import com.cylatra.mobile.ui.MainActivity;
import com.cylatra.mobile.ui.OfflineModeActivity;
import com.cylatra.mobile.ui.guide.LiveGuideTest;
import com.cylatra.mobile.ui.init.InitActivity;
import com.cylatra.mobile.ui.settings.SettingsController;
import com.cylatra.mobile.ui.settings.SettingsViewModel;
import com.cylatra.mobile.ui.subscription.SubscriptionController;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

/** Downloads of completed recordings, the downloaded list and who keeps them. */
public class DownloadsTest extends BackendTest {

    /**
     * The folder the tests expect downloads in; downloaded writes there and the first test checks
     * the new file's parent against it.
     */
    static File dir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Saved Recordings");
    }

    @Before
    public void deviceWithFreeStorage() {
        // Registers the external storage with 1,000,000 blocks, of which 500,000 are free and
        // 500,000 available, so the storage figures the app reads before each test are non-zero.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
        // Shortens the ad duration to 300 ms so any ad played during a test ends quickly;
        // restoreAdDuration puts the 10_000 back after each test so the change does not carry
        // over.
        AdsManager.adDurationMs = 300;
    }

    @After
    public void restoreAdDuration() {
        AdsManager.adDurationMs = 10_000;
    }

    static void storagePermission(boolean granted) {
        // Grants or denies WRITE_EXTERNAL_STORAGE on the Robolectric application; the first test
        // calls it with false and then true to see that a refused permission starts no download.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A paying user starts behind the expiry check: the main screen launched directly. */
    static AppDriver startMain() {
        // Launches with an explicit MainActivity intent rather than the plain launch, and
        // settleUntil returns the driver once MainActivity is current, so callers can fetch it
        // with app.activity(MainActivity.class).
        AppDriver app = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        return app.settleUntil(() -> app.activity() instanceof MainActivity);
    }

    /** A download of the recording stored on the device for the user, as the app stores one. */
    static File downloaded(State.User user, State.Recording r) throws IOException {
        // Files.write does not create parent folders, so the folder is made first on a fresh
        // storage.
        dir().mkdirs();
        // The file is named after the recording id, so seeding the same recording twice overwrites
        // the same file.
        File file = new File(dir(), r.id + ".mp4");
        // The bytes are the ones the backend serves for this recording.
        Files.write(file.toPath(), backend.recordingFile(r));
        // Builds the app's Recording model from the JSON the backend returns for the recording.
        Recording recording = new Gson().fromJson(backend.recordingJson(r), Recording.class);
        // Stores the row under the user's id, the key the tests pass to getAll when they check
        // whether a download was kept.
        instance(DownloadsDatabase.class).insert(new RecordedShow(recording, true, file), user.id);
        return file;
    }

    private static long requests(String path) {
        // Counts recorded requests whose path ends with the suffix; "/download" does not match
        // "/downloads/<id>.ts", so the two counts in the first test stay apart.
        return backend.requests().stream().filter(r -> r.path.endsWith(path)).count();
    }

    @Test
    public void aPayingUserDownloadsARecordingOnceItsFileIsReady() {
        State.User user = backend.seedPayingUser("paul@example.com", "pw");
        Programme.Show film = show("kino", backend.now() - 86400);
        State.Recording recording = backend.seedRecording(user, film.teleId);
        returningUser(user);
        AppDriver app = startMain();
        MainActivity main = app.activity(MainActivity.class);
        menu(app, R.id.btn_completed_recordings);
        // Waits until the download toggle of the completed recording is visible before tapping it.
        app.settleUntil(() -> shown(main, R.id.btn_toggle_download) != null);

        storagePermission(false);
        Ui.tap(main, R.id.btn_toggle_download);
        app.settle(500);
        // With the permission refused, the tap must send no /download request; settle(500) gives
        // the app time to send one if it would.
        assertEquals("refused storage: nothing to download", 0, requests("/download"));

        storagePermission(true);
        // Moves the backend clock to the film's end time; the count of 2 asserted below expects
        // the first /download answer to be a 412 and the URL to be asked for again.
        backend.state().timeOffset = film.end - backend.now();
        Ui.tap(main, R.id.btn_toggle_download);
        app.settleUntil(() -> requests("/download") == 1);
        ViewGroup row = main.findViewById(R.id.btn_toggle_download);
        // Waits for the row's second child to show as the state after the first request, and only
        // then puts the clock back.
        app.settleUntil(() -> row.getChildAt(1).isShown());
        // With the offset reset, the repeated /download request meets the recording as ready.
        backend.state().timeOffset = 0;
        // Done when the row's fourth child shows and a row is stored for the user.
        app.settleUntil(() -> row.getChildAt(3).isShown() && !instance(DownloadsDatabase.class).getAll(user.id).isEmpty());
        assertEquals("the URL is asked again after a 412", 2, requests("/download"));
        assertEquals(1, requests("/downloads/" + recording.id + ".ts"));
        // The .ts file is fetched once, and the progress bar in the row's first child reads 100.
        assertEquals(100, ((ProgressBar) ((ViewGroup) row.getChildAt(0)).getChildAt(0)).getProgress());
        File file = instance(DownloadsDatabase.class).getAll(user.id).get(0).getShow().getFile();
        assertEquals(dir(), file.getParentFile());
        // The stored file lies in dir() and has as many bytes as the backend's recording file.
        assertEquals(backend.recordingFile(recording).length, file.length());
    }

    @Test
    public void theDownloadsShowTheStorageAndPlayTheFileAndAreDeleted() throws IOException {
        State.User user = backend.seedPayingUser("paul@example.com", "pw");
        Programme.Show film = show("kino", backend.now() - 86400);
        returningUser(user);
        // Seeds the download before launch, so the downloaded list has it from the start.
        File file = downloaded(user, backend.seedRecording(user, film.teleId));
        storagePermission(true);
        AppDriver app = startMain();
        MainActivity main = app.activity(MainActivity.class);
        menu(app, R.id.btn_downloaded_recordings);
        app.settleUntil(() -> Ui.text(main, film.title) != null && shown(main, R.id.btn_play) != null);
        ViewGroup bar = main.findViewById(R.id.storage_bar);
        // The storage bar's second child must get a positive layout weight from the storage
        // figures registered in deviceWithFreeStorage and the one stored file.
        assertTrue(((LinearLayout.LayoutParams) bar.getChildAt(1).getLayoutParams()).weight > 0);

        Ui.tap(main, R.id.btn_play);
        app.settleUntil(() -> app.activity() instanceof PlayRecordingActivity);
        StreamVideoPlayer player = instance(StreamVideoPlayer.class);
        app.settleUntil(() -> player.getStream() instanceof VideoClipSource.VideoClipStream);
        // Playing a download must use a clip stream whose URI is the local file's absolute path.
        assertEquals(file.getAbsolutePath(), player.getStream().getUri());
        app.pressBack();
        app.settleUntil(() -> app.activity() instanceof MainActivity);

        Ui.tap(main, "Edit");
        app.settleUntil(() -> shown(main, R.id.btn_delete) != null);
        Ui.tap(main, R.id.btn_delete);
        // Deleting in edit mode must remove the file on disk, and the check below also expects the
        // user's rows to be gone.
        app.settleUntil(() -> !file.exists());
        assertTrue(instance(DownloadsDatabase.class).getAll(user.id).isEmpty());
    }

    @Test
    public void aVersion5DatabaseKeepsItsDownloadsWhenTheAppUpgradesIt() {
        // Builds downloads.db by hand at the app's database path before the app opens it, so
        // DownloadsDatabase meets an existing file.
        File path = RuntimeEnvironment.getApplication().getDatabasePath("downloads.db");
        path.getParentFile().mkdirs();
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null)) {
            db.execSQL("CREATE TABLE downloads (_id INTEGER PRIMARY KEY, teleId INTEGER, cylatraId INTEGER,"
                    + " startTime INTEGER, endTime INTEGER, duration INTEGER, totalDuration INTEGER,"
                    + " recordingDuration INTEGER, totalRecordingDuration INTEGER, originalAudio INTEGER,"
                    + " channelId TEXT, channelGroupId TEXT, channelName TEXT, title TEXT, subtitle TEXT,"
                    + " category TEXT, subcategory TEXT, description TEXT, status TEXT, imageUrl TEXT, uri TEXT, userId TEXT)");
            // Only id, title, uri and userId are set; the other columns stay null, and the read
            // below must still succeed.
            db.execSQL("INSERT INTO downloads (_id, title, uri, userId) VALUES (?, ?, ?, ?)", new Object[]{7, "Film", "/7.mp4", "u1"});
            // Stores user version 5 in the file; try-with-resources closes it before the app opens
            // it.
            db.setVersion(5);
        }
        List<DownloadedShow> all = instance(DownloadsDatabase.class).getAll("u1");
        assertEquals(1, all.size());
        // getAll("u1") finds the row through its userId and keeps its title.
        assertEquals("Film", all.get(0).getShow().getRecording().getTitle());
    }

    @Test
    public void aSignedInNonPayingUserLosesTheDownloads() throws IOException {
        State.User user = backend.seedUser("rita@example.com", "pw", State.FREE);
        returningUser(user);
        File file = downloaded(user, backend.seedRecording(user, show("kino", backend.now() - 86400).teleId));
        storagePermission(true);
        // Launches without an explicit intent, unlike startMain, and then waits for MainActivity.
        AppDriver app = AppDriver.launch();
        app.settleUntil(() -> app.activity() instanceof MainActivity);
        MainActivity main = app.activity(MainActivity.class);
        menu(app, R.id.btn_downloaded_recordings);
        // Opening the downloads as a free user must delete both the file and the user's rows.
        app.settleUntil(() -> !file.exists() && instance(DownloadsDatabase.class).getAll(user.id).isEmpty());
        String upgrade = main.getString(R.string.layout_manage_subscription);
        // Waits until the subscription text exists and has a click listener, since performClick on
        // a view without one does nothing.
        app.settleUntil(() -> Ui.text(main, upgrade) != null && Ui.text(main, upgrade).hasOnClickListeners());
        Ui.tap(main, upgrade);
        // The tap must open SubscriptionController on top of the main router.
        app.settleUntil(() -> LiveGuideTest.top(main.getMainRouter()) instanceof SubscriptionController);
    }

    @Test
    public void onMobileDataTheWifiOnlySettingStopsADownloadWithADialogToTheSettings() {
        State.User user = backend.seedPayingUser("paul@example.com", "pw");
        backend.seedRecording(user, show("kino", backend.now() - 86400).teleId);
        returningUser(user);
        AppDriver app = startMain();
        MainActivity main = app.activity(MainActivity.class);
        // Turns Wi-Fi only on through LocalStorage under SettingsViewModel's key.
        instance(LocalStorage.class).setBoolean(SettingsViewModel.KEY_DOWNLOAD_WIFI_ONLY, true);
        // Reports a connected mobile network through Robolectric's ConnectivityManager shadow, so
        // the tap happens on mobile data.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, true));
        storagePermission(true);
        menu(app, R.id.btn_completed_recordings);
        app.settleUntil(() -> shown(main, R.id.btn_toggle_download) != null);
        Ui.tap(main, R.id.btn_toggle_download);
        // The tap must bring up a dialog; its neutral button is expected to lead to the settings
        // screen.
        app.settleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) Ui.dialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        app.settleUntil(() -> LiveGuideTest.top(main.getMainRouter()) instanceof SettingsController);
        // No /download request was sent.
        assertEquals(0, requests("/download"));
    }

    @Test
    public void offlineTheInitScreenOpensTheDownloadsAndRetryStartsTheAppAgain() throws IOException {
        State.User user = backend.seedUser("rita@example.com", "pw", State.FREE);
        Programme.Show film = show("kino", backend.now() - 86400);
        State.Recording recording = backend.seedRecording(user, film.teleId);
        // Takes the backend down so the start fails and the init screen offers Retry and Open
        // downloads.
        backend.setDown(true);
        LocalStorage storage = instance(LocalStorage.class);
        storage.setString("KEY_USER_ID", user.id); // the device's last user, not loaded while offline
        storage.setInt("KEY_USER_TYPE", user.type);
        // The file belongs to a free user; the check below expects it to survive, unlike in
        // aSignedInNonPayingUserLosesTheDownloads, where the account is loaded.
        File file = downloaded(user, recording);
        storagePermission(true);
        AppDriver app = AppDriver.launch();
        // The Retry text is the sign that the start failed.
        app.settleUntil(() -> Ui.text(app.activity(), "Retry") != null);
        Ui.tap(app.activity(), "Open downloads");
        app.settleUntil(() -> app.activity() instanceof OfflineModeActivity && Ui.text(app.activity(), film.title) != null);
        assertTrue("a free user's downloads stay while no account is loaded", file.exists());

        backend.setDown(false);
        Ui.tap(app.activity(), "Go online");
        // With the backend up again, Go online must return to InitActivity, and Retry must then
        // reach MainActivity.
        app.settleUntil(() -> app.activity() instanceof InitActivity && Ui.text(app.activity(), "Retry") != null);
        Ui.tap(app.activity(), "Retry");
        app.settleUntil(() -> app.activity() instanceof MainActivity);
    }
}
