/*
 * Combines a user's recordings from the local download database and from the remote recordings
 * list, which is split into planned and completed items, and removes duplicates by recording id.
 * The remote list is fetched with the session id and cached for one minute through CachedRequest;
 * invalidateEntries drops the cache when the account changes or after an add or a remove.
 * Downloads go through enqueue, which asks for a download URL, retries after a 412 and then hands
 * the item to DownloadService; until that hand-off the item is tracked in preparingDownloads. The
 * service is bound in the constructor and is only usable once onServiceConnected has run. Its
 * callbacks are forwarded to DownloadListeners, and each finished file is stored in
 * DownloadsDatabase.
 */
package com.cylatra.mobile.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.util.Pair;

import com.cylatra.mobile.api.RecordingsApi;
import com.cylatra.mobile.api.models.recordings.RecordingListResponse;
import com.cylatra.mobile.db.DownloadsDatabase;
import com.cylatra.mobile.models.DownloadedShow;
import com.cylatra.mobile.models.LocalStorageInfo;
import com.cylatra.mobile.models.RecordedShow;
import com.cylatra.mobile.models.Recording;
import com.cylatra.mobile.services.download.DownloadService;
import com.cylatra.mobile.services.download.DownloadState;
import com.cylatra.mobile.util.CachedRequest;
import com.cylatra.mobile.util.HttpCodeException;
import com.cylatra.mobile.util.StorageUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.zenvevik.core.util.Logger;

@Singleton
public class RecordingsService implements ServiceConnection, DownloadService.Listener {

    private static final String URL_GET_RECORDINGS = "https://api.tvprovider.example/v2/w/users/%s/recordings/";
    private static final String URL_ADD_RECORDING = "https://api.tvprovider.example/v2/w/users/%s/recordings/";
    private static final String URL_REMOVE_RECORDING = "https://api.tvprovider.example/v2/w/users/%s/recordings/%s";
    /**
     * Unlike the %s templates above, this one uses $USER_ID$ and $ID$ tokens and goes through
     * streamUrlProvider.appendUrlParameters before it reaches the API.
     */
    private static final String URL_PLAY_RECORDING = "https://api.tvprovider.example/v2/w/users/$USER_ID$/recordings/$ID$/play";

    private static final String URL_DOWNLOAD_RECORDING = "https://api.tvprovider.example/v2/w/users/%s/recordings/%s/download";
    private static final String URL_UPDATE_RECORDING_PLAYBACK_POSITION = "https://api.tvprovider.example/v2/w/users/%s/recordings/%s";

    /**
     * One-minute window passed to CachedRequest in setupRecordingsSingle.
     */
    private static final long RECORDING_LIST_CACHE_TIME_MILLIS = TimeUnit.MINUTES.toMillis(1);

    private static final String DOWNLOADS_DIRECTORY_NAME = "Saved Recordings";
    /**
     * Retries are scheduled while the stored count is 0 to 4, which gives five retries and six URL
     * requests in all, with about 25 seconds of delays before the item is reported as STATE_ERROR.
     */
    private static final int MAX_RETRY_COUNT = 5;
    private static final long RETRY_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(5);

    public interface Listener {
        /**
         * Called synchronously from invalidateEntries each time the cached remote list is dropped.
         */
        void onRecordingsInvalidated();
    }

    /**
     * Receives the events forwarded from DownloadService, plus the REQUESTED, ERROR and CANCELED
     * states that enqueue and cancelDownload raise themselves before any hand-off.
     */
    public interface DownloadListener {
        void onItemCountChanged(int completed, int pending);
        void onItemStateChanged(long id, int state, int progress);
        void onInsufficientStorage(long id);
    }

    /**
     * A download that has been requested but not yet handed to DownloadService. STATE_REQUESTED is
     * set when a request starts, and STATE_RETRYING after a 412 schedules a retry. The handler holds
     * the pending retry so it can be cancelled.
     */
    private class PreparingItemInfo {
        private int state;
        /**
         * Number of retries already scheduled; enqueue reads it only while the state is
         * STATE_RETRYING.
         */
        private int retryCount;
        private Handler handler;

        private PreparingItemInfo(int state, int retryCount, Handler handler) {
            this.state = state;
            this.retryCount = retryCount;
            this.handler = handler;
        }

        private int getState() {
            return state;
        }

        private int getRetryCount() {
            return retryCount;
        }

        private Handler getHandler() {
            return handler;
        }
    }

    private final UserService userService;
    private final RecordingsApi recordingsApi;
    private final DownloadsDatabase downloadsDatabase;
    private final StreamUrlProvider streamUrlProvider;

    /**
     * Both listener sets are HashSets, so adding the same listener twice registers it once.
     */
    private final Set<Listener> listeners = new HashSet<>();
    private final Set<DownloadListener> downloadListeners = new HashSet<>();

    /**
     * Shared cached request for the remote list. Null means the next planned or completed getter
     * builds a new one.
     */
    private Single<List<RecordedShow>> recordingsObservable;
    /**
     * Assigned only in onServiceConnected; enqueue's success path and cancelDownload dereference
     * it.
     */
    private DownloadService downloadService;
    /**
     * Only touched from main-thread callbacks. An item leaves this map once DownloadService has
     * the download, when the user cancels, when the retries give up, or when the request fails.
     */
    private Map<Long, PreparingItemInfo> preparingDownloads = new HashMap<>();

    /**
     * Cleared inside the loop over downloaded shows in setupRecordingsSingle, so it stays true for
     * as long as the database has no rows.
     */
    private boolean shouldUpdateDatabase = true;

    //to know user id's and whether user can watch recordings or not
    private String userId;
    /**
     * False together with a known userId makes getDownloadedRecordings delete every downloaded
     * file and database row for that user.
     */
    private boolean payingUser;

    @Inject
    public RecordingsService(Context context, UserService userService, RecordingsApi recordingsApi,
                             DownloadsDatabase downloadsDatabase, StreamUrlProvider streamUrlProvider) {
        this.userService = userService;
        this.recordingsApi = recordingsApi;
        this.downloadsDatabase = downloadsDatabase;
        this.streamUrlProvider = streamUrlProvider;

        // Every account emission refreshes userId and payingUser before it invalidates the cache,
        // so the rebuilt request uses the new user.
        userService.getAccountSubject().subscribe(account -> {
            userId = account.getProfileWrapper().getProfile().getUser().getId();
            payingUser = account.getProfileWrapper().getProfile().getUser().isPayingUser();

            invalidateEntries();
        });

        // The binding completes asynchronously, and the service arrives later through
        // onServiceConnected.
        context.bindService(new Intent(context, DownloadService.class), this, Context.BIND_AUTO_CREATE);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void addDownloadListener(DownloadListener listener) {
        downloadListeners.add(listener);
    }

    public void removeDownloadListener(DownloadListener listener) {
        downloadListeners.remove(listener);
    }

    public Flowable<RecordedShow> getRecordings() {
        // Flowable.merge subscribes to the sources in order, and the downloaded source emits
        // synchronously on subscription, before the network-backed lists. distinct therefore keeps
        // the local copy of a recording when the remote list has the same id.
        return Flowable.merge(getDownloadedRecordings(), getPlannedRecordings(), getCompletedRecordings())
                .distinct((recordedShow -> recordedShow.getRecording().getId()));
    }

    public Flowable<RecordedShow> getPlannedRecordings() {
        // The first getter to run builds the shared request; the completed getter reuses it until
        // invalidateEntries resets the field.
        if (recordingsObservable == null) {
            recordingsObservable = setupRecordingsSingle();
        }

        return recordingsObservable
                .flattenAsFlowable(recordedShows -> recordedShows)
                .filter(recordedShow -> recordedShow.getRecording().getStatus().equalsIgnoreCase("PLANNED"));
    }

    public Flowable<RecordedShow> getCompletedRecordings() {
        if (recordingsObservable == null) {
            recordingsObservable = setupRecordingsSingle();
        }

        return recordingsObservable
                .flattenAsFlowable(recordedShows -> recordedShows)
                .filter(recordedShow -> recordedShow.getRecording().getStatus().equalsIgnoreCase("COMPLETED"));
    }

    public Flowable<RecordedShow> getDownloadedRecordings() {
       // Runs on the subscribing thread and does database and file deletion work there, because no
       // scheduler is applied.
       return Flowable.create(emitter -> {

           //delete recordings downloaded to storage when user's subscription has expired
           if(userId != null && !payingUser) {
               List<DownloadedShow> downloadedShows = downloadsDatabase.getAll(userId);
               for(DownloadedShow downloadedShow : downloadedShows) {
                   File file = downloadedShow.getShow().getFile();
                   file.delete();
               }
               downloadsDatabase.deleteAll(userId);
           }

           // While no account has arrived yet, the last used user id lets downloads be listed
           // offline.
           String userIdToUse = userId == null ? userService.getLastUsedUserId() : userId;
           for(DownloadedShow downloadedShow : downloadsDatabase.getAll(userIdToUse)) {
               emitter.onNext(downloadedShow.getShow());
           }
           emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    public Maybe<RecordedShow> getRecordedShowByTeleId(long teleId) {
        // Completes empty when no recording from any of the three sources has that tele id.
        return getRecordings()
                .filter(recordedShow -> recordedShow.getRecording().getTeleId() == teleId)
                .firstElement();
    }

    public Maybe<RecordedShow> getRecordedShowByRecordingId(long recordingId) {
        return getRecordings()
                .filter(recordedShow -> recordedShow.getRecording().getId() == recordingId)
                .firstElement();
    }

    public Single<Long> getPlannedRecordingsTimeSeconds() {
        return getPlannedRecordings()
                .reduce(0L, (sum, recordedShow) -> sum + recordedShow.getRecording().getDuration())
                .onErrorReturnItem(0L);
    }

    public Single<Long> getCompletedRecordingsTimeSeconds() {
        // Completed items are summed with getTotalRecordingDuration, while planned items and
        // hasRecordingTime use getDuration.
        return getCompletedRecordings()
                .reduce(0L, (sum, recordedShow) -> sum + recordedShow.getRecording().getTotalRecordingDuration())
                .onErrorReturnItem(0L);
    }

    public Single<Long> getRecordingTimeSeconds() {
        return userService.getAccount()
                .map(account -> TimeUnit.HOURS.toSeconds(account.getProfileWrapper().getProfile().getProductDetails().getRecordingHours()))
                .onErrorReturnItem(0L);
    }

    /**
     * The code computes quota - used - durationToAdd - finishLate - startEarly > 0. For example,
     * 36000 - 30000 - 3600 - 600 - 300 = 1500, which gives true. Any error yields false.
     */
    public Single<Boolean> hasRecordingTime(long durationToAddSeconds) {
        // Used time adds getDuration over both planned and completed items before the quota is
        // subtracted.
        return Flowable.merge(getPlannedRecordings(), getCompletedRecordings())
                .reduce(0L, (sum, recordedShow) -> sum + recordedShow.getRecording().getDuration())
                .flatMap(recordingDurationSeconds -> getRecordingTimeSeconds()
                        .map(recordingTimeSeconds -> recordingTimeSeconds - recordingDurationSeconds - durationToAddSeconds))
                .flatMap(availableSeconds -> userService.getRecordingSettings()
                        .map(recordingSettings -> (availableSeconds - recordingSettings.getFinishLateSeconds() - recordingSettings.getStartEarlySeconds()) > 0))
                .onErrorReturn(error -> false);
    }

    public Completable addRecording(long teleId, boolean recurring) {
        // The first observeOn moves the result to the main thread before doFinally, so
        // invalidateEntries and its listeners run there after both success and failure.
        return userService.getSession()
                .flatMapCompletable(sessionId -> recordingsApi.addRecording(URL_ADD_RECORDING, sessionId, userId, teleId, recurring))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::invalidateEntries)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable removeRecording(long recordingId, boolean reload) {
        // The cache is invalidated only when reload is true. The call itself succeeds or fails
        // independently of that.
        return userService.getSession()
                .flatMapCompletable(sessionId -> recordingsApi.removeRecording(URL_REMOVE_RECORDING, sessionId, userId, recordingId))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if(reload) {
                        invalidateEntries();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable removeDownloadedRecording(long recordingId) {
        // When no downloaded entry matches, getFile is empty and nothing is deleted. Otherwise the
        // database row is removed before the file.
        return getFile(recordingId).doOnSuccess(file -> {
            downloadsDatabase.delete(recordingId, userId == null ? userService.getLastUsedUserId() : userId);
            file.delete();
        }).ignoreElement();
    }

    public Single<Pair<RecordedShow, String>> getPlaybackUri(long recordingId) {
        // Fails when no recording has this id. The result pairs the show with either a local
        // absolute path or a remote play URL.
        return getRecordings().filter(recordedShow -> recordedShow.getRecording().getId() == recordingId)
                .firstOrError()
                .toObservable()
                .flatMap(recordedShow -> {
                    // A local show with no matching file makes the inner stream empty, so
                    // singleOrError then fails.
                    if (recordedShow.isLocal()) {
                        return getFile(recordingId).map(File::getAbsolutePath).toObservable();
                    } else {
                        return userService.getSession()
                                .flatMap(sessionId -> userService.getAccount().map(account -> Pair.create(account, sessionId)))
                                .flatMap(pair -> recordingsApi.getPlayUrl(streamUrlProvider.appendUrlParameters(URL_PLAY_RECORDING, pair.first), pair.second, userId, recordingId))
                                .onErrorReturn(error -> "")
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .toObservable();
                    }
                }, Pair::create)
                .singleOrError();
    }

    private Maybe<File> getFile(long recordingId) {
        // Reads the database through getDownloadedRecordings, so it also triggers the purge for a
        // user who does not pay.
        return getDownloadedRecordings()
                .filter(recordedShow -> recordedShow.getRecording().getId() == recordingId)
                .map(RecordedShow::getFile)
                .firstElement();
    }

    private boolean isPreparingForDownload(long itemId) {
        return preparingDownloads.containsKey(itemId);
    }

    public Completable enqueue(Recording recording) {
        return enqueue(recording, true);
    }

    /**
     * freshRequest true ignores items already being prepared. Retries pass false so they can
     * proceed from STATE_RETRYING, while STATE_REQUESTED means a request is already in flight.
     */
    private Completable enqueue(Recording recording, boolean freshRequest) {
        long itemId = recording.getId();
        // A public call for an item that already has any entry, whether requested or retrying,
        // completes at once without a state event.
        if (freshRequest && preparingDownloads.containsKey(itemId)) {
            return Completable.complete();
        }

        // Only retries reach this point with an existing entry. STATE_RETRYING goes on to request
        // the URL again, while STATE_REQUESTED means another request is already in flight.
        if (preparingDownloads.containsKey(itemId)) {
            int state = preparingDownloads.get(itemId).getState();
            if (state == DownloadState.STATE_REQUESTED) {
                Logger.d("Download already requested for recording", itemId);
                return Completable.complete();
            }
        } else {
            // A fresh item starts with count 0 and no handler, and listeners see STATE_REQUESTED
            // straight away.
            preparingDownloads.put(itemId, new PreparingItemInfo(DownloadState.STATE_REQUESTED, 0, null));
            onItemStateChanged(itemId, DownloadState.STATE_REQUESTED, 0);
        }

        // The URL request runs on io, and its result comes back on the main thread, so
        // preparingDownloads is only touched there. pair.first is the download URL and pair.second
        // the session header value.
        return userService.getSession()
                .flatMap(sessionId -> recordingsApi.getDownloadUrl(URL_DOWNLOAD_RECORDING, sessionId, userId, itemId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .doOnSuccess(pair -> {
                    // cancelDownload may have removed the entry while the request was in flight.
                    if (!preparingDownloads.containsKey(itemId)) {
                        return;
                    }
                    File file = buildFile(recording);
                    String filePath = file.getAbsolutePath();
                    // The header is set before enqueueItem so that the download can use it.
                    downloadService.setSessionHeader(pair.second);
                    downloadService.enqueueItem(recording.getId(), pair.first, filePath);
                    // Removing the entry after the hand-off means a later public enqueue of the
                    // same id would request a new URL.
                    preparingDownloads.remove(itemId);
                })
                .doOnError(error -> {
                    Logger.e(error);
                    // Only 412 is retried. Any other error is logged, removes the entry, and is
                    // swallowed by onErrorComplete.
                    if (error instanceof HttpCodeException && ((HttpCodeException) error).getStatusCode() == 412) {
                        Logger.d("Download URL not ready yet");

                        if (!preparingDownloads.containsKey(itemId)) {
                            return;
                        }

                        PreparingItemInfo info = preparingDownloads.get(itemId);
                        // A 412 that answers the first request, in state STATE_REQUESTED, counts
                        // from 0. A 412 that answers a retry continues from the stored count.
                        int retryCount = info.getState() == DownloadState.STATE_RETRYING
                                ? info.getRetryCount()
                                : 0;

                        Logger.d("Retry count:", retryCount);
                        if (retryCount < MAX_RETRY_COUNT) {
                            Logger.d("Will retry to retrieve the download URL for recording", itemId);

                            // Queue downloading again later
                            Handler handler = new Handler();
                            handler.postDelayed(() -> {
                                Logger.d("Retrying to retrieve download URL for recording", itemId);
                                // Passing false lets the retry continue from STATE_RETRYING; it
                                // subscribes itself and only logs errors.
                                enqueue(recording, false).subscribe(() -> {}, err -> Logger.e(err));
                            }, RETRY_DELAY_MILLIS);

                            // Remember the retry attempt while the item is still reported as pending
                            preparingDownloads.put(itemId, new PreparingItemInfo(DownloadState.STATE_RETRYING, retryCount + 1, handler));
                            onItemStateChanged(itemId, DownloadState.STATE_REQUESTED, 0);
                        } else {
                            Logger.d("Canceled retrieving the download URL for recording", itemId);

                            // Removes any callbacks still queued on the handler from the earlier
                            // retry.
                            Handler handler = info.getHandler();
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);
                            }

                            preparingDownloads.remove(itemId);
                            // Listeners receive STATE_ERROR when retries are exhausted.
                            onItemStateChanged(itemId, DownloadState.STATE_ERROR, 0);
                        }
                    } else if (preparingDownloads.remove(itemId) != null) {
                        onItemStateChanged(itemId, DownloadState.STATE_ERROR, 0);
                    }
                })
                .ignoreElement()
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * An item still waiting for its URL is cancelled here and reported with STATE_CANCELED.
     * Otherwise the cancel is left to DownloadService.
     */
    public void cancelDownload(long itemId) {
        if (isPreparingForDownload(itemId)) {
            // Removing the callbacks stops a scheduled retry. A request already in flight finds
            // the entry gone in enqueue's success or 412 handler and does nothing.
            Handler handler = preparingDownloads.get(itemId).getHandler();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }

            preparingDownloads.remove(itemId);
            onItemStateChanged(itemId, DownloadState.STATE_CANCELED, 0);
            Logger.d("Canceled retrieving the download URL for recording", itemId);
        } else {
            // Items already handed off are cancelled by DownloadService, which reports their state
            // through the forwarded callbacks.
            downloadService.cancelItem(itemId);
        }
    }

    public Completable updatePlaybackPosition(long recordingId, long playbackPositionSeconds) {
        return userService.getSession()
                .flatMapCompletable(sessionId -> recordingsApi.updatePlaybackPosition(URL_UPDATE_RECORDING_PLAYBACK_POSITION, sessionId, userId, recordingId, playbackPositionSeconds))
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public LocalStorageInfo getLocalStorageInfo() {
        long totalBytes = StorageUtils.getTotalExternalStorage();
        long availableBytes = StorageUtils.getAvailableExternalStorage();
        long dirBytes = StorageUtils.getDirectorySize(getDownloadsDirectory());
        // Other usage is whatever is neither free nor in the downloads folder: total 1000,
        // available 300 and folder 100 give 600.
        long otherBytes = totalBytes - availableBytes - dirBytes;
        return new LocalStorageInfo(otherBytes, dirBytes, availableBytes);
    }

    public void invalidateEntries() {
        // The old request is not cancelled; only the next getter builds a new one.
        recordingsObservable = null;
        notifyRecordingsInvalidated();
    }
    
    private Single<List<RecordedShow>> setupRecordingsSingle() {
        Single<List<RecordedShow>> recordingStateSingle = userService.getSession()
                .observeOn(Schedulers.io())
                .flatMap(sessionId -> recordingsApi.getRecordings(URL_GET_RECORDINGS, sessionId, userId))
                .map(RecordingListResponse::getRecordings)
                .flatMapObservable(recordings -> Observable.fromIterable(recordings))
                .map(recording -> new RecordedShow(recording, false, null))
                .toList()
                .flatMap(recordedShows -> {
                    if(shouldUpdateDatabase) {
                        // Walks the rows of every user and marks each remote recording that
                        // matches one as local with its file, using the row's own user id.
                        for(DownloadedShow downloadedShow : downloadsDatabase.getAll()) {
                            for(RecordedShow toUpdate : recordedShows) {
                                if(downloadedShow.getShow().getRecording().getId() == toUpdate.getRecording().getId()) {
                                    RecordedShow updated = new RecordedShow(toUpdate.getRecording(), true, downloadedShow.getShow().getFile());
                                    downloadsDatabase.update(updated, downloadedShow.getUserId());
                                }
                            }
                            shouldUpdateDatabase = false;
                        }
                    }
                    return Single.just(recordedShows);
                })
                .onErrorReturn(error -> {
                    Logger.e(error);
                    return new ArrayList<>();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return new CachedRequest<>(recordingStateSingle, RECORDING_LIST_CACHE_TIME_MILLIS).getCachedObservable();
    }

    private void notifyRecordingsInvalidated() {
        for (Listener listener : listeners) {
            listener.onRecordingsInvalidated();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The binder is cast to DownloadService's own binder type. This object registers as a
        // listener so the download events below reach it.
        downloadService = ((DownloadService.DownloadServiceBinder) binder).getService();
        downloadService.addListener(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    @Override
    public void onItemStateChanged(long id, int state, int progress) {
        // Also used by enqueue and cancelDownload to raise their own states, so listeners get both
        // kinds through one path.
        for (DownloadListener listener : downloadListeners) {
            listener.onItemStateChanged(id, state, progress);
        }
    }

    @Override
    public void onItemDownloaded(long recordingId, String filePath) {
        // The metadata comes from the completed remote list. If the recording is not there as
        // COMPLETED, no row is inserted.
        getCompletedRecordings()
                .filter(recordedShow -> recordedShow.getRecording().getId() == recordingId)
                .firstElement()
            .subscribe(recordedShow -> {
                    RecordedShow downloadedShow = new RecordedShow(
                            recordedShow.getRecording(), true, new File(filePath));
                    downloadsDatabase.insert(downloadedShow, userId);
                });
    }

    @Override
    public void onInsufficientStorage(long itemId) {
        for (DownloadListener listener : downloadListeners) {
            listener.onInsufficientStorage(itemId);
        }
    }

    @Override
    public void onItemCountChanged(int completed, int pending) {
        for (DownloadListener listener : downloadListeners) {
            listener.onItemCountChanged(completed, pending);
        }
    }

    private File buildFile(Recording recording) {
        File dir = getDownloadsDirectory();
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // For example, id 42, title "News/Sport", start 1000 and end 2000 give ".../Saved
        // Recordings/42-News_Sport-1000-2000.mp4".
        String filePath = dir.getAbsolutePath() + "/" +
                recording.getId() + "-" +
                toFileNamePart(recording.getTitle()) + "-" +
                recording.getStartTime() + "-" +
                recording.getEndTime() + ".mp4";

        return new File(filePath);
    }

    private static String toFileNamePart(String value) {
        // String.valueOf turns a null title into "null". Both slash kinds are replaced, so the
        // title cannot add directory levels.
        return String.valueOf(value).replace('/', '_').replace('\\', '_');
    }


    private File getDownloadsDirectory() {
        // A folder in the public Downloads directory, shared by buildFile and the size count in
        // getLocalStorageInfo.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + "/" + DOWNLOADS_DIRECTORY_NAME);
    }
}
