/*
 * Composite initializer that sends each callback first to an optional parent and then to the
 * initializers its providers produce for a component. The list for each component is built on the
 * first apply and cached by component id. Later applies with the same id reuse it, and destroy
 * removes the entry so that the next apply rebuilds it.
 */
package net.zenvevik.fuse.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitializerContainer implements Initializer {

    private final List<InitializerProvider> providers;
    private final Map<String, List<Initializer>> componentInitializerMap;
    private final Initializer parent;

    public InitializerContainer(Initializer parent, List<InitializerProvider> providers) {
        this.parent = parent;
        // The list is copied, so later changes to the passed list do not affect this container.
        this.providers = new ArrayList<>(providers);
        this.componentInitializerMap = new HashMap<>();
    }

    @Override
    public void onApply(Component component) {
        if (parent != null) {
            parent.onApply(component);
        }
        // Keying by id rather than by object lets a recreated component with a restored id reuse
        // the same initializers; for example, a second apply for id X finds the cached list and
        // skips the providers.
        List<Initializer> initializers = componentInitializerMap.get(component.getComponentId());
        if (initializers == null) {
            initializers = new ArrayList<>();
            for (InitializerProvider provider : providers) {
                Initializer initializer = provider.getComponentInitializer(component);
                // Providers that return null are skipped, so the list can be empty but never holds
                // null.
                if (initializer != null) initializers.add(initializer);
            }
            componentInitializerMap.put(component.getComponentId(), initializers);
        }
        for (Initializer initializer : initializers) {
            initializer.onApply(component);
        }
    }

    @Override
    public void onRelease(Component component) {
        if (parent != null) {
            parent.onRelease(component);
        }
        // A release for a component never applied here finds no list and reaches only the parent.
        List<Initializer> initializers = componentInitializerMap.get(component.getComponentId());
        if (initializers != null) {
            for (Initializer initializer : initializers) {
                initializer.onRelease(component);
            }
        }
    }

    @Override
    public void onDestroy(Component component) {
        if (parent != null) {
            parent.onDestroy(component);
        }
        List<Initializer> initializers = componentInitializerMap.remove(component.getComponentId());
        if (initializers != null) {
            for (Initializer initializer : initializers) {
                initializer.onDestroy(component);
            }
        }
    }

    public static class Builder {

        private final List<InitializerProvider> providers;
        private final Initializer parent;

        public Builder() {
            this(null);
        }

        public Builder(Initializer parent) {
            this.parent = parent;
            this.providers = new ArrayList<>();
        }

        public Builder registerProvider(InitializerProvider provider) {
            providers.add(provider);
            return this;
        }

        public InitializerContainer build() {
            return new InitializerContainer(parent, new ArrayList<>(providers));
        }
    }
}
