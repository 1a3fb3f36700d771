/*
 * Subscribes once, when constructed, to the builder-shaped observable of a value property and
 * passes each item plus the current value to onChange; reads and writes delegate to that property.
 */
package com.fenletor.android.mezzo.utils.rx.general.rxProperties

import com.fenletor.android.mezzo.utils.rx.general.disposableManager.DisposableManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class EnclosedRxProperty<T : Any>(
    valueProperty: ValueProperty<Any?, T>,
    builderFunction: (Observable<T>) -> Observable<T>,
    onChange: (T, T) -> Unit
) : ReadWriteProperty<Any?, T> by valueProperty {
    /**
     * With a BaseValueProperty, emitted items are previous values, so writing 3 over 1 calls
     * onChange(1, 3) unless the builder changes the items.
     */
    val disposable: Disposable = builderFunction(valueProperty.observable).subscribeBy(
        onError = {
            throw it
        },
        onNext = {
            onChange(it, valueProperty.value)
        }
    )

    operator fun provideDelegate(
        thisRef: Any?,
        prop: KProperty<*>
    ): EnclosedRxProperty<T> {
        if (thisRef is DisposableManager) {
            disposable.addTo(thisRef.compositeDisposable)
        }
        return this
    }
}
