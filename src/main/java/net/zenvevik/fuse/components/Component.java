/*
 * Contract for anything the handler sets up: an id, an optional parent, and listeners told when it
 * is destroyed.
 */
package net.zenvevik.fuse.components;

public interface Component {

    String getComponentId();

    Component getParentComponent();

    void addLifecycleListener(LifecycleListener listener);

    void removeLifecycleListener(LifecycleListener listener);

    interface LifecycleListener {

        void onComponentDestroyed(Component component);

    }
}
