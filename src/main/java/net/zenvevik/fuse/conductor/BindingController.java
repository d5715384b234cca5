/*
 * Inflates a layout chosen by the subclass, binds it with data binding, sets the host and
 * viewModel variables, and passes view model property changes to a subclass hook. The final
 * inflateView calls onSelectLayout, then onBindView, then registers the callback if the view model
 * is Observable. onDestroyView removes that callback before the superclass tears the view down.
 * The controller is also Observable itself, through its own PropertyChangeRegistry, which is
 * separate from the view model's listeners.
 */
package net.zenvevik.fuse.conductor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.fuse.ComponentViewModel;
import net.zenvevik.fuse.databinding.NotifyPropertyChange;

public abstract class BindingController<T extends ViewDataBinding, VM extends ComponentViewModel>
        extends ViewModelController<VM> implements NotifyPropertyChange {

    private PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();
    protected T binding;

    public BindingController() {
    }

    public BindingController(Bundle args) {
        super(args);
    }

    @Override
    protected final View inflateView(LayoutInflater inflater, ViewGroup container) {
        // Passing false returns the inflated root without attaching it to container; the caller
        // places it.
        View view = inflater.inflate(onSelectLayout(), container, false);
        binding = onBindView(view);
        // The callback is registered only after binding, so changes fired while onBindView runs do
        // not reach onViewModelPropertyChanged.
        if (viewModel instanceof Observable) {
            ((Observable) viewModel).addOnPropertyChangedCallback(viewModelPropertyChangeCallback);
        }
        return view;
    }

    private Observable.OnPropertyChangedCallback viewModelPropertyChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Only the current viewModel instance triggers the hook; any other sender is ignored.
            if (sender == viewModel) {
                onViewModelPropertyChanged(propertyId);
            }
        }
    };

    protected void onViewModelPropertyChanged(int propertyId) {
    }

    /**
     * Subclasses may override this; the cast to T is unchecked, so the layout's generated binding
     * type has to match T.
     */
    protected T onBindView(View view) {
        ViewDataBinding binding = DataBindingUtil.bind(view);
        binding.setVariable(net.zenvevik.fuse.databinding.BR.host, this);
        binding.setVariable(net.zenvevik.fuse.databinding.BR.viewModel, viewModel);
        return (T) binding;
    }

    @Override
    protected void onDestroyView(View view) {
        // Pairs with the add in inflateView, so each view creation adds the callback and each view
        // destruction removes it.
        if (viewModel instanceof Observable) {
            ((Observable) viewModel).removeOnPropertyChangedCallback(viewModelPropertyChangeCallback);
        }
        super.onDestroyView(view);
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
        // The controller is the sender, and only callbacks added to this controller hear it, not
        // the view model's.
        propertyChangeRegistry.notifyChange(this, fieldId);
    }

    @LayoutRes
    protected abstract int onSelectLayout();
}
