/*
 * Builds an enclosed property over a locked value backed by a publish subject; onChange never sees
 * the initial value, only the later writes that the builder lets through.
 */
@file:JvmName("EnclosedRxPropertyKt")

package com.fenletor.android.mezzo.utils.rx.general.rxProperties

import io.reactivex.rxjava3.core.Observable

fun <T : Any> asyncCalmProperty(
    initialValue: T,
    builderFunction: (Observable<T>) -> Observable<T> = { it },
    onChange: (T, T) -> Unit
): EnclosedRxProperty<T> {
    return EnclosedRxProperty(
        AsyncValueProperty(BaseValueProperty(initialValue, CalmProperty())),
        builderFunction,
        onChange
    )
}
