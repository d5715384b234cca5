package com.cylatra.mobile;

import android.app.Application;
import android.content.Context;

import com.cylatra.mobile.services.IntercomService;
import com.cylatra.mobile.services.telemetry.MediaPulseLoggingService;

import net.zenvevik.fuse.Fuse;
import net.zenvevik.fuse.extra.inject.ComponentInjectionProvider;
import net.zenvevik.fuse.util.AndroidModule;
import net.zenvevik.photon.Injector;

/**
 * Holds the app's one injector; Fuse injects every activity, fragment and controller from it.
 */
public class App extends Application {

    private Injector injector;

    public static App from(Context context) {
        return (App) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        injector = Injector.with(new AndroidModule(this), new AppModule());
        Fuse.configure(this)
                .registerInitializerProvider(new ComponentInjectionProvider(injector))
                .injector(injector)
                .install();
        injector.instance(IntercomService.class).init(this);
        injector.instance(MediaPulseLoggingService.class);
    }

    public Injector getInjector() {
        return injector;
    }
}
