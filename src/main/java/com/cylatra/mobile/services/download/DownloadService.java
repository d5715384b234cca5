/*
 * Runs downloads one at a time as a bound Android service, keeping every item's state in one map
 * and reporting it to listeners on the main thread. enqueueItem and cancelItem change the map and
 * then call downloadNextOrFinish. That method either starts the lowest-priority pending item
 * through OkHttp or, when nothing is pending or running, clears the map and stops the service.
 * Reading the response body reports progress through update(), which refreshes listeners and the
 * foreground notification.
 */
package com.cylatra.mobile.services.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.cylatra.mobile.R;
import com.cylatra.mobile.api.util.ProgressListener;
import com.cylatra.mobile.api.util.ProgressResponseBody;
import com.cylatra.mobile.ui.MainActivity;
import com.cylatra.mobile.util.StorageUtils;
import com.cylatra.mobile.util.ThrottleRunnable;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import net.zenvevik.core.util.Logger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import static com.cylatra.mobile.services.download.DownloadState.STATE_CANCELED;
import static com.cylatra.mobile.services.download.DownloadState.STATE_DOWNLOADED;
import static com.cylatra.mobile.services.download.DownloadState.STATE_DOWNLOADING;
import static com.cylatra.mobile.services.download.DownloadState.STATE_ERROR;
import static com.cylatra.mobile.services.download.DownloadState.STATE_PENDING;

public class DownloadService extends Service implements ProgressListener, Callback {

    /**
     * Every callback is posted to the main looper, so implementations run on the main thread.
     */
    public interface Listener {
        void onItemStateChanged(long itemId, int state, int progress);
        void onItemCountChanged(int completed, int pending);
        void onItemDownloaded(long itemId, String path);
        void onInsufficientStorage(long itemId);
    }

    private static final String NOTIFICATION_CHANNEL_ID = "download_service_low";
    private static final int FOREGROUND_NOTIFICATION_ID = 4349301;
    private static final long UPDATE_PUBLISH_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(1);

    private final DownloadServiceBinder binder = new DownloadServiceBinder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<Listener> listeners = new HashSet<>();
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    private OkHttpClient httpClient;
    /**
     * The request for the downloading item; the callbacks compare their call with it, so results
     * from an earlier call are ignored.
     */
    private Call call;
    private String sessionHeader;
    /**
     * Holds the state of every known item; keys compare by id, so one id holds one entry until the
     * queue drains and the map is cleared.
     */
    private Map<DownloadItem, Integer> map = new HashMap<>();
    private int downloadedItemsCount;
    private int nextPriority;

    public class DownloadServiceBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Download recordings",
                    NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Removes any channel with id "download_service" and then creates the
                // low-importance channel that the notification builder uses.
                notificationManager.deleteNotificationChannel("download_service");
                notificationManager.createNotificationChannel(channel);
            }
        }

        httpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    Response originalResponse = chain.proceed(chain.request());
                    return originalResponse.newBuilder()
                            .body(new ProgressResponseBody(originalResponse.body(), this))
                            .build();
                })
                .build();

        final Intent notificationIntent = new Intent(this, MainActivity.class);
        final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentIntent(pendingIntent)
            .setContentTitle("Downloading");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
        // Replays every item's state and the counts to the new listener, so it starts from the
        // current snapshot.
        for(Map.Entry<DownloadItem, Integer> entry : map.entrySet()) {
            mainHandler.post(() -> listener.onItemStateChanged(entry.getKey().id, entry.getValue(), entry.getKey().progress));
        }
        mainHandler.post(() -> listener.onItemCountChanged(downloadedItemsCount, getItems(STATE_PENDING).size()));
    }

    public synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void setSessionHeader(String token) {
        this.sessionHeader = token;
    }

    /**
     * An id already in the map is moved back to pending, keeping its earlier url and file. An id
     * that is downloading now is left as it is.
     */
    public synchronized void enqueueItem(long id, String url, String filePath) {
        for(DownloadItem i : getItems(STATE_DOWNLOADING)) {
            if (i.id == id) {
                return;
            }
        }
        DownloadItem item = buildItem(id, url, filePath);
        map.put(item, STATE_PENDING);
        // Loops over the pending items instead of setting item.priority because, for an id already
        // in the map, the stored key is the earlier object and not the one just built. Example:
        // enqueue A (priority 1) and B (2), then A again: A becomes 3, so B starts first.
        for(DownloadItem i : getItems(STATE_PENDING)) {
            if (i.id == item.id) {
                // Sorts the item after the rest: each enqueue takes a higher number than any
                // earlier one.
                i.priority = ++nextPriority;  // push to last
            }
        }
        dispatchStateChanged();
        log();
        downloadNextOrFinish();
    }

    public synchronized void cancelItem(long id) {
        // An id that is neither downloading nor pending, including a finished one, is left
        // untouched.
        for(DownloadItem item : getItems(STATE_DOWNLOADING)) {
            if (item.id == id) {
                // The lock is held here and handleCallError needs it, so the item is already
                // canceled when the failure callback for this call runs. That callback then finds
                // no downloading item for it and never marks it as an error.
                call.cancel();
                map.put(item, STATE_CANCELED);
                dispatchStateChanged();
                log();
                downloadNextOrFinish();
                return;
            }
        }
        for(DownloadItem item : getItems(STATE_PENDING)) {
            if (item.id == id) {
                map.put(item, STATE_CANCELED);
                dispatchStateChanged();
                log();
                downloadNextOrFinish();
                return;
            }
        }
    }

    /**
     * Keeps at most one download running. It returns while an item is downloading or when none is
     * pending; otherwise it starts the first pending item, the one with the lowest priority.
     */
    private void downloadNextItem() {
        if (!getItems(STATE_DOWNLOADING).isEmpty()) {
            // some item is already downloading
            return;
        }
        if (getItems(STATE_PENDING).isEmpty()) {
            // pending list is empty
            return;
        }
        DownloadItem item = getItems(STATE_PENDING).get(0);
        // Reset because a re-enqueued id keeps its earlier item object and that object's old
        // progress.
        item.progress = 0;
        Request request = new Request.Builder()
                .url(item.url)
                .addHeader("x-cylatra-session", sessionHeader)
                .build();
        // Must come before showNotification, since buildNotification takes the first downloading
        // item and an empty list would throw.
        map.put(item, STATE_DOWNLOADING);
        dispatchStateChanged();
        log();
        showNotification();
        call = httpClient.newCall(request);
        call.enqueue(this);
    }

    /**
     * Clearing also drops the downloaded, canceled and error entries, and no listener event is
     * sent for it.
     */
    private void downloadNextOrFinish() {
        if (getItems(STATE_DOWNLOADING).isEmpty() && getItems(STATE_PENDING).isEmpty()) {
            Logger.d("Nothing left to do, exiting");
            downloadedItemsCount = 0;
            map.clear();
            stopForeground(true);
            stopSelf();
        } else {
            downloadNextItem();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger.e(e);
        handleCallError(call);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if(!response.isSuccessful()){
            Logger.e(response.message());
            response.close();
            handleCallError(call);
            return;
        }
        // Takes the only downloading item; downloadNextItem never starts a second one.
        List<DownloadItem> items = getItems(STATE_DOWNLOADING);
        if (!items.isEmpty()) {
            DownloadItem item = items.get(0);
            long size = response.body().contentLength();
            // An unknown length is -1, which is below any non-negative free-space value.
            if (size >= StorageUtils.getAvailableExternalStorage()) {
                dispatchInsufficientStorage(item.id);
                response.close();
                handleCallError(call);
                return;
            }
            // Writing pulls the body through the progress wrapper; completion is handled here once
            // the file is closed, not in update().
            try (BufferedSink sink = Okio.buffer(Okio.sink(item.file))) {
                // The copy runs without the service lock, so update() and cancelItem can run
                // meanwhile; cancelling the call makes the read fail, and control leaves through
                // the catch.
                sink.writeAll(response.body().source());
            } catch (IOException e) {
                Logger.e(e);
                response.close();
                handleCallError(call);
                return;
            }
            synchronized (this) {
                // The item is marked downloaded only if this call is still current and the item
                // still downloading, so a call cancelled while its last bytes were written is
                // dropped.
                if (call == this.call && getItems(STATE_DOWNLOADING).contains(item)) {
                    dispatchItemDownloaded(item.id, item.file.getAbsolutePath());
                    map.put(item, STATE_DOWNLOADED);
                    downloadedItemsCount++;
                    dispatchStateChanged();
                    downloadNextOrFinish();
                }
            }
        }
    }

    /**
     * Runs on the thread that reads the body. Example: 256 of 1024 bytes gives 256 * 100 / 1024 =
     * 25; dividing first would round to 0. The final done call publishes nothing because
     * onResponse reports completion.
     */
    @Override
    public synchronized void update(long bytesRead, long contentLength, boolean done) {
        List<DownloadItem> items = getItems(STATE_DOWNLOADING);
        if (items.isEmpty()) {
            return;
        }
        DownloadItem item = items.get(0);
        item.progress = (int)(bytesRead * 100 / contentLength);
        if (!done) {
            updateRunnable.run();
        }
    }

    private void handleDownloadError() {
        List<DownloadItem> items = getItems(STATE_DOWNLOADING);
        if (!items.isEmpty()) {
            DownloadItem item = items.get(0);
            map.put(item, STATE_ERROR);
            dispatchStateChanged();
        }
        downloadNextOrFinish();
    }

    /**
     * Only a failure of the current call marks an item as an error, so a failure from an earlier,
     * cancelled call leaves the newer download alone.
     */
    private synchronized void handleCallError(Call call) {
        if (call == this.call) {
            handleDownloadError();
        }
    }

    /**
     * Built with the one-second interval; execute() republishes all states and the notification's
     * current percent.
     */
    private Runnable updateRunnable = new ThrottleRunnable(UPDATE_PUBLISH_INTERVAL_MILLIS) {
        @Override
        protected void execute() {
            dispatchStateChanged();
            updateNotification();
        }
    };

    private void updateNotification() {
        notificationManager.notify(FOREGROUND_NOTIFICATION_ID, buildNotification());
    }

    private void showNotification() {
        // Puts the service in the foreground with the progress notification each time a download
        // starts.
        startForeground(FOREGROUND_NOTIFICATION_ID, buildNotification());
    }

    private Notification buildNotification() {
        DownloadItem item = getItems(STATE_DOWNLOADING).get(0);
        notificationBuilder.setContentText(item.progress + "% complete").setProgress(100, item.progress, false);
        return notificationBuilder.build();
    }

    /**
     * Builds a new list on each call with the items in the given state, sorted by ascending
     * priority, so get(0) is the earliest enqueued.
     */
    private synchronized List<DownloadItem> getItems(int state) {
        List<DownloadItem> items = new LinkedList<>();
        for (Map.Entry<DownloadItem, Integer> entry : map.entrySet()) {
            if (entry.getValue() == state) {
                items.add(entry.getKey());
            }
        }
        Collections.sort(items);
        return items;
    }

    private DownloadItem buildItem(long id, String url, String path) {
        return new DownloadItem(id, url, new File(path));
    }

    /**
     * The pending count is computed when each posted task runs, not when it is posted.
     */
    private synchronized void dispatchStateChanged() {
        for (Listener listener : listeners) {
            for(Map.Entry<DownloadItem, Integer> entry : map.entrySet()) {
                mainHandler.post(() -> listener.onItemStateChanged(entry.getKey().id, entry.getValue(), entry.getKey().progress));
            }
        }
        for (Listener listener : listeners) {
            mainHandler.post(() -> listener.onItemCountChanged(downloadedItemsCount, getItems(STATE_PENDING).size()));
        }
    }

    /**
     * Posted before the state update that follows it in onResponse, so listeners receive
     * onItemDownloaded first.
     */
    private void dispatchItemDownloaded(long id, String path) {
        for (Listener listener : listeners) {
            mainHandler.post(() -> listener.onItemDownloaded(id, path));
        }
    }

    private synchronized void dispatchInsufficientStorage(long id) {
        for (Listener listener : listeners) {
            mainHandler.post(() -> listener.onInsufficientStorage(id));
        }
    }

    private void log() {
    }
}
