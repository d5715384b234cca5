/*
 * Keeps a registry of property-change callbacks so data binding can observe this component view
 * model. notifyPropertyChanged sends the given field id to every registered callback.
 */
package net.zenvevik.fuse.databinding;

import androidx.databinding.PropertyChangeRegistry;

import net.zenvevik.fuse.ComponentViewModel;

/**
 * Component view model that bound views can observe.
 */
public class BindingViewModel extends ComponentViewModel implements NotifyPropertyChange {

    private final PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyChangeRegistry.remove(callback);
    }

    @Override
    public void notifyPropertyChanged(int fieldId) {
        // The registry passes this view model as the sender, together with the field id.
        propertyChangeRegistry.notifyChange(this, fieldId);
    }
}
