/*
 * Extends Observable so that implementers can announce a change to one field id.
 */
package net.zenvevik.fuse.databinding;

import androidx.databinding.Observable;

public interface NotifyPropertyChange extends Observable {

    void notifyPropertyChanged(int fieldId);
}
