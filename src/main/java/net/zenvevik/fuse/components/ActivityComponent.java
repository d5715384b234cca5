/*
 * Activity base that gives itself a component id, which survives recreation through saved state.
 * It registers with Fuse after the framework create and tells its lifecycle listeners once the
 * framework destroy has run. It has no parent component.
 */
package net.zenvevik.fuse.components;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.zenvevik.fuse.Fuse;

public abstract class ActivityComponent extends AppCompatActivity implements Component {

    private static final String KEY_COMPONENT_ID = "fuse.COMPONENT_ID";
    private final Set<LifecycleListener> lifecycleListeners = new HashSet<>();
    private String componentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A restored id lets the container find the initializers and view model cached for the
        // previous instance; a new random id is used only when none was saved.
        if (savedInstanceState != null) {
            componentId = savedInstanceState.getString(KEY_COMPONENT_ID);
        }
        if (TextUtils.isEmpty(componentId)) {
            componentId = UUID.randomUUID().toString();
        }
        super.onCreate(savedInstanceState);
        // Passing itself as both activity and component makes Fuse skip a second setup, because
        // get() already set up the activity.
        Fuse.setupComponent(this, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_COMPONENT_ID, componentId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public String getComponentId() {
        return componentId;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (LifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onComponentDestroyed(this);
        }
    }

    @Override
    public void addLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    @Override
    public void removeLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.remove(listener);
    }

    @Override
    public Component getParentComponent() {
        return null;
    }
}
