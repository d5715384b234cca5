/*
 * Sets up the app when the process starts, in a fixed order. onCreate builds the injector from
 * AndroidModule and AppModule, installs Fuse with it, starts the Intercom service, builds the
 * media logging service, and routes Glide's URL loads through the injected OkHttpClient. from()
 * gives code that holds any Context the App, and through it the injector.
 */
package com.cylatra.mobile;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.cylatra.mobile.services.IntercomService;
import com.cylatra.mobile.services.telemetry.MediaPulseLoggingService;

import java.io.InputStream;

import net.zenvevik.fuse.Fuse;
import net.zenvevik.fuse.extra.inject.ComponentInjectionProvider;
import net.zenvevik.fuse.util.AndroidModule;
import net.zenvevik.photon.Injector;

import okhttp3.OkHttpClient;

/**
 * Holds the app's one injector; Fuse injects every activity, fragment and controller from it.
 */
public class App extends Application {

    private Injector injector;

    public static App from(Context context) {
        // The cast throws ClassCastException if the application context is not an App.
        return (App) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come first, because every later step in onCreate reads the injector.
        injector = Injector.with(new AndroidModule(this), new AppModule());
        Fuse.configure(this)
                .registerInitializerProvider(new ComponentInjectionProvider(injector))
                .injector(injector)
                .install();
        injector.instance(IntercomService.class).init(this);
        // The returned instance is discarded. The call only makes the injector build the singleton
        // now, at startup.
        injector.instance(MediaPulseLoggingService.class);
        // Glide image fetches use the same injected client as the APIs. If the backend override in
        // AppModule is set, they are redirected by it too.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(injector.instance(OkHttpClient.class)));
    }

    public Injector getInjector() {
        return injector;
    }
}
