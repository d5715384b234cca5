/*
 * Maps a component to an initializer, or to null when it needs none; the handler calls it with a
 * null component.
 */
package net.zenvevik.fuse.components;

public interface InitializerProvider {

    Initializer getComponentInitializer(Component component);

}
