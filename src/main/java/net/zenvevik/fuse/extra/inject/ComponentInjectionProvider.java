/*
 * Adapts a field injector to the component initializer contract: every component receives the same
 * initializer, which injects the component's fields when applied and does nothing on release or
 * destroy.
 */
package net.zenvevik.fuse.extra.inject;

import net.zenvevik.fuse.components.Component;
import net.zenvevik.fuse.components.Initializer;
import net.zenvevik.fuse.components.InitializerProvider;
import net.zenvevik.photon.Injector;

public class ComponentInjectionProvider implements InitializerProvider {

    private final InjectorInitializer initializer;

    public ComponentInjectionProvider(Injector injector) {
        this.initializer = new InjectorInitializer(injector);
    }

    @Override
    public Initializer getComponentInitializer(Component component) {
        // The component argument is ignored; one instance serves all components.
        return initializer;
    }

    private final class InjectorInitializer implements Initializer {

        private final Injector injector;

        InjectorInitializer(Injector injector) {
            this.injector = injector;
        }

        @Override
        public void onApply(Component component) {
            // Runs on each apply, so a component applied twice gets its fields injected twice.
            injector.injectFields(component);
        }

        @Override
        public void onRelease(Component component) {
        }

        @Override
        public void onDestroy(Component component) {
        }
    }
}
