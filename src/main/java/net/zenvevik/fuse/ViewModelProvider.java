/*
 * Supplies one initializer for each view model component. For a component that implements the view
 * model control interface, the registry is asked for a view model keyed by the component's class.
 * A ComponentViewModel that is found gets created with the application context. The returned
 * initializer injects the view model on apply, detaches it on release, and clears and destroys it
 * on destroy. Components without a matching view model get no initializer.
 */
package net.zenvevik.fuse;

import android.app.Application;

import net.zenvevik.fuse.components.Component;
import net.zenvevik.fuse.components.Initializer;
import net.zenvevik.fuse.components.InitializerProvider;
import net.zenvevik.fuse.viewmodel.ViewModel;
import net.zenvevik.fuse.viewmodel.ViewModelControl;
import net.zenvevik.fuse.viewmodel.ViewModelRegistry;

public class ViewModelProvider implements InitializerProvider {

    protected final Application application;
    protected final ViewModelRegistry viewModelRegistry;

    public ViewModelProvider(Application application, ViewModelRegistry viewModelRegistry) {
        this.application = application;
        this.viewModelRegistry = viewModelRegistry;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Initializer getComponentInitializer(Component component) {
        if (component instanceof ViewModelControl<?>) {
            // The lookup is keyed by the component class; a null result leaves the component
            // without an initializer.
            ViewModel viewModel = viewModelRegistry.resolve((Class) component.getClass());
            if (viewModel != null) {
                if (viewModel instanceof ComponentViewModel) {
                    ComponentViewModel componentViewModel = (ComponentViewModel) viewModel;
                    // This runs when the container first asks for this component id's
                    // initializers; later applies reuse the cached initializer and the same view
                    // model.
                    componentViewModel.performCreate(application);
                }
                return new ViewModelInitializer(viewModel);
            }
        }
        return null;
    }

    public static class ViewModelInitializer implements Initializer {

        protected final ViewModel viewModel;

        public ViewModelInitializer(ViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onApply(Component component) {
            // The cast holds because this initializer is only built for components that passed the
            // view model control check.
            ViewModelControl<ViewModel> viewModelControl = (ViewModelControl<ViewModel>) component;
            viewModelControl.setViewModel(viewModel);
            if (viewModel instanceof ComponentViewModel) {
                ComponentViewModel componentViewModel = (ComponentViewModel) viewModel;
                componentViewModel.onAttach(component);
            }
        }

        @Override
        public void onRelease(Component component) {
            if (viewModel instanceof ComponentViewModel) {
                ComponentViewModel componentViewModel = (ComponentViewModel) viewModel;
                componentViewModel.onDetach(component);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onDestroy(Component component) {
            // The field is cleared before the destroy hook runs, so the component no longer holds
            // a destroyed view model.
            ViewModelControl<ViewModel> viewModelControl = (ViewModelControl<ViewModel>) component;
            viewModelControl.setViewModel(null);
            if (viewModel instanceof ComponentViewModel) {
                ComponentViewModel componentViewModel = (ComponentViewModel) viewModel;
                componentViewModel.performDestroy();
            }
        }

    }
}
