/*
 * Wraps a value property so that delegated reads and writes lock on this wrapper, while the
 * subject and observable pass through to the wrapped instance.
 */
package com.fenletor.android.mezzo.utils.rx.general.rxProperties

import kotlin.reflect.KProperty

class AsyncValueProperty<R, T : Any>(private val innerValueProperty: ValueProperty<R, T>) :
    ValueProperty<R, T> by innerValueProperty {
    override var value: T
        get() = synchronized(this) {
            innerValueProperty.value
        }
        set(value) {
            innerValueProperty.value = value
        }


    override fun getValue(thisRef: R, property: KProperty<*>): T {
        return value
    }

    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        // Whatever the inner setValue does, including any emission, runs while this lock is held.
        synchronized(this) {
            innerValueProperty.setValue(thisRef, property, value)
        }
    }
}
