package com.cylatra.mobile;

import java.lang.reflect.Field;

import net.zenvevik.fuse.Fuse;

/**
 * Robolectric runs this in place of App ("Test" + the manifest's class name). Every test gets a
 * new application, but Fuse takes one base initializer per JVM, so the last test's is dropped.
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
        super.onCreate();
    }
}
