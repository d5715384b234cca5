/*
 * Adds scoping to the view model provider: a component annotated with BindViewModel gets the named
 * view model resolved, created against the application and recorded under its component id.
 * Components implementing ViewModelControl then search their parent chain for a recorded view
 * model of exactly the type their mapping expects and share that instance instead of getting their
 * own. Shared instances come through an initializer that skips destroy, while the owner's wrapper
 * removes the record and destroys the view model. All other components fall back to the superclass
 * initializer.
 */
package net.zenvevik.fuse.extra.scope;

import android.app.Application;

import java.util.HashMap;

import net.zenvevik.fuse.ComponentViewModel;
import net.zenvevik.fuse.ViewModelProvider;
import net.zenvevik.fuse.components.Component;
import net.zenvevik.fuse.components.Initializer;
import net.zenvevik.fuse.viewmodel.ViewModel;
import net.zenvevik.fuse.viewmodel.ViewModelControl;
import net.zenvevik.fuse.viewmodel.ViewModelRegistry;

public class ScopedViewModelProvider extends ViewModelProvider {

	/**
	 * Keyed by the owner's component id; an entry lives from getComponentInitializer until that
	 * owner's onDestroy, and a repeated id overwrites the earlier entry.
	 */
	private final HashMap<String, ViewModel> boundViewModels = new HashMap<>();

	public ScopedViewModelProvider(Application application, ViewModelRegistry viewModelRegistry) {
		super(application, viewModelRegistry);
	}

	@Override
	public Initializer getComponentInitializer(Component component) {
		if (component != null && component.getClass().isAnnotationPresent(BindViewModel.class)) {
			BindViewModel annotation = component.getClass().getAnnotation(BindViewModel.class);
			ViewModel vm = viewModelRegistry.resolveViewModel(annotation.value());
			if (vm == null) {
				// Fails fast when the registry neither holds an instance nor creates one for the
				// annotated type.
				throw new IllegalStateException("Bound view model cannot be null in: " + component.getClass().getName());
			}
			if (vm instanceof ComponentViewModel) {
				((ComponentViewModel) vm).performCreate(application);
			}
			// Recorded before any child asks, so children initialized later can find it by walking
			// up to this component.
			boundViewModels.put(component.getComponentId(), vm);
			Initializer initializer;
			if (component instanceof ViewModelControl) {
				// The mapped type may be null when the control declares none, and null never
				// equals the view model's class.
				Class type = viewModelRegistry.getMapping().getViewModelType((Class) component.getClass());
				// The component shares the bound view model when it expects the same type
				initializer = vm.getClass().equals(type)
						? new SharedViewModelInitializer(vm)
						: super.getComponentInitializer(component);
			} else {
				initializer = super.getComponentInitializer(component);
			}
			// Wrapped in every branch so the bound view model is released when this component is
			// destroyed.
			return new BoundViewModelInitializerWrapper(initializer);
		} else if (component instanceof ViewModelControl) {
			Class type = viewModelRegistry.getMapping().getViewModelType((Class) component.getClass());
			Component parent = component.getParentComponent();
			// Nearest ancestor first; the first recorded view model whose class equals the
			// expected type exactly wins, so a subclass does not match. Example: parent bound to
			// type T, child expecting T shares the parent's instance.
			while (parent != null) {
				if (boundViewModels.containsKey(parent.getComponentId())) {
					ViewModel vm = boundViewModels.get(parent.getComponentId());
					if (vm.getClass().equals(type)) {
						return new SharedViewModelInitializer(vm);
					}
				}
				parent = parent.getParentComponent();
			}
			// No matching ancestor, so the child gets its own view model from the superclass.
			return super.getComponentInitializer(component);
		}
		return super.getComponentInitializer(component);
	}

	/**
	 * Differs from its superclass only by an empty onDestroy, so a component that borrows a view
	 * model never tears it down.
	 */
	private static class SharedViewModelInitializer extends ViewModelInitializer {

		SharedViewModelInitializer(ViewModel viewModel) {
			super(viewModel);
		}

		@Override
		public void onDestroy(Component component) {
		}
	}

	private class BoundViewModelInitializerWrapper extends InitializerWrapper {

		BoundViewModelInitializerWrapper(Initializer wrapped) {
			super(wrapped);
		}

		@Override
		public void onDestroy(Component component) {
			// The inner destroy runs first; remove returns null for an unrecorded id, and the
			// instanceof check then skips destruction.
			super.onDestroy(component);
			ViewModel vm = boundViewModels.remove(component.getComponentId());
			if (vm instanceof ComponentViewModel) {
				((ComponentViewModel) vm).performDestroy();
			}
		}
	}
}
