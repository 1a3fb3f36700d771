/*
 * Joins delegate access, a settable value and a subject in one type.
 */
package com.fenletor.android.mezzo.utils.rx.general.rxProperties

import kotlin.properties.ReadWriteProperty

interface ValueProperty<R, T> : ReadWriteProperty<R, T>, RxProperty<T> {
    var value: T
}
