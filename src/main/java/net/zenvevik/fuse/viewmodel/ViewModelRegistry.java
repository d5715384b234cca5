package net.zenvevik.fuse.viewmodel;

import java.util.HashMap;
import java.util.Map;

/**
 * Class holding the view models configuration.
 *
 * Use {@link Builder} to create an instance of the registry:
 *
 * <pre>{@code
 * ViewModelRegistry viewModelRegistry = new ViewModelRegistry.Builder()
 *          .factory(factory)
 *          .mapping(mapping)
 *          .bindInstance(SharedViewModel.class, new SharedViewModel())
 *          .build();
 * }</pre>
 */
public class ViewModelRegistry {

	private final ViewModelMapping mapping;
	private final ViewModelFactory factory;
	/**
	 * Bound instances are returned as they are on every resolve, so each one is shared by all
	 * callers.
	 */
	private final Map<Class<? extends ViewModel>, ViewModel> viewModelInstances;

	private ViewModelRegistry(Map<Class<? extends ViewModel>, ViewModel> viewModelInstances,
							  ViewModelMapping mapping, ViewModelFactory factory) {
		this.viewModelInstances = viewModelInstances;
		this.mapping = mapping;
		this.factory = factory;
	}

	/**
	 * Resolves a view model instance for a specific view model control class.
	 *
	 * @param controlClass View model control class
	 * @return Returns resolved view model
	 */
	public ViewModel resolve(Class<? extends ViewModelControl> controlClass) {
		// Returns null when the mapping yields no type for the control class.
		return resolveViewModel(mapping.getViewModelType(controlClass));
	}

	/**
	 * Resolves a view model for specific type
	 *
	 * @param viewModelType Type of the view model
	 * @return Returns instance of the requested view model
	 */
	public ViewModel resolveViewModel(Class<? extends ViewModel> viewModelType) {
		if (viewModelType == null) return null;
		// Uses containsKey, so a type bound to null resolves to null instead of reaching the
		// factory.
		if (viewModelInstances.containsKey(viewModelType)) {
			return viewModelInstances.get(viewModelType);
		} else {
			// Unbound types go to the factory on every call. The registry does not keep the
			// result.
			return factory.createViewModel(viewModelType);
		}
	}

	public ViewModelMapping getMapping() {
		return mapping;
	}

	public static class Builder {
		private ViewModelMapping mapping;
		private ViewModelFactory factory;
		private final Map<Class<? extends ViewModel>, ViewModel> viewModelInstances = new HashMap<>();

		public Builder mapping(ViewModelMapping mapping) {
			this.mapping = mapping;
			return this;
		}

		public Builder factory(ViewModelFactory factory) {
			this.factory = factory;
			return this;
		}

		public <VM extends ViewModel> Builder bindInstance(Class<VM> type, VM viewModel) {
			// Binding the same type twice keeps only the last instance.
			viewModelInstances.put(type, viewModel);
			return this;
		}

		public ViewModelRegistry build() {
			// A missing factory or mapping falls back to the defaults.
			ViewModelFactory factory = this.factory != null
					? this.factory : new DefaultViewModelFactory();
			ViewModelMapping mapping = this.mapping != null
					? this.mapping : new DefaultViewModelTypeResolver();
			// Copies the map so that later bindInstance calls on this builder do not change a
			// registry that is already built.
			HashMap<Class<? extends ViewModel>, ViewModel> instances = new HashMap<>(viewModelInstances);
			return new ViewModelRegistry(instances, mapping, factory);
		}
	}
}
