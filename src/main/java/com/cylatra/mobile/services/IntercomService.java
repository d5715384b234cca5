package com.cylatra.mobile.services;

import android.app.Application;

import androidx.collection.LongSparseArray;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cylatra.mobile.api.IntercomApi;
import com.cylatra.mobile.models.Account;
import com.cylatra.mobile.playback.Stream;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.playback.sources.VideoClipSource;
import com.cylatra.mobile.services.download.DownloadState;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.zenvevik.core.util.Logger;

/**
 * Wrapper around the Intercom SDK for analytics purpose.
 */
@Singleton
public class IntercomService implements StreamVideoPlayer.StateChangedListener, RecordingsService.DownloadListener {

    /**
     * ID of the Intercom application being used in development.
     */
    private static final String INTERCOM_APP_ID_DEVELOPMENT = "INTERCOM_APP_ID_DEVELOPMENT_PLACEHOLDER";

    /**
     * API key of the Intercom application being used in development.
     */
    private static final String INTERCOM_API_KEY_DEVELOPMENT = "INTERCOM_API_KEY_DEVELOPMENT_PLACEHOLDER";

    /**
     * ID of the Intercom application being used in production.
     */
    private static final String INTERCOM_APP_ID_PRODUCTION = "INTERCOM_APP_ID_PRODUCTION_PLACEHOLDER";

    /**
     * API key of the Intercom application being used in production.
     */
    private static final String INTERCOM_API_KEY_PRODUCTION = "INTERCOM_API_KEY_PRODUCTION_PLACEHOLDER";

    /**
     * Key to be used to write the flag indicating if the integration is active in the {@link LocalStorage}.
     */
    private static final String KEY_ENABLE_INTERCOM = "KEY_ENABLE_INTERCOM_INTEGRATION";

    /**
     * Key to be used to store the last user ID from which data has been requested.
     */
    private static final String KEY_LAST_USER_ID = "KEY_LAST_USER_ID";

    /**
     * Key to be used to store information about unidentified user login.
     */
    private static final String KEY_REGISTERED_UNIDENTIFIED_USER = "KEY_REGISTERED_UNIDENTIFIED_USER";

    /**
     * Event name reported upon showing the live guide.
     */
    public static final String EVENT_OPEN_LIVE_GUIDE = "guide-live-guide-show";

    /**
     * Event name reported upon starting to watch a recording that is not stored locally.
     */
    public static final String EVENT_RECORDINGS_PLAY = "recordings-play";

    /**
     * Event name reported upon starting to watch a downloaded recording.
     */
    public static final String EVENT_DOWNLOADED_RECORDINGS_PLAY = "downloads-play";

    /**
     * Event name reported upon opening the search activity.
     */
    public static final String EVENT_OPEN_SEARCH = "guide-search-show";

    /**
     * Event name reported upon opening the TV guide.
     */
    public static final String EVENT_OPEN_TV_GUIDE = "guide-tv-guide-show";

    /**
     * Event name reported upon opening the TV recommendations.
     */
    public static final String EVENT_OPEN_RECOMMENDATIONS = "guide-tele-tips-show";

    /**
     * Event name reported upon opening the watch now screen.
     */
    public static final String EVENT_OPEN_WATCH_NOW = "guide-watch-now-show";

    /**
     * Event name reported upon opening the recordings screen.
     */
    public static final String EVENT_RECORDINGS_OPEN = "recordings-show";

    /**
     * Event name reported upon opening the downloaded recordings screen.
     */
    public static final String EVENT_DOWNLOADED_RECORDINGS_OPEN = "downloads-show";

    /**
     * Event name reported upon opening the time machine.
     */
    public static final String EVENT_TIME_MACHINE_OPEN = "time-machine-show";

    /**
     * Event name reported upon starting to play in the time machine.
     */
    public static final String EVENT_TIME_MACHINE_PLAY = "time-machine-play";

    /**
     * Event name reported upon clicking the like button.
     */
    public static final String EVENT_LIKE = "like-button-clicked";

    /**
     * Event name reported upon clicking on the Chromecast button.
     */
    public static final String EVENT_CHROMECAST_CLICK = "chromecast-button-clicked";

    /**
     * Event name reported upon successfully connecting to a Chromecast.
     */
    public static final String EVENT_CHROMECAST_CONNECTED = "chromecast-connection-sucessful";

    /**
     * Event name reported upon clicking on the change quality button.
     */
    public static final String EVENT_CHANGE_STREAM_QUALITY = "hd-button-clicked";

    /**
     * Event name reported upon clicking on the change audio button.
     */
    public static final String EVENT_CHANGE_STREAM_AUDIO = "dualtone-button-clicked";

    /**
     * Event name reported upon clicking on the start scheduling button in the live guide.
     */
    public static final String EVENT_RECORDINGS_RECORD_LIVE_GUIDE = "recordings-rec-in-live-guide";

    /**
     * Event name reported upon clicking on the start scheduling button in the search.
     */
    public static final String EVENT_RECORDINGS_RECORD_SEARCH = "recordings-rec-in-search";

    /**
     * Event name reported upon clicking on the start scheduling button in the TV guide.
     */
    public static final String EVENT_RECORDINGS_RECORD_TV_GUIDE = "recordings-rec-in-tv-guide";

    /**
     * Event name reported upon clicking on the start scheduling button in the recommendations.
     */
    public static final String EVENT_RECORDINGS_RECORD_RECOMMENDATIONS = "recordings-rec-in-tele-tips";

    /**
     * Event name reported upon clicking on the start scheduling button in other places.
     */
    public static final String EVENT_RECORDINGS_RECORD_OTHER = "recordings-rec-in-other";

    /**
     * Event name reported upon clicking on the start scheduling button in the time machine.
     */
    public static final String EVENT_RECORDINGS_RECORD_TIME_MACHINE = "recordings-rec-in-time-machine";

    /**
     * Event name reported upon clicking on the start scheduling button in the watch now.
     */
    public static final String EVENT_RECORDINGS_RECORD_WATCH_NOW = "recordings-rec-in-watch-now";

    /**
     * Event name reported when a recording download starts.
     */
    public static final String EVENT_DOWNLOADED_RECORDINGS_DOWNLOAD_START = "downloads-started";

    /**
     * Event name reported when a recording download finishes.
     */
    public static final String EVENT_DOWNLOADED_RECORDINGS_DOWNLOAD_FINISH = "downloads-finished";

    /**
     * These collaborators are only stored here; they are first used in init, so nothing is tracked
     * until init runs.
     */
    private final ConfigService configService;
    private final UserService userService;
    private final IntercomApi intercomApi;
    private final StreamVideoPlayer player;
    private final RecordingsService recordingsService;
    private final LocalStorage localStorage;
    /**
     * Last download state logged for each item ID, used only to drop repeated start or finish
     * reports. It lives in memory, so it starts empty with every new instance.
     */
    private final LongSparseArray<Integer> loggedDownloadItems = new LongSparseArray<>();

    private boolean integrationEnabled = false;
    /**
     * True only after Intercom.initialize succeeded in init. Nothing in this class sets it back to
     * false.
     */
    private boolean initialized = false;

    @Inject
    public IntercomService(ConfigService configService, UserService userService, IntercomApi intercomApi,
                           StreamVideoPlayer player, RecordingsService recordingsService,
                           LocalStorage localStorage) {
        this.configService = configService;
        this.userService = userService;
        this.intercomApi = intercomApi;
        this.player = player;
        this.recordingsService = recordingsService;
        this.localStorage = localStorage;
    }

    /**
     * Initializes the SDK, unless the integration was disabled by the last known configuration, and subscribes to
     * configuration changes of the integration.
     *
     * @param application The Application object this SDK will be used in.
     */
    public void init(final Application application) {
        // Only initialize the SDK if we haven't explicitly disabled it in the last config file.
        integrationEnabled = localStorage.getBoolean(KEY_ENABLE_INTERCOM, true);
        // The stored flag defaults to true, so the first launch always tries to initialize the
        // SDK. A configuration change is written back below and only affects this check on the
        // next call of init.
        if (integrationEnabled) {
            Logger.d("Trying to initialize Intercom");

            // Catch an exception if the initialization fails and log it to Crashlytics.
            try {
                Intercom.initialize(application, INTERCOM_API_KEY_PRODUCTION, INTERCOM_APP_ID_PRODUCTION);
                initialized = true;
                Logger.d("Intercom initialized");
            } catch (Exception ex) {
                // The failure is recorded but not rethrown. initialized stays false, so every
                // later logEvent only logs an error and profile tracking is never started.
                FirebaseCrashlytics.getInstance().log("Intercom initialization error: " + ex.getMessage());
            }
        }

        // Retrieve information about the integration configuration and enable it accordingly.
        configService.getIntercomConfig().subscribe(intercomConfig -> {
            // Each emitted configuration overwrites the stored flag. If the SDK was not
            // initialized at startup, an enabling configuration does not initialize it now;
            // profile tracking then waits for the next init.
            integrationEnabled = intercomConfig.isIntegrationEnabled();
            localStorage.setBoolean(KEY_ENABLE_INTERCOM, integrationEnabled);
            if (integrationEnabled) {
                Logger.d("Intercom integration is enabled in the configuration file");
                if (initialized) {
                    subscribeToProfileChanges(intercomConfig.getAttributesUrl());
                }
            } else {
                Logger.d("Intercom integration is disabled in the configuration file");
            }
        });
    }

    /**
     * Subscribes to changes in the user profile and processes them accordingly:
     * - Will track if the current user is a different one from the last one in order to reset Intercom's state.
     * - Will register unauthenticated users as unidentified users.
     * - Will forward the attribute information to Intercom for authenticated users.
     *
     * @param url The URL of the file with the attributes.
     */
    private void subscribeToProfileChanges(String url) {
        userService.getAccountSubject().subscribe(account -> {
            // Retrieve the currently being used user ID from the profile stored in the account. If the last known
            // user ID was not stored, we just use the current one, which is equivalent to not doing anything
            // in this sense.
            String currentUserId = account.getProfileWrapper().getProfile().getUser().getId();
            // With no stored ID the default equals the current ID, so the first account seen never
            // triggers a reset.
            String lastKnownUserId = localStorage.getString(KEY_LAST_USER_ID, currentUserId);

            Logger.d("New user ID:", currentUserId, "Last user ID:", lastKnownUserId);

            // If we are dealing with a different user, reset Intercom's state and remember that the user has to be
            // registered again.
            if ((!currentUserId.equals(lastKnownUserId)) &&
                    (account.getType() == Account.TYPE_NEW || account.getType() == Account.TYPE_REGISTERED)) {
                // Reached only for TYPE_NEW and TYPE_REGISTERED when the ID differs; TYPE_GUEST never
                // resets. Logging out and clearing the flag lets the new user be registered again below.
                Logger.d("Reset Intercom");
                Intercom.client().logout();
                localStorage.setBoolean(KEY_REGISTERED_UNIDENTIFIED_USER, false);
            }

            // Register as unidentified users if this is an unauthenticated user (it has not been logged in).
            if (account.getType() == Account.TYPE_NEW || account.getType() == Account.TYPE_GUEST) {
                // If it has not been requested already update the state of the Intercom client to accept unidentified
                // users.
                if (!localStorage.getBoolean(KEY_REGISTERED_UNIDENTIFIED_USER, false)) {
                    // The persisted flag makes this run once per user change rather than on every
                    // account emission, also across restarts.
                    Intercom.client().registerUnidentifiedUser();
                    localStorage.setBoolean(KEY_REGISTERED_UNIDENTIFIED_USER, true);
                    Logger.d("Registered unauthenticated user with Intercom");
                }

                // Log this current user ID as the last user for which the attributes has been requested.
                localStorage.setString(KEY_LAST_USER_ID, currentUserId);
            } else if (account.getType() == Account.TYPE_REGISTERED) {
                // In this case of authentication, retrieve the user attributes from the given URL, build
                // the corresponding UserAttributes object, then register the user with the Intercom client.
                forwardAttributes(url, currentUserId);
            }
        }, t -> Logger.e(t));
    }

    /**
     * Loads the data stored on the endpoint pointed by the given URL to forward it to the SDK for analytics
     * purpose and starts subscribing to player and download events.
     *
     * @param url    The URL of the file with the attributes.
     * @param userId The user ID to which these attributes are related.
     */
    private void forwardAttributes(String url, String userId) {
        // For TYPE_REGISTERED the last user ID is written only after the attribute request
        // succeeds. After a failure the next emission still compares against the previous user.
        userService.getSession().flatMap(session ->
                intercomApi.getAttributes(url, userId, session).subscribeOn(Schedulers.io())
        ).subscribe(response -> {
            // Create the user attributes and register the user with the Intercom SDK.
            UserAttributes attributes = new UserAttributes.Builder()
                    .withEmail(String.valueOf(response.getMajorAttributes().get("email")))
                    .withCustomAttributes(response.getMinorAttributes())
                    .build();
            // A missing "user_id" or "email" entry turns into the text "null" through
            // String.valueOf, not into a null value.
            Registration registration = Registration.create()
                    .withUserId(String.valueOf(response.getMajorAttributes().get("user_id")))
                    .withEmail(String.valueOf(response.getMajorAttributes().get("email")))
                    .withUserAttributes(attributes);
            Intercom.client().registerIdentifiedUser(registration);
            Intercom.client().updateUser(attributes);
            localStorage.setString(KEY_LAST_USER_ID, userId);
            Logger.d("Registered authenticated user with Intercom");
            Logger.d("Acquired authenticated user attributes from server and forwarded them to Intercom");

            // Play and download events are listened to only after an identified registration
            // succeeded, and this runs again on every successful forward.
            player.addStateChangedListener(this);
            recordingsService.addDownloadListener(this);
            Logger.d("Started logging events to Intercom");
        }, t -> Logger.e(t));
    }

    /**
     * Logs a particular event.
     *
     * @param eventId The ID of the event.
     */
    public void logEvent(String eventId) {
        // Guarded by initialized, not by integrationEnabled: once the SDK is up, events are still
        // sent after a configuration has disabled the integration.
        if (initialized) {
            Logger.d("Sent Intercom event:", eventId);
            Intercom.client().logEvent(eventId);
        } else {
            Logger.e("Trying to log an Intercom event while the integration is disabled");
        }
    }

    @Override
    public void onProgressChanged(Stream stream, int currentMs) {
        // Do nothing.
    }

    @Override
    public void onPlayerStateChanged(boolean paused, int oldState, int newState) {
        // Do nothing.
    }

    @Override
    public void onStreamChanged(Stream stream) {
        // Only clip streams are reported; any other stream type produces no event.
        if (stream instanceof VideoClipSource.VideoClipStream) {
            if (((VideoClipSource.VideoClipStream) stream).isLocal()) {
                logEvent(EVENT_DOWNLOADED_RECORDINGS_PLAY);
            } else {
                logEvent(EVENT_RECORDINGS_PLAY);
            }
        }
    }

    @Override
    public void onItemCountChanged(int completed, int pending) {
        // Do nothing.
    }

    @Override
    public void onItemStateChanged(long id, int state, int progress) {
        // If the item has started downloading or has completed, trigger an event (if not triggered before),
        // then store the state in the record of logged de-duplicated events.
        if (state == DownloadState.STATE_DOWNLOADING) {
            // Start is logged again only when the last logged state for this ID is not
            // STATE_DOWNLOADING. Example: states DOWNLOADING, DOWNLOADING, DOWNLOADED, DOWNLOADING
            // for one ID log start, finish, start.
            if (loggedDownloadItems.get(id) == null || loggedDownloadItems.get(id) != DownloadState.STATE_DOWNLOADING) {
                loggedDownloadItems.put(id, state);
                logEvent(EVENT_DOWNLOADED_RECORDINGS_DOWNLOAD_START);
            }
        } else if (state == DownloadState.STATE_DOWNLOADED) {
            if (loggedDownloadItems.get(id) == null || loggedDownloadItems.get(id) != DownloadState.STATE_DOWNLOADED) {
                loggedDownloadItems.put(id, state);
                logEvent(EVENT_DOWNLOADED_RECORDINGS_DOWNLOAD_FINISH);
            }
        }
    }

    @Override
    public void onInsufficientStorage(long id) {
        // Do nothing.
    }

}
