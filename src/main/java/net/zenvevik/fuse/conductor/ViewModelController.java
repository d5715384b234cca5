package net.zenvevik.fuse.conductor;

import android.os.Bundle;

import net.zenvevik.fuse.ComponentViewModel;
import net.zenvevik.fuse.viewmodel.ViewModelControl;

/**
 * Controller holding a view model set by ViewModelInitializer. The field is null before apply and
 * after destroy.
 */
public abstract class ViewModelController<VM extends ComponentViewModel> extends ControllerComponent
        implements ViewModelControl<VM> {

    protected VM viewModel;

    public ViewModelController() {
    }

    public ViewModelController(Bundle args) {
        super(args);
    }

    @Override
    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
}
