/*
 * Instantiates view models by reflection, so each class needs a no-argument constructor.
 */
package net.zenvevik.fuse.viewmodel;

/**
 * Creates view models through their no-argument constructor.
 */
public class DefaultViewModelFactory implements ViewModelFactory {

    @Override
    public ViewModel createViewModel(Class<? extends ViewModel> viewModel) {
        try {
            return viewModel.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes an unchecked exception that names the class,
            // including a missing or inaccessible constructor or a throwing one.
            throw new RuntimeException("Cannot create " + viewModel.getName(), e);
        }
    }
}
