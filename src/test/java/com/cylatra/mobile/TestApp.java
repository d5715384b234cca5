package com.cylatra.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.cylatra.mobile.services.download.DownloadService;

import java.lang.reflect.Field;

import net.zenvevik.fuse.Fuse;

import org.robolectric.Robolectric;

/**
 * Robolectric runs this in place of App ("Test" + the manifest's class name). Every test gets a
 * new application, but Fuse takes one base initializer per JVM, so the last test's is dropped.
 * It also plays the system's part for the app's bound service: binding DownloadService hands out
 * the binder of a running instance, as Android does (Robolectric alone hands out none).
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        try {
            Field baseInitializer = Fuse.class.getDeclaredField("baseInitializer");
            baseInitializer.setAccessible(true);
            baseInitializer.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Intent download = new Intent(this, DownloadService.class);
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(download,
                new ComponentName(this, DownloadService.class), Robolectric.setupService(DownloadService.class).onBind(download));
        super.onCreate();
    }
}
