/*
 * Decorator that forwards each initializer callback to a wrapped initializer, or does nothing when
 * that initializer is null, so subclasses can add steps around any callback.
 */
package net.zenvevik.fuse.extra.scope;

import net.zenvevik.fuse.components.Component;
import net.zenvevik.fuse.components.Initializer;

public class InitializerWrapper implements Initializer {

	private final Initializer wrapped;

	public InitializerWrapper(Initializer wrapped) {
		this.wrapped = wrapped;
	}

	@Override
	public void onApply(Component component) {
		if (wrapped != null) wrapped.onApply(component);
	}

	@Override
	public void onRelease(Component component) {
		if (wrapped != null) wrapped.onRelease(component);
	}

	@Override
	public void onDestroy(Component component) {
		if (wrapped != null) wrapped.onDestroy(component);
	}
}
