package net.zenvevik.fuse.viewmodel;

/**
 * Mapping between view model controllers and their view models.
 * It is used by {@link ViewModelRegistry} to resolve the view model type for the
 * view model control class.
 *
 * @see DefaultViewModelTypeResolver
 */
public interface ViewModelMapping {

	/**
	 * Returns the class of the view model for specific ViewModelControl class.
	 *
	 * @param controlClass ViewModelControl subclass
	 * @return Returns view model type. It may be nullable if control does not use view model.
	 */
	Class<? extends ViewModel> getViewModelType(Class<? extends ViewModelControl> controlClass);
}
