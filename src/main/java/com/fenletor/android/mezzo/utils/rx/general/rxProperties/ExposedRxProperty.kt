/*
 * Property delegate that forwards reads and writes to a value property and lets callers subscribe
 * any number of times, each call returning its own Disposable.
 */
package com.fenletor.android.mezzo.utils.rx.general.rxProperties

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ExposedRxProperty<T : Any>(private val valueProperty: ValueProperty<Any?, T>) :
    ReadWriteProperty<Any?, T> {
    /**
     * The default builder ignores its argument and returns the same observable. onChange gets each
     * item together with the value read when it is delivered, which with BaseValueProperty is the
     * value just written.
     */
    fun subscribe(
        builderFunction: (Observable<T>) -> Observable<T> = { valueProperty.observable },
        onChange: (T, T) -> Unit
    ): Disposable {
        return builderFunction(valueProperty.observable).subscribeBy(
            onError = {
                throw it
            },
            onNext = {
                onChange(it, valueProperty.value)
            }
        )
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return valueProperty.getValue(thisRef, property)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        valueProperty.setValue(thisRef, property, value)
    }
}
