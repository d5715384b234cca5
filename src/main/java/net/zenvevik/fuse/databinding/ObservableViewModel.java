package net.zenvevik.fuse.databinding;

import androidx.databinding.BaseObservable;

/**
 * Observable item view model without a component lifecycle.
 */
public class ObservableViewModel extends BaseObservable implements NotifyPropertyChange {
}
