/*
 * Sets an activity's content view through data binding, sets its host and viewModel variables, and
 * passes view model property changes to a subclass hook. onCreate runs the superclass first, then
 * registers the callback if the view model is Observable, then calls onBindView. onDestroy removes
 * the callback before the superclass runs. The activity also acts as its own Observable through a
 * separate PropertyChangeRegistry.
 */
package net.zenvevik.fuse.databinding;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.fuse.ComponentViewModel;
import net.zenvevik.fuse.ViewModelActivity;

public abstract class BindingActivity<T extends ViewDataBinding, VM extends ComponentViewModel>
        extends ViewModelActivity<VM> implements NotifyPropertyChange {

    private PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();
    protected T binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the fragment and controller, the callback is registered before binding here, so
        // changes fired while onBindView runs do reach onViewModelPropertyChanged.
        if (viewModel instanceof Observable) {
            ((Observable) viewModel).addOnPropertyChangedCallback(viewModelPropertyChangeCallback);
        }
        binding = onBindView();
    }

    private Observable.OnPropertyChangedCallback viewModelPropertyChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (sender == viewModel) {
                onViewModelPropertyChanged(propertyId);
            }
        }
    };

    protected void onViewModelPropertyChanged(int propertyId) {
    }

    protected T onBindView() {
        // Inflates onSelectLayout() and installs it as the activity's content view in one step.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, onSelectLayout());
        binding.setVariable(BR.host, this);
        binding.setVariable(BR.viewModel, viewModel);
        return (T) binding;
    }

    @Override
    protected void onDestroy() {
        // The removal comes before super.onDestroy and matches the registration in onCreate.
        if (viewModel instanceof Observable) {
            ((Observable) viewModel).removeOnPropertyChangedCallback(viewModelPropertyChangeCallback);
        }
        super.onDestroy();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        propertyChangeRegistry.remove(callback);
    }

    @Override
    public void notifyPropertyChanged(int fieldId) {
        // The activity is the sender, and only callbacks added through this class's add method are
        // notified.
        propertyChangeRegistry.notifyChange(this, fieldId);
    }

    @LayoutRes
    protected abstract int onSelectLayout();
}
