/*
 * Adapts an injector to the view model factory interface by asking the injector for an instance of
 * each requested view model class.
 */
package net.zenvevik.fuse;

import net.zenvevik.fuse.viewmodel.ViewModel;
import net.zenvevik.fuse.viewmodel.ViewModelFactory;
import net.zenvevik.photon.Injector;

public class InjectorViewModelFactory implements ViewModelFactory {

    private final Injector injector;

    public InjectorViewModelFactory(Injector injector) {
        this.injector = injector;
    }

    @Override
    public ViewModel createViewModel(Class<? extends ViewModel> type) {
        return injector.instance(type);
    }
}
