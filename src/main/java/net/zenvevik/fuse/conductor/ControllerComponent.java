/*
 * Turns a Conductor Controller into a Component with one-time lazy setup, parent lookup and
 * destroy notifications. Setup runs on whichever comes first of onCreateView, onActivityStarted or
 * onActivityResumed. It resolves the parent component, calls Fuse.setupComponent, sets the
 * initialized flag and then calls onCreate. The final onCreateView leaves inflation to inflateView
 * and then calls onViewCreated. Lifecycle listeners are kept in a set, and each one is told when
 * the controller is destroyed.
 */
package net.zenvevik.fuse.conductor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bluelinelabs.conductor.Controller;

import java.util.HashSet;
import java.util.Set;

import net.zenvevik.fuse.Fuse;
import net.zenvevik.fuse.components.Component;

public abstract class ControllerComponent extends Controller implements Component {

    /**
     * A HashSet keeps one entry per listener however often it is added, and its iteration order is
     * unspecified.
     */
    private final Set<Component.LifecycleListener> lifecycleListeners = new HashSet<>();
    private Component parentComponent;
    /**
     * Guards init so it runs once per instance, whichever lifecycle callback arrives first.
     */
    private boolean initialized = false;

    public ControllerComponent() {
    }

    public ControllerComponent(Bundle args) {
        super(args);
    }

    private void init(Activity activity) {
        // The parent is resolved before Fuse.setupComponent, so getParentComponent already returns
        // it during setup.
        parentComponent = findParent();
        Fuse.setupComponent(activity, this);
        initialized = true;
        onCreate();
    }

    @Override
    protected final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedViewState) {
        if (!initialized) {
            // onCreateView receives no Activity argument, so the controller's own getActivity() is
            // used.
            init(getActivity());
        }
        View view = inflateView(inflater, container);
        onViewCreated(view);
        return view;
    }

    @Override
    protected void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        if (!initialized) {
            init(activity);
        }
    }

    @Override
    protected void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        if (!initialized) {
            init(activity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are notified after the superclass has handled destruction.
        for (Component.LifecycleListener listener : lifecycleListeners) {
            listener.onComponentDestroyed(this);
        }
    }

    protected abstract View inflateView(LayoutInflater inflater, ViewGroup container);

    /**
     * Called once when the component is initialized
     */
    protected void onCreate() {
    }

    protected void onViewCreated(View view) {
    }

    /**
     * Walks up the controller chain and returns the nearest ancestor that is a Component. If there
     * is none, it falls back to the hosting activity when that is a Component, and otherwise
     * returns null. For example, a controller inside a plain controller that sits inside a
     * Component controller gets the outer one.
     */
    @Nullable
    private Component findParent() {
        Controller controller = getParentController();
        while (controller != null) {
            if (controller instanceof Component) {
                return (Component) controller;
            }
            controller = controller.getParentController();
        }
        Activity activity = getActivity();
        if (activity instanceof Component) {
            return (Component) activity;
        }
        return null;
    }

    @Override
    public String getComponentId() {
        // Reuses the controller's instance id as the component id.
        return getInstanceId();
    }

    @Override
    public Component getParentComponent() {
        return parentComponent;
    }

    @Override
    public void addLifecycleListener(Component.LifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    @Override
    public void removeLifecycleListener(Component.LifecycleListener listener) {
        lifecycleListeners.remove(listener);
    }
}
