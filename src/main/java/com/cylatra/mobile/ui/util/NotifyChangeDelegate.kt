package com.cylatra.mobile.ui.util

import net.zenvevik.fuse.databinding.NotifyPropertyChange
import kotlin.reflect.KProperty

/**
 * Holds a property's value and notifies the given binding ids on its owner when it changes.
 */
class NotifyChangeDelegate<T>(private var value: T, private val ids: IntArray) {

    operator fun getValue(thisRef: NotifyPropertyChange, property: KProperty<*>): T = value

    operator fun setValue(thisRef: NotifyPropertyChange, property: KProperty<*>, value: T) {
        if (this.value != value) {
            this.value = value
            ids.forEach { thisRef.notifyPropertyChanged(it) }
        }
    }
}
