/*
 * Builds analytics URLs from templates in the remote URL config and sends them through LoggingApi.
 * Each public log method puts event values into a map, and appendCommonParameters adds user,
 * device, session and playback values to it. replaceValues then fills every $NAME$ token, and the
 * URL is sent. As a player listener, the class tracks the current stream, its progress and
 * per-interval counts of channel switches, buffering and fatal errors. A Handler loop started by
 * startLogging sends interval playback logs every minute and then resets those counters. When no
 * account has been set, user fields are left out and an exception is recorded to Crashlytics.
 */
package com.cylatra.mobile.services.telemetry;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cylatra.mobile.api.LoggingApi;
import com.cylatra.mobile.models.Account;
import com.cylatra.mobile.models.VodChannel;
import com.cylatra.mobile.models.ads.AdSequence;
import com.cylatra.mobile.models.config.UrlConfig;
import com.cylatra.mobile.models.user.User;
import com.cylatra.mobile.playback.ExoVideoPlayer;
import com.cylatra.mobile.playback.Stream;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.playback.VideoPlayerProxy;
import com.cylatra.mobile.playback.sources.TvChannelSource;
import com.cylatra.mobile.playback.sources.VideoClipSource;
import com.cylatra.mobile.playback.sources.VodChannelSource;
import com.cylatra.mobile.services.ConfigService;
import com.cylatra.mobile.services.EpgService;
import com.cylatra.mobile.ui.ads.AbTestingAdBehaviour;
import com.cylatra.mobile.util.DeviceUtils;
import com.cylatra.mobile.util.NetworkUtils;
import com.cylatra.mobile.util.Timestamp;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.zenvevik.core.android.Device;
import net.zenvevik.core.util.Logger;

/**
 * Receives stream, state, progress and error callbacks from the injected player. It also serves as
 * the Handler callback that drives the interval loop.
 */
@Singleton
public class LoggingService implements StreamVideoPlayer.StateChangedListener, StreamVideoPlayer.ErrorListener, Handler.Callback {

	/**
	 * Event ids that callers pass as eventId; sendVideoAdEventLog writes them into the $AD_EVENT$
	 * placeholder.
	 */
	public static String EVENT_VIDEO_AD_REQUESTED = "REQUESTED";
	public static String EVENT_VIDEO_AD_STARTED = "STARTED";
	public static String EVENT_VIDEO_AD_ERROR = "ERROR";
	public static String EVENT_VIDEO_AD_COMPLETED = "COMPLETED";
	public static String EVENT_VIDEO_AD_SKIPPED = "SKIPPED";
	public static String EVENT_VIDEO_AD_OMITTED = "OMITTED";
	public static String EVENT_VIDEO_AD_CLICKED_REMOVE = "REMOVE_CLICKED";
	public static String EVENT_VIDEO_AD_CLICKED_WELCOME_ON = "WELCOME_ON_CLICKED";
	public static String EVENT_VIDEO_AD_CLICKED_WELCOME_OFF = "WELCOME_OFF_CLICKED";
	public static String EVENT_VIDEO_AD_CLICKED = "CLICKED";

	/**
	 * The only message kind handled; each message triggers one round of interval logs and then
	 * schedules the next one.
	 */
	private static final int MESSAGE_LOG = 1;
    /**
     * Group 1 includes both dollar signs, so a match such as "$USER_ID$" is looked up directly as
     * a map key. Tokens with lowercase letters or digits are not matched and stay literally in the
     * URL.
     */
    private static final String REGEX_REPLACER = "(\\$[A-Z_]+\\$)";
    /**
     * 60,000 ms between interval logs.
     */
    private static final long LOGGING_INTERVAL = TimeUnit.MINUTES.toMillis(1);

	private final Context context;
	private final LoggingApi loggingApi;
    private final ConfigService configService;
    private final EpgService epgService;
	private final StreamVideoPlayer player;
	private final Handler handler;
	private final String deviceId;
	/**
	 * Counts nested startLogging calls, so the loop stops only when every caller has called
	 * stopLogging.
	 */
	private int startCallCount;
	/**
	 * Group id shared by all ads of one inventory run; it is renewed only when an ad at index 0
	 * starts a session.
	 */
	private String videoAdSessionGroupId;
	private String videoAdSessionId;
	private long videoAdSessionTimestamp;
	/**
	 * Empty until startLogging creates a session. The empty value is sent as "na" because
	 * replaceValues substitutes empty values.
	 */
	private String sessionId = "";
	/**
	 * Zero means no session has started, and appendCommonParameters then reports a session time of
	 * 0.
	 */
	private long sessionTimestamp = 0;
	/**
	 * -1 means no stream has been seen yet, so the DVR window keeps its default of "0".
	 */
	private long dvrTimestamp = -1;
	private int playerErrorCount;
	private int bufferingCount;
	private int channelSwitchCount;
	/**
	 * Source ids of the current and previous stream. onStreamChanged uses them to detect channel
	 * switches, and the channel-switch ad logs report them as from and to.
	 */
	private String sourceId;
	private String previousSourceId;
	private Stream stream;
	private Account account;
	private int currentProgress;
	/**
	 * Zero until onProgressChanged sees a positive VOD duration; the percent-played value is
	 * computed only when this is positive.
	 */
	private long currentVodVideoDuration;
	private boolean welcomeAdEnabled;
	private boolean originalAudioEnabled;
	private String advertisingId;
	private boolean abTestingActive;
	private AbTestingAdBehaviour adBehaviour;

    @Inject
	public LoggingService(Context context, ConfigService configService, EpgService epgService, StreamVideoPlayer player, LoggingApi loggingApi) {
		this.context = context;
		this.loggingApi = loggingApi;
		this.player = player;
        this.configService = configService;
        this.epgService = epgService;
		// Handler(Callback) binds to the Looper of the thread that constructs the service, so
		// handleMessage runs on that thread.
		handler = new Handler(this);
		deviceId = Device.getAndroidId(context);
		// Loads the advertising id in the background; logs sent before it arrives report "na".
		loadAdvertisingId();
        // abTestingActive stays false until this config arrives, so early logs carry no A/B
        // parameters.
        configService.getUrlConfig()
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(config -> {
							abTestingActive = config.isAbTestingAutumn2019Active();
						}, throwable -> Logger.e(throwable));
		// Registering as a listener lets onStreamChanged, onProgressChanged and onError keep the
		// counters and the current stream up to date.
		player.addStateChangedListener(this);
		player.addErrorListener(this);
	}

	public void setAccount(Account account) {
		this.account = account;
	}

	public void setWelcomeAdEnabled(boolean enabled) {
		welcomeAdEnabled = enabled;
	}

	public void setOriginalAudioEnabled(boolean enabled) {
		originalAudioEnabled = enabled;
	}

	public void setAdBehaviour(AbTestingAdBehaviour adBehaviour) {
		this.adBehaviour = adBehaviour;
	}

    @Override
	public boolean handleMessage(Message message) {
		// After sending, each MESSAGE_LOG posts its successor, so the loop repeats every minute
		// until stopLogging removes all pending messages.
		switch (message.what) {
			case MESSAGE_LOG:
                // Uses the stream and progress last stored by the player callbacks.
                sendCylatraIntervalLogs(stream, currentProgress);
				handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_LOG), LOGGING_INTERVAL);
				return true;

		}

		return false;
	}

	/**
	 * Fills the common parameters, then fetches the config and takes the error URL template from
	 * it. The error placeholders are substituted into that template and the request is sent;
	 * failures are only logged.
	 */
	public void logError(String source, String code, String message) {
        HashMap<String, String> values = new HashMap<>();
        values.put("$ERROR_SOURCE$", source);
        values.put("$ERROR_CODE$", code);
        // The message is cleaned so that any character other than an ASCII letter, digit or
        // underscore becomes "_". A null message stays null and is sent as "na".
        values.put("$ERROR_MESSAGE$", removeSpecialCharacters(message));
		appendCommonParameters(values)
        .flatMap(parameters -> configService.getUrlConfig())
        .map(UrlConfig::getLoggingErrorUrl)
        .subscribe(template -> {
            String url = replaceValues(template, values, REGEX_REPLACER);
            loggingApi.sendLog(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
						Logger.d("Error log sent");
                    }, throwable -> {
						Logger.e(throwable);
                    });
        }, throwable -> {
            Logger.e(throwable);
        });
	}

    public void logInitAdEvent(String trackingId, String eventId, String adType, int errorCode) {
        HashMap<String, String> values = new HashMap<>();
        values.put("$AD_ID$", trackingId);
        values.put("$AD_EVENT$", eventId);
        values.put("$AD_TYPE$", adType);
        // The error code is always written, so a caller value of 0 appears as "0" and not as "na".
        values.put("$AD_ERROR_CODE$", String.valueOf(errorCode));
        appendCommonParameters(values)
        .flatMap(parameters -> configService.getUrlConfig())
        .map(UrlConfig::getKeyLoggingInitAdUrl)
        .subscribe(template -> {
            String url = replaceValues(template, values, REGEX_REPLACER);
            loggingApi.sendLog(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        Logger.d("Init ad log sent");
                    }, throwable -> {
                        Logger.e(throwable);
                    });
        }, throwable -> {
            Logger.e(throwable);
        });
	}

	public void logBrandingDayEvent(String trackingId, String eventId) {
		HashMap<String, String> values = new HashMap<>();
		values.put("$AD_ID$", trackingId);
		values.put("$AD_EVENT$", eventId);
		appendCommonParameters(values)
		.flatMap(parameters -> configService.getUrlConfig())
		.map(UrlConfig::getKeyLoggingBrandingDayUrl)
		.subscribe(template -> {
			String url = replaceValues(template, values, REGEX_REPLACER);
			loggingApi.sendLog(url)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(() -> {
						Logger.d("Branding day log sent");
					}, throwable -> {
						Logger.e(throwable);
					});
		}, throwable -> {
			Logger.e(throwable);
		});
	}

	/**
	 * Call this before logging the events of an ad. Index 0 starts a new group id, and every call
	 * starts a new session id and timestamp that $AD_SESSION_TIME$ is measured from.
	 */
	public void createVideoAdLoggingSession(int adInventarIndex) {
		if (adInventarIndex == 0) videoAdSessionGroupId = generateSessionId();
		videoAdSessionId = generateSessionId();
		videoAdSessionTimestamp = Timestamp.localTime();
	}

	public void logVideoAdEvent(String eventId, int adInventarKind, int inventarIndex, int timeInAd, int adDuration, int errorCode) {

		// The log is still sent without an account; sendVideoAdEventLog then leaves out the user
		// fields and the welcome-ad flag.
		if(account == null) {
			FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("null Account in LoggingService"));
		}
		configService.getUrlConfig()
                .subscribe(config -> {
                    // The same event is sent to both configured video-ad templates, and each
                    // builds its own value map.
                    sendVideoAdEventLog(config.getKeyLoggingVideoAdEventsUrl1(), eventId, adInventarKind, inventarIndex, timeInAd, adDuration, errorCode);
                    sendVideoAdEventLog(config.getKeyLoggingVideoAdEventsUrl2(), eventId, adInventarKind, inventarIndex, timeInAd, adDuration, errorCode);
                }, throwable -> {
                    Logger.e(throwable);
                });
	}

	/**
	 * Fetches the config on the IO scheduler and observes it on the main thread. It then adds the
	 * common parameters, substitutes the $EVENT$ placeholder and appends the A/B query parameters.
	 */
	public void logAbTestingEvent(String event) {
		HashMap<String, String> values = new HashMap<>();
		values.put("$EVENT$", event);
		configService.getUrlConfig()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(config -> {
				appendCommonParameters(values)
				.subscribe(parameters -> {
					String url = replaceValues(config.getLoggingAbTestingUrl(), values, REGEX_REPLACER);
					String abTestingParameters = getAbTestingParameters();
					loggingApi.sendLog(url + abTestingParameters)
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(() -> {
								Logger.d("Log sent");
							}, throwable -> {
								Logger.e(throwable);
							});
				}, throwable -> {
					Logger.e(throwable);
				});
			}, throwable -> {
				Logger.e(throwable);
			});
	}

	/**
	 * Inventory names are 1-based: a welcome ad at index 0 becomes "WELCOME_1", and a
	 * channel-switch ad at index 2 becomes "CSA_3". An unknown kind leaves the name empty, which
	 * replaceValues turns into "na".
	 */
	private void sendVideoAdEventLog(String urlTemplate, String eventId, int adInventarKind, int inventarIndex, int timeInAd, int adDuration, int errorCode) {
		HashMap<String, String> values = new HashMap<>();
		// TELE and VOD sequences are both logged as the VOD inventory kind.
		String adInventar = "";
		if(adInventarKind == AdSequence.TYPE_WELCOME) adInventar = "WELCOME_" + (inventarIndex + 1);
		else if(adInventarKind == AdSequence.TYPE_CHANNEL_SWITCH) adInventar = "CSA_" + (inventarIndex + 1);
		else if(adInventarKind == AdSequence.TYPE_VOD || adInventarKind == AdSequence.TYPE_TELE) adInventar = "VOD";
		else if(adInventarKind == AdSequence.TYPE_RECORDING) adInventar = "REC_" + (inventarIndex + 1);

		// Only channel-switch ads report the from and to channels. A null previousSourceId, for
		// example right after the first stream, is sent as "na".
		String previousSource = "na";
		String currentSource = "na";
		if(adInventarKind == AdSequence.TYPE_CHANNEL_SWITCH) {
			previousSource = previousSourceId;
			currentSource = stream == null ? "na" : stream.getSourceId();
		}

		values.put("$AD_EVENT$", eventId);
		values.put("$AD_INVENTAR_KIND$", adInventar);
		values.put("$AD_INVENTAR_SESSION_GROUP_ID$", videoAdSessionGroupId);
		values.put("$AD_INVENTAR_SESSION_ID$", videoAdSessionId);
		// Elapsed time since the last createVideoAdLoggingSession call.
		values.put("$AD_SESSION_TIME$", String.valueOf(Timestamp.localTime() - videoAdSessionTimestamp));
		values.put("$AD_ERROR_CODE$", String.valueOf(errorCode));
		values.put("$AD_CHANNEL_ID_SWITCH_FROM$", previousSource);
		values.put("$AD_CHANNEL_ID_SWITCH_TO$", currentSource);
		values.put("$AD_DURATION$", String.valueOf(adDuration));
		values.put("$AD_TIME$", String.valueOf(timeInAd));
		if(account != null) {
			// "1" only for a paying user who has turned welcome ads off; otherwise "0".
			values.put("$AD_WELCOME_AD_OFF$", account.getProfileWrapper().getProfile().getUser().isPayingUser() && !welcomeAdEnabled ? "1" : "0");
		}
		appendCommonParameters(values)
            .subscribe(parameters -> {
                String url = replaceValues(urlTemplate, values, REGEX_REPLACER);
				String abTestingParameters = getAbTestingParameters();
				loggingApi
				.sendLog(url + abTestingParameters)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(() -> {
					Logger.d("Log sent");
				}, throwable -> {
					Logger.e(throwable);
				});
            }, throwable -> {
                Logger.e(throwable);
            });
	}

	/**
	 * Follows the same path as logAbTestingEvent, with the screen-view template and without A/B
	 * parameters.
	 */
	public void logScreenViewEvent(String screenName) {
		HashMap<String, String> values = new HashMap<>();
		values.put("$SCREEN_NAME$", screenName);
		configService.getUrlConfig()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(config -> {
				appendCommonParameters(values)
					.subscribe(parameters -> {
						String url = replaceValues(config.getLoggingScreenViewUrl(), values, REGEX_REPLACER);
						loggingApi
							.sendLog(url)
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(() -> {
								Logger.d("Log sent");
							}, throwable -> {
								Logger.e(throwable);
							});
					}, throwable -> {
						Logger.e(throwable);
					});
			}, throwable -> {
				Logger.e(throwable);
			});
	}

	/**
	 * The session is created only when no interval message is pending. A nested call therefore
	 * only raises the count and keeps the current session id and time.
	 */
	public void startLogging() {
        startCallCount++;
        if (handler.hasMessages(MESSAGE_LOG)) {
			return;
		}

		sessionId = generateSessionId();
		sessionTimestamp = Timestamp.localTime();
		Logger.d("Session created", sessionId);

		Logger.d("Logging started");
		// The first interval log goes out one minute after start, not immediately.
		handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_LOG), LOGGING_INTERVAL);
	}

	public void stopLogging() {
        // The pending messages are removed only when the count drops back to zero.
        if (--startCallCount == 0) {
			Logger.d("Logging stopped");
			handler.removeCallbacksAndMessages(null);
		}
	}

    /**
     * Sends the same playback snapshot to both configured logging templates.
     */
    private void sendCylatraIntervalLogs(Stream stream, int progress) {
        configService.getUrlConfig()
            .subscribe(config -> {
                sendCylatraIntervalLog(config.getLoggingUrl1(), stream, progress);
                sendCylatraIntervalLog(config.getLoggingUrl2(), stream, progress);
                // The counters were already copied into each value map by appendCommonParameters,
                // which runs synchronously inside sendCylatraIntervalLog. Resetting before those
                // calls would report zeros.
                resetCounters();
            }, throwable -> {
                Logger.e(throwable);
            });
    }

    private void sendCylatraIntervalLog(String urlTemplate, Stream stream, int progress) {
        // Defaults are used for streams without program data. They stay in place when the EPG
        // lookup returns nothing or fails.
        HashMap<String, String> values = new HashMap<>();
        values.put("$DVR_WINDOW_IN_MINUTES$", "0");
        values.put("$PROGRAM_ID$", "NO_ID");
        values.put("$PROGRAM_PERCENT_PLAYED$", "0");
        values.put("$PROGRAM_GROUP_TITLE$", "NO_TITLE");
        values.put("$GENRE$", "NO_GENRE");
        values.put("$SUBGENRE$", "NO_SUBGENRE");
        values.put("$STREAM_TIME_UTC$", "0");

        // The stream type decides the play type and channel ids. Only a TV stream goes on to an
        // EPG lookup; every other path returns an empty Maybe, which skips both doOnSuccess steps
        // and completes.
        appendCommonParameters(values)
        .flatMapMaybe(parameters -> {

            if (stream instanceof TvChannelSource.TvStream) {
                TvChannelSource.TvStream tvStream = (TvChannelSource.TvStream) stream;
                values.put("$PLAY_TYPE$", "channel");
                values.put("$CHANNEL_GROUP_ID$", tvStream.getChannelGroupId());
                values.put("$CHANNEL_ID$", tvStream.getSourceId());
                if (dvrTimestamp != -1) {
                    // The stream start timestamp is compared with epoch seconds. A stream that
                    // started 330 s ago gives 330 / 60 = 5 minutes.
                    long dvrWindow = System.currentTimeMillis() / 1000 - dvrTimestamp;
                    values.put("$DVR_WINDOW_IN_MINUTES$", String.valueOf((int) (dvrWindow / 60)));
                }
                // The playback position in seconds is the stream start plus progress in ms / 1000;
                // for example, start 1000 with progress 90,000 gives 1090.
                return epgService.getShowsAtTime(tvStream.getChannelGroupId(), tvStream.getStreamStartTimestamp() + progress/1000);

            } else if (stream instanceof VodChannelSource.VodStream) {
                VodChannelSource.VodStream vodStream = (VodChannelSource.VodStream)stream;
                values.put("$PLAY_TYPE$", "channel");
                values.put("$CHANNEL_GROUP_ID$", vodStream.getSourceId());
                values.put("$CHANNEL_ID$", vodStream.getSourceId());
                if (currentVodVideoDuration > 0) {
                    // The float ratio is truncated after scaling: a progress of 30,000 and a
                    // duration of 120,000 give 0.25 × 100 = 25.
                    values.put("$PROGRAM_PERCENT_PLAYED$", String.valueOf((int) (((float) progress/currentVodVideoDuration) * 100)));
                }
                VodChannel.Video video = vodStream.getVideo();
                if (video != null) {
                    VodChannel.VideoInfo videoInfo = video.getInfo();
                    if (videoInfo != null) {
                        String videoTitle = videoInfo.getTitle();
                        if (videoTitle != null) {
                            values.put("$PROGRAM_GROUP_TITLE$", removeSpecialCharacters(videoTitle));
                        }
                    }
                }

            } else if (stream instanceof VideoClipSource.VideoClipStream) {
                VideoClipSource.VideoClipStream videoClipStream = (VideoClipSource.VideoClipStream)stream;
                // A local clip is reported as "download"; any other clip is reported as
                // "recording".
                values.put("$PLAY_TYPE$", videoClipStream.isLocal() ? "download" : "recording");
                values.put("$CHANNEL_GROUP_ID$", videoClipStream.getChannelGroupId());
                values.put("$CHANNEL_ID$", videoClipStream.getChannelId());
            }

            return Maybe.empty();
        })
        .doOnSuccess(showSequence -> {
            if (showSequence.getNow() != null) {
                values.put("$PROGRAM_ID$", String.valueOf(showSequence.getNow().getTeleId()));
                if (showSequence.getNow().getTitle() != null) {
                    // Non-word characters in the title are turned into "_" again. This repeats the
                    // second step of removeSpecialCharacters on the cleaned title.
                    values.put("$PROGRAM_GROUP_TITLE$", removeSpecialCharacters(showSequence.getNow().getTitle()).replaceAll("\\W", "_"));
                }
                long streamTimestamp = stream.getStreamStartTimestamp() + progress/1000;
                long showDuration = showSequence.getNow().getEndTime() - showSequence.getNow().getStartTime();
                long secondsIntoShow = streamTimestamp - showSequence.getNow().getStartTime();
                // Example: a show from 1000 to 4600 (3600 s long) at stream time 1900 is 900 s in,
                // so 900 / 3600 × 100 gives 25.
                values.put("$PROGRAM_PERCENT_PLAYED$", String.valueOf((int)((float)secondsIntoShow/showDuration*100f)));
                // Rounded down to a whole minute: 1900 − 1900 % 60 gives 1860.
                values.put("$STREAM_TIME_UTC$", String.valueOf(streamTimestamp - streamTimestamp%60));
            }
        })
        .flatMap(showSequence -> {
            if (showSequence.getNow() != null) {
                // The category lookup runs only when a current show exists.
                return epgService.getShowCategory(showSequence.getNow().getCategoryId());
            }
            return Maybe.empty();
        })
        .doOnSuccess(showCategory -> {
            // The parent id of the category becomes the genre, and its description becomes the
            // subgenre.
            values.put("$GENRE$", String.valueOf(showCategory.getParentId()));
            values.put("$SUBGENRE$", showCategory.getDescription());
        })
        .ignoreElement()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(() -> {
            String url = replaceValues(urlTemplate, values, REGEX_REPLACER);
            String abTestingParameters = getAbTestingParameters();
            loggingApi
            .sendLog(url + abTestingParameters)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(() -> {
                Logger.d("Log sent");
            }, throwable -> {
                Logger.e(throwable);
            });
        }, e -> {
            Logger.e(e);
            String url = replaceValues(urlTemplate, values, REGEX_REPLACER);
			String abTestingParameters = getAbTestingParameters();
            loggingApi
            .sendLog(url + abTestingParameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    Logger.d("Log sent");
                }, throwable -> {
                    Logger.e(throwable);
                });
        });
    }

    /**
     * Writes into the caller's map at call time and wraps the same map in Single.just. Values are
     * therefore added before subscription, and later steps of the chain keep changing this same
     * map. The counters read here are the ones sendCylatraIntervalLogs resets afterwards.
     */
    private Single<HashMap<String, String>> appendCommonParameters(HashMap<String, String> values) {
		if(account != null) {
			User user = account.getProfileWrapper().getProfile().getUser();
			values.put("$USER_ID$", user.getId());
			values.put("$IS_PAYING$", String.valueOf(user.isPayingUser()));
			values.put("$SEX$", user.getGender());
			values.put("$CANTON$", user.getCanton());
			values.put("$ZIP_CODE$", user.getZip());
			values.put("$AGE$", String.valueOf(user.getAgeInYears()));
			values.put("$LANG$", user.getLanguage());
			values.put("$USER_TEST_GROUP$", user.getTestGroup());
			// "1" for a guest account and "0" otherwise.
			values.put("$ONBOARDING$", String.valueOf(account.getType() == Account.TYPE_GUEST ? 1 : 0));
		} else {
			FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("null Account in LoggingService"));
		}
		values.put("$DEVICE_GROUP$", "android");
		values.put("$DEVICE$", DeviceUtils.isTablet(context) ? "AndroidTablet" : "AndroidPhone");
		values.put("$DEVICE_OS$", "Android_" + Build.VERSION.RELEASE);
		values.put("$DEVICE_ID$", deviceId);
		values.put("$DEVICE_ROOTED$", Device.isDeviceRooted() ? "true" : "false");
		values.put("$APP_VERSION$", "6.20.19");
		values.put("$INTERNET_CONDITION$", NetworkUtils.getNetworkType(context));
		values.put("$SESSION_ID$", sessionId);
		// The elapsed value is divided by 60 with integer division, so a difference of 150 is
		// reported as 2.
		values.put("$SESSION_TIME_IN_MINUTES$", String.valueOf(sessionTimestamp == 0 ? 0 : (Timestamp.localTime() - sessionTimestamp) / 60));
		values.put("$PLAYER_STATUS$", player.isPaused() ? "STATUS_STOP" : "STATUS_PLAY");
		values.put("$CHANNEL_SWITCH_COUNT$", String.valueOf(channelSwitchCount));
		values.put("$BUFFER_EMPTY_COUNT$", String.valueOf(bufferingCount));
		values.put("$PLAYER_ERROR_COUNT$", String.valueOf(playerErrorCount));
		values.put("$CHANNEL_LANG$", originalAudioEnabled ? "ot" : "default");
		values.put("$CACHE_KILLER$", String.valueOf(System.currentTimeMillis()));
		// A null or empty advertising id, for example when ad tracking is limited, is sent as
		// "na".
		values.put("$ADVERTISING_ID$", !TextUtils.isEmpty(advertisingId) ? advertisingId : "na");
		// Stream quality is written only when the proxy's active player is an ExoVideoPlayer.
		// Otherwise the placeholder has no value and is sent as "na".
		if (player instanceof VideoPlayerProxy) {
			StreamVideoPlayer activePlayer = ((VideoPlayerProxy) player).getActivePlayer();

			if (activePlayer instanceof ExoVideoPlayer) {
				// The estimate is divided by 8: an estimate of 4,000,000 is sent as 500,000.
				long quality = ((ExoVideoPlayer) activePlayer).getBitrateEstimate() / 8;
				values.put("$STREAM_QUALITY$", String.valueOf(quality));
			}
		}

		return Single.just(values);
    }

    private void resetCounters() {
        channelSwitchCount = 0;
        bufferingCount = 0;
        playerErrorCount = 0;
    }

    @Override
	public void onStreamChanged(Stream newStream) {

		// equalsIgnoreCase(null) is false, so the first stream also counts as a switch and leaves
		// previousSourceId null. A repeat of the same id, in any letter case, does not count.
		if (!newStream.getSourceId().equalsIgnoreCase(sourceId)) {
			previousSourceId = sourceId;
			channelSwitchCount++;
		}

		stream = newStream;
		sourceId = newStream.getSourceId();
		// The start of the new stream becomes the reference for the DVR window.
		dvrTimestamp = newStream.getStreamStartTimestamp();
        if (newStream instanceof VodChannelSource.VodStream) {
            // The duration is cleared so that a previous video's duration is not used for the new
            // VOD stream until onProgressChanged sees a positive one.
            currentVodVideoDuration = 0;
        }
	}

    @Override
    public void onPlayerStateChanged(boolean paused, int oldState, int newState) {
        // Only an entry into the waiting state counts, not a repeated report of it.
        if (newState == StreamVideoPlayer.STATE_WAITING && oldState != newState) {
            bufferingCount++;
        }
    }

    @Override
    public void onProgressChanged(Stream stream, int progressMillis) {
        this.stream = stream;
        this.currentProgress = progressMillis;

        if (stream instanceof VodChannelSource.VodStream) {
            VodChannelSource.VodStream vodStream = (VodChannelSource.VodStream)stream;
            // Non-positive durations are ignored, so the last known positive duration stays in
            // use.
            if (vodStream.getDuration() > 0) {
                currentVodVideoDuration = vodStream.getDuration();
            }
        }
    }

	@Override
	public void onError(Exception e, Stream stream, boolean fatal) {
		// Non-fatal errors are neither counted nor logged.
		if (fatal) {
			playerErrorCount++;

			String eString = "unknown";
			// The cause's message is preferred. A null exception gives "unknown", and a null
			// message is sent as "na".
			if (e != null)
				eString = (e.getCause() != null) ? e.getCause().getMessage() : e.getMessage();

			// The empty error code is sent as "na".
			logError("PlayerError", "", eString);
		}
	}

	/**
	 * Returns 12 random decimal digits, leading zeros included, using a new Random on each call.
	 */
	private String generateSessionId() {
		StringBuilder session = new StringBuilder();
		String symbols = "0123456789";
		Random random = new Random();
		for (int i = 0; i < 12; i++) {
			session.append(symbols.charAt(random.nextInt(symbols.length())));
		}

		return session.toString();
	}

	/**
	 * Replaces every token matched by the regex with its map value, using "na" for missing or
	 * empty values. For example, "a=$USER_ID$&b=$FOO$" with USER_ID=42 and no FOO becomes
	 * "a=42&b=na".
	 */
	private String replaceValues(String subject, HashMap<String, String> values, String regex) {
        StringBuffer sb = new StringBuffer();
        Matcher m = Pattern.compile(regex).matcher(subject);
        while (m.find()) {
            String text = values.get(m.group(1));
            if (TextUtils.isEmpty(text)) text = "na";
            // Quoted, so a '$' or '\' in a value is inserted literally.
            m.appendReplacement(sb, Matcher.quoteReplacement(text));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * The first pass turns every character outside printable ASCII (space to tilde) into "_". The
     * second turns any remaining non-word character, such as a space or punctuation, into "_". For
     * example, "Café Noir!" becomes "Caf__Noir_".
     */
    private String removeSpecialCharacters(String source) {
		if (source == null) return null;
        return source
				.replaceAll("[^ -~]", "_")
				.replaceAll("\\W", "_");
    }

	/**
	 * Runs the advertising-id lookup on the IO scheduler. The id is kept only when
	 * limit-ad-tracking is off, and lookup failures are caught and logged inside the action.
	 */
	private void loadAdvertisingId() {
		Completable.fromAction(() -> {
			try {
				AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
				boolean isLAT = adInfo.isLimitAdTrackingEnabled();
				if (!isLAT) {
					advertisingId = adInfo.getId();
				}
			} catch (Exception e1) {
				Logger.e(e1);
			}
		})
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(() -> {

		}, throwable -> {
			Logger.e(throwable);
		});
	}

	/**
	 * Returns query parameters only while the A/B test is active and the account's user is not
	 * paying. Otherwise, or without an account, it returns an empty string, so the URL is
	 * unchanged.
	 */
	private String getAbTestingParameters() {
		if(account != null) {
			boolean isPayingUser = account.getProfileWrapper().getProfile().getUser().isPayingUser();
			Locale.getDefault().getLanguage().toLowerCase();
			if (abTestingActive && !isPayingUser) {
				return "&abTesting=adDeliveryAutumn2019&abTestingGroup=" + adBehaviour.getId();
			}
		} else {
			FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("null Account in LoggingService"));
		}
		return "";
	}
}
