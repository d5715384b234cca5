/*
 * Support fragment base that acts as a component. It keeps its id across recreation through saved
 * state and records the nearest enclosing component as its parent. It also registers with Fuse for
 * its activity and tells its lifecycle listeners after the framework destroy. Retaining the
 * fragment is refused.
 */
package net.zenvevik.fuse.components;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.zenvevik.fuse.Fuse;

public abstract class FragmentComponent extends Fragment implements Component {

    private static final String KEY_COMPONENT_ID = "fuse.COMPONENT_ID";
    private final Set<LifecycleListener> lifecycleListeners = new HashSet<>();
    private Component parentComponent;
    private String componentId;

    @Override
    public void setRetainInstance(boolean retain) {
        if (retain) {
            throw new UnsupportedOperationException("FragmentComponent cannot be retained");
        } else {
            super.setRetainInstance(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            componentId = savedInstanceState.getString(KEY_COMPONENT_ID);
        }
        // As in the activity base, a random id is used only when none was restored.
        if (TextUtils.isEmpty(componentId)) {
            componentId = UUID.randomUUID().toString();
        }
        // The parent is resolved before Fuse setup, so getParentComponent already answers while
        // initializers are applied.
        parentComponent = findParent();
        // Here setup runs before super.onCreate, while the activity base calls it afterwards.
        Fuse.setupComponent(getActivity(), this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_COMPONENT_ID, componentId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (LifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onComponentDestroyed(this);
        }
    }

    @Override
    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        if (TextUtils.isEmpty(componentId)) {
            throw new IllegalStateException("Restoration id already set for " + this);
        }
        this.componentId = componentId;
    }

    @Override
    public Component getParentComponent() {
        return parentComponent;
    }

    /**
     * Walks up the fragment chain and returns the first fragment that is a component. If none is
     * found, it returns the activity when that is a component, or else null. For example, a plain
     * fragment inside a component fragment resolves to that outer fragment.
     */
    private Component findParent() {
        Fragment current = getParentFragment();
        while (current != null) {
            if (current instanceof Component) {
                return (Component) current;
            }
            current = current.getParentFragment();
        }

        FragmentActivity activity = getActivity();
        if (activity instanceof Component) {
            return (Component) activity;
        }

        return null;
    }

    @Override
    public void addLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    @Override
    public void removeLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.remove(listener);
    }

}
