package net.zenvevik.fuse.viewmodel;

/**
 * Interface implemented by the components containing the view model.
 *
 * @param <VM> Type of the view model this component contains.
 * @see ViewModelMapping
 */
public interface ViewModelControl<VM extends ViewModel> {
    /**
     * When no ViewModelWiring is present, DefaultViewModelTypeResolver reads VM from the
     * implementing class's type arguments.
     */
    void setViewModel(VM viewModel);

    VM getViewModel();
}
