/*
 * Callbacks for a component: apply on setup, release on each destruction, and destroy only on
 * final teardown.
 */
package net.zenvevik.fuse.components;

public interface Initializer {

    void onApply(Component component);

    void onRelease(Component component);

    void onDestroy(Component component);
}
