package com.fenletor.android.mezzo.utils.rx.general.rxProperties

import io.reactivex.rxjava3.subjects.Subject
import kotlin.reflect.KProperty

/**
 * The subject comes from the given RxProperty. Only setValue emits; assigning value directly emits
 * nothing.
 */
class BaseValueProperty<R, T : Any>(initialValue: T, rxProperty: RxProperty<T>) :
    ValueProperty<R, T>, RxProperty<T> {
    override val subject: Subject<T> = rxProperty.subject

    override var value: T = initialValue

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        return value
    }

    // Emits the previous value; subscribers read the new one from the property itself.
    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        val old = this.value
        this.value = value
        subject.onNext(old)
    }
}
