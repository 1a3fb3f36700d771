package com.fenletor.android.mezzo.utils.bundle

/**
 * Turns a push data value of [fromClass] into a field value of [toClass]; PushDataDeserializer
 * picks the converter whose classes match the value and the field.
 */
abstract class Converter<F, T>(val fromClass: Class<F>, val toClass: Class<T>) {
    abstract fun convert(value: F): T
}
