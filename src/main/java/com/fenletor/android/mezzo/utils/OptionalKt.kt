@file:JvmName("OptionalKt")

package com.fenletor.android.mezzo.utils

/**
 * Creates an instance of the [Optional] class that contains the given value.
 *
 * @return An instance of the [Optional] class that wraps a value.
 */
fun <T> T.asOptional(): Optional<T> = Optional(this)
@JvmName("asOptionalOf")
fun <T> asOptional(value: T?): Optional<T> = Optional(value)
