/*
 * Fragment base that holds the view model given by the view model initializer; the field is set on
 * apply and reset to null when the component is destroyed.
 */
package net.zenvevik.fuse;

import net.zenvevik.fuse.components.FragmentComponent;
import net.zenvevik.fuse.viewmodel.ViewModelControl;

public abstract class ViewModelFragment<VM extends ComponentViewModel> extends FragmentComponent
        implements ViewModelControl<VM> {

    protected VM viewModel;

    @Override
    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

}
