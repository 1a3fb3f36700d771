/*
 * Creates an exposed property without locking whose subscribers never receive the initial value.
 */
@file:JvmName("ExposedRxPropertyKt")

package com.fenletor.android.mezzo.utils.rx.general.rxProperties

fun <T : Any> calmProperty(initialValue: T): ExposedRxProperty<T> =
    ExposedRxProperty(BaseValueProperty(initialValue, CalmProperty()))
