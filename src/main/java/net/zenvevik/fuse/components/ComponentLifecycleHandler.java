/*
 * Headless retained fragment that owns the component initializer for one activity and drives it
 * through setup and destruction of components. install() finds or adds the fragment by tag and
 * fills in the initializer only when none is held, so a retained fragment keeps its initializer
 * across recreation. Components register the handler as a listener during setup. When a component
 * is destroyed, the handler releases it if it holds an initializer, and destroys it only when the
 * activity is not changing configuration and the state was not stored. With persistence on, a
 * static map carries the initializer over when the fragment itself is destroyed while the activity
 * is not finishing.
 */
package net.zenvevik.fuse.components;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.zenvevik.fuse.util.FuseLogger;

@SuppressWarnings("deprecation")
public class ComponentLifecycleHandler extends Fragment implements Component.LifecycleListener {

    private static final String FRAGMENT_TAG = "fuse.COMPONENT_LIFECYCLE_HANDLER";
    private static final String KEY_RESTORATION_ID = "fuse.RESTORATION_ID";
    private static final String KEY_PERSIST_STATE = "fuse.PERSIST_STATE";
    /**
     * Shared by all handlers; onDestroy adds entries, and a fragment that restores the matching id
     * takes its entry out again.
     */
    private static final Map<String, Initializer> RETAINED_INITIALIZERS = new HashMap<>();

    private Initializer componentInitializer;
    private Activity activity;
    private boolean persistent;
    private String restorationId;
    private boolean configurationSaved;

    public static ComponentLifecycleHandler install(Activity activity, InitializerProvider initializerProvider) {
        FuseLogger.i("Retained initializers: " + RETAINED_INITIALIZERS.size());
        ComponentLifecycleHandler fragment = find(activity);
        FuseLogger.i("install:" + activity + ":" + fragment);
        if (fragment == null) {
            // A destroyed activity cannot take a new fragment, so install returns null and callers
            // skip setup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())
                return null;
            fragment = new ComponentLifecycleHandler();
            try {
                // commitAllowingStateLoss lets the add go ahead even after the activity has saved
                // its state, and any exception still yields null.
                activity.getFragmentManager().beginTransaction()
                        .add(fragment, FRAGMENT_TAG)
                        .commitAllowingStateLoss();
            } catch (Exception e) {
                FuseLogger.e(e);
                return null;
            }
        }
        if (!fragment.hasConfiguration()) {
            // The provider is asked with a null component, so it must answer without one.
            fragment.componentInitializer = initializerProvider.getComponentInitializer(null);
        }
        return fragment;
    }

    private static ComponentLifecycleHandler find(Activity activity) {
        return (ComponentLifecycleHandler) activity.getFragmentManager()
                .findFragmentByTag(FRAGMENT_TAG);
    }

    public ComponentLifecycleHandler() {
        // Retaining the instance keeps the initializer, and with it any cached view models, across
        // configuration changes.
        setRetainInstance(true);
    }

    private boolean hasConfiguration() {
        return componentInitializer != null;
    }

    @Override
    public void onComponentDestroyed(Component component) {
        FuseLogger.i("onComponentDestroy:" + hashCode() + ":" + component);
        component.removeLifecycleListener(this);
        if (!hasConfiguration()) return;
        componentInitializer.onRelease(component);
        // Release runs on every destruction, but destroy is skipped during a configuration change
        // or after the initializer was stored for persistence, so the state survives for the next
        // activity.
        if (!activity.isChangingConfigurations() && !configurationSaved) {
            FuseLogger.i("onComponentDestroyed:" + hashCode() + ":" + component);
            componentInitializer.onDestroy(component);
        }
        if (component == activity) {
            activity = null;
        }
    }

    public void setupComponent(Component component) {
        FuseLogger.i("setupComponent:" + hashCode() + ":" + component);
        if (!hasConfiguration()) return;
        componentInitializer.onApply(component);
        component.addLifecycleListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    public void setPersistent(boolean save) {
        persistent = save;
    }

    private boolean shouldPersistState() {
        return persistent && !activity.isFinishing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restorationId = savedInstanceState.getString(KEY_RESTORATION_ID);
            persistent = savedInstanceState.getBoolean(KEY_PERSIST_STATE);
            if (persistent) {
                // The stored initializer is removed as it is taken, so each saved entry restores
                // at most one handler.
                componentInitializer = RETAINED_INITIALIZERS.remove(restorationId);
            }
        } else {
            restorationId = UUID.randomUUID().toString();
        }
        FuseLogger.i("onCreate:" + hashCode() + ":" + savedInstanceState + ":" + componentInitializer);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_RESTORATION_ID, restorationId);
        outState.putBoolean(KEY_PERSIST_STATE, persistent);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        if (shouldPersistState()) {
            FuseLogger.i("Save State:" + hashCode());
            RETAINED_INITIALIZERS.put(restorationId, componentInitializer);
            configurationSaved = true;
        }
        FuseLogger.i("onDestroy:" + hashCode());
        super.onDestroy();
    }

}
