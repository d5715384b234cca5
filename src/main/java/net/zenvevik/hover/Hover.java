/*
 * Opens floating windows through this service. showWindow sends an id and a window class name in
 * an intent, and onStartCommand builds that class reflectively, records it under the id and
 * creates it. Each closing window reports back through onWindowClosed, and when none remain the
 * service leaves the foreground and stops. Destroying the service closes any windows still open.
 */
package net.zenvevik.hover;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.SparseArray;

/**
 * Entry point for floating windows, and the service that hosts them (declare it in the manifest).
 * Each window has an id; showing an id that is already open does nothing.
 */
public class Hover extends Service {

    private static final String EXTRA_ID = "hover.WINDOW_ID";
    private static final String EXTRA_CLASS = "hover.WINDOW_CLASS";
    /**
     * Static so that closeWindow and HoverWindow can reach the open windows without a reference to
     * the running service.
     */
    static final SparseArray<HoverWindow> WINDOWS = new SparseArray<>();

    public static void showWindow(Context context, int id, Class<? extends HoverWindow> windowClass) {
        context.startService(new Intent(context, Hover.class)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_CLASS, windowClass.getName()));
    }

    public static void closeWindow(Context context, int id) {
        HoverWindow window = WINDOWS.get(id);
        if (window != null) window.close();
    }

    public static boolean hasOverlayPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static void requestOverlayPermission(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())), requestCode);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing id extra reads as 0.
        int id = intent.getIntExtra(EXTRA_ID, 0);
        if (WINDOWS.get(id) == null) {
            try {
                HoverWindow window = (HoverWindow) Class.forName(intent.getStringExtra(EXTRA_CLASS))
                        .getDeclaredConstructor().newInstance();
                // The window is stored before create runs, so close() recognises it even when
                // called from its own onCreate.
                WINDOWS.put(id, window);
                window.create(this, id);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }
        // With START_NOT_STICKY the service is not restarted after being killed with a null
        // intent, which this method does not expect.
        return START_NOT_STICKY;
    }

    void onWindowClosed(int id) {
        WINDOWS.remove(id);
        if (WINDOWS.size() == 0) {
            stopForeground(true);
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        // Each close() removes its window through onWindowClosed, so repeatedly closing index 0
        // empties the map.
        while (WINDOWS.size() > 0) {
            WINDOWS.valueAt(0).close();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
