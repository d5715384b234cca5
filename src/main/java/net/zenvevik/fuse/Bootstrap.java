/*
 * Collects startup configuration through chained calls and turns it into the single base
 * initializer on install(). Initializer providers and bound view model instances build up in two
 * builders. The view model factory is set by whichever of viewModelFactory, modules or injector
 * was called last. install() must come last and can succeed only once, because Fuse.init throws
 * when a base initializer is already set.
 */
package net.zenvevik.fuse;

import android.app.Application;

import net.zenvevik.fuse.components.InitializerContainer;
import net.zenvevik.fuse.components.InitializerProvider;
import net.zenvevik.fuse.util.AndroidModule;
import net.zenvevik.fuse.viewmodel.ViewModel;
import net.zenvevik.fuse.viewmodel.ViewModelFactory;
import net.zenvevik.fuse.viewmodel.ViewModelRegistry;
import net.zenvevik.photon.Injector;

public class Bootstrap {

    private final Application application;
    private final InitializerContainer.Builder initializerContainerBuilder;
    private final ViewModelRegistry.Builder viewModelRegistryBuilder;
    /**
     * Stays null until configured, and install() then falls back to an injector that holds only
     * the Android module.
     */
    private ViewModelFactory viewModelFactory;

    Bootstrap(Application application) {
        this.application = application;
        this.initializerContainerBuilder = new InitializerContainer.Builder();
        this.viewModelRegistryBuilder = new ViewModelRegistry.Builder();
    }

    public Bootstrap registerInitializerProvider(InitializerProvider provider) {
        initializerContainerBuilder.registerProvider(provider);
        return this;
    }

    public <VM extends ViewModel> Bootstrap bindViewModel(Class<VM> type, VM instance) {
        viewModelRegistryBuilder.bindInstance(type, instance);
        return this;
    }

    public Bootstrap viewModelFactory(ViewModelFactory factory) {
        viewModelFactory = factory;
        return this;
    }

    /**
     * The Android module always goes first, so modules(a, b) builds the array [AndroidModule, a,
     * b].
     */
    public Bootstrap modules(Object... modules) {
        Object[] allModules = new Object[modules.length + 1];
        allModules[0] = new AndroidModule(application);
        System.arraycopy(modules, 0, allModules, 1, modules.length);
        return injector(Injector.with(allModules));
    }

    public Bootstrap injector(Injector injector) {
        viewModelFactory = new InjectorViewModelFactory(injector);
        return this;
    }

    public void install() {
        if (viewModelFactory == null) {
            viewModelFactory = new InjectorViewModelFactory(
                    Injector.with(new AndroidModule(application)));
        }

        viewModelRegistryBuilder.factory(viewModelFactory);

        // The view model provider is registered after every provider supplied by the caller, so
        // its initializer comes last in each component's list.
        initializerContainerBuilder.registerProvider(new ViewModelProvider(application,
                viewModelRegistryBuilder.build()));

        Fuse.init(initializerContainerBuilder.build());
    }
}
