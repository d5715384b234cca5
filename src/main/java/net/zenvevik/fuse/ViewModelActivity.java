/*
 * Activity base that holds the view model given by the view model initializer, which sets it on
 * apply and clears it to null on destroy.
 */
package net.zenvevik.fuse;

import net.zenvevik.fuse.components.ActivityComponent;
import net.zenvevik.fuse.viewmodel.ViewModelControl;

public abstract class ViewModelActivity<VM extends ComponentViewModel> extends ActivityComponent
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
