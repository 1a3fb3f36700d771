package com.fenletor.android.mezzo.utils

/**
 * A value counts as present only when it is non-null, so wrapping null gives an empty Optional.
 */
class Optional<out T>(val value: T?) {

    val isPresent: Boolean
        get() = value != null

    val isNotPresent: Boolean
        get() = value == null

    /**
     * Value with non-nullable type.
     * This property should be called only if you sure what this value is exist.
     */
    val strongValue: T
        get() = value ?: throw IllegalStateException("Value is null. Call `strongValue` only if you sure what value is exist")
}
