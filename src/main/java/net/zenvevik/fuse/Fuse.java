/*
 * Keeps one instance per activity in a static map and wires a retained lifecycle handler fragment
 * into that activity. get() creates the instance on first use and installs the handler. If the
 * activity is itself a component, get() also sets it up at once; later calls return the cached
 * instance. Each handler receives the base initializer set through init(), unless the activity
 * supplies its own provider. When the tracked activity is destroyed, the instance unregisters its
 * callbacks and removes itself from the map.
 */
package net.zenvevik.fuse;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import net.zenvevik.fuse.components.Component;
import net.zenvevik.fuse.components.ComponentLifecycleHandler;
import net.zenvevik.fuse.components.Initializer;
import net.zenvevik.fuse.components.InitializerProvider;
import net.zenvevik.fuse.util.FuseLogger;

public final class Fuse implements InitializerProvider, Application.ActivityLifecycleCallbacks {

    private static final Map<Activity, Fuse> INSTANCES = new HashMap<>();
    /**
     * Set at most once, because init() throws on a second call.
     */
    private static Initializer baseInitializer;

    private Activity activity;
    private ComponentLifecycleHandler lifecycleHandler;

    public static void enableLogging(boolean enable) {
        FuseLogger.setEnabled(enable);
    }

    public static void init(Initializer initializer) {
        if (baseInitializer != null) {
            throw new IllegalStateException("Default component initializer already set");
        }
        baseInitializer = initializer;
    }

    public static Initializer getBaseInitializer() {
        return baseInitializer;
    }

    public static Bootstrap configure(Application appContext) {
        return new Bootstrap(appContext);
    }

    public static Fuse get(Activity activity) {
        if (activity == null) throw new IllegalArgumentException("activity should not be null");
        // Later calls for the same activity reuse the cached instance, so install() runs once per
        // activity object.
        if (INSTANCES.containsKey(activity)) return INSTANCES.get(activity);
        Fuse fuse = new Fuse(activity);
        INSTANCES.put(activity, fuse);
        fuse.install();
        return fuse;
    }

    public static void setupComponent(Activity activity, Component component) {
        get(activity).setupComponent(component);
    }

    private Fuse(Activity activity) {
        this.activity = activity;
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    private void install() {
        // An activity that implements the provider interface replaces the base initializer for its
        // own handler.
        if (activity instanceof InitializerProvider) {
            lifecycleHandler = ComponentLifecycleHandler.install(activity, (InitializerProvider) activity);
        } else {
            lifecycleHandler = ComponentLifecycleHandler.install(activity, this);
        }
        // The handler is null when the activity was already destroyed or the fragment transaction
        // failed, and then no component is set up.
        if (activity instanceof Component && lifecycleHandler != null) {
            lifecycleHandler.setupComponent((Component) activity);
        }
    }

    @Override
    public Initializer getComponentInitializer(Component component) {
        return baseInitializer;
    }

    public void setUsePersistentConfiguration(boolean enable) {
        if (lifecycleHandler != null) {
            lifecycleHandler.setPersistent(enable);
        }
    }

    public void setupComponent(Component component) {
        // The activity was already set up in install(), so passing it again is ignored and its
        // initializers are not applied twice.
        if (component == activity) return;
        if (lifecycleHandler != null) {
            lifecycleHandler.setupComponent(component);
        }
    }

    /*
    Activity lifecycle callbacks
     */

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Callbacks arrive for every activity of the application, so only the activity this
        // instance tracks triggers cleanup.
        if (activity == this.activity) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            INSTANCES.remove(activity);
            this.activity = null;
            this.lifecycleHandler = null;
        }
    }
}
