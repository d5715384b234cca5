/*
 * Inflates a fragment layout from onSelectLayout, binds it with data binding, sets host and
 * viewModel, and passes view model property changes to a subclass hook. onCreateView is final, so
 * the order of binding first and registering second is fixed. onDestroyView removes the callback,
 * so each view lifetime holds one registration. The fragment is also Observable itself through its
 * own registry, which notifyPropertyChanged uses.
 */
package net.zenvevik.fuse.databinding;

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
import net.zenvevik.fuse.ViewModelFragment;

public abstract class BindingFragment<T extends ViewDataBinding, VM extends ComponentViewModel>
        extends ViewModelFragment<VM> implements NotifyPropertyChange {

    private PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();
    protected T binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to container here; the returned view is added by the fragment
        // machinery.
        View view = inflater.inflate(onSelectLayout(), container, false);
        binding = onBindView(view);
        // Registered after binding, so changes fired during onBindView do not reach the hook.
        if (viewModel instanceof Observable) {
            ((Observable) viewModel).addOnPropertyChangedCallback(viewModelPropertyChangeCallback);
        }
        return view;
    }

    private Observable.OnPropertyChangedCallback viewModelPropertyChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Filters out any Observable other than the current viewModel.
            if (sender == viewModel) {
                onViewModelPropertyChanged(propertyId);
            }
        }
    };

    protected void onViewModelPropertyChanged(int propertyId) {
    }

    /**
     * The unchecked cast assumes the layout's generated binding type matches T.
     */
    protected T onBindView(View view) {
        ViewDataBinding binding = DataBindingUtil.bind(view);
        binding.setVariable(BR.host, this);
        binding.setVariable(BR.viewModel, viewModel);
        return (T) binding;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so the view model stops reaching this
        // fragment between views.
        if (viewModel instanceof Observable) {
            ((Observable) viewModel).removeOnPropertyChangedCallback(viewModelPropertyChangeCallback);
        }
        super.onDestroyView();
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
    public void notifyPropertyChanged(int propertyId) {
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @LayoutRes
    protected abstract int onSelectLayout();
}
