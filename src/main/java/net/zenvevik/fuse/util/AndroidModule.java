package net.zenvevik.fuse.util;

import android.app.Application;
import android.content.Context;

/**
 * Injector module that provides the application as the Context.
 */
public class AndroidModule {

    private final Application application;

    public AndroidModule(Application application) {
        this.application = application;
    }

    public Context provideContext() {
        return application;
    }
}
