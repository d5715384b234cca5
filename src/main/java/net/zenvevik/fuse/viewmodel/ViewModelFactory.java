package net.zenvevik.fuse.viewmodel;

/**
 * Factory for creating view models described in {@link ViewModelRegistry}.
 *
 * @see DefaultViewModelFactory
 */
public interface ViewModelFactory {

	/**
	 * Creates a view model instance.
	 *
	 * @param viewModel View model class to instantiate
	 * @return Returns created view model
	 */
	ViewModel createViewModel(Class<? extends ViewModel> viewModel);
}
