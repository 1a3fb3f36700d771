/*
 * Builds an object of a given class from a string-keyed map. Each public field is set from the
 * entry named by its DeserializedName annotation, or by the field name if there is none. Each
 * value goes through the first registered converter from String to the field's type. With no such
 * converter, only a String field gets the raw value, and other fields keep their defaults. A
 * required key that is missing from the map is logged and raises RuntimeException.
 */
package com.fenletor.android.mezzo.utils.bundle

import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.bundle.converters.StringToBooleanConverter
import com.fenletor.android.mezzo.utils.bundle.converters.StringToDateConverter
import com.fenletor.android.mezzo.utils.bundle.converters.StringToIntConverter
import com.fenletor.android.mezzo.utils.bundle.converters.StringToPrimitiveIntConverter
import java.lang.reflect.Field

/**
 * Кидает [RuntimeException]
 */
class PushDataDeserializer : ILoggable {

    /**
     * Searched in insertion order, so a converter added later is never used for a type pair that
     * an earlier converter already handles.
     */
    private val converters: MutableList<Converter<String, *>> = mutableListOf()

    init {
        converters.add(StringToIntConverter())
        converters.add(StringToPrimitiveIntConverter())
        converters.add(StringToBooleanConverter())
        converters.add(StringToDateConverter())
    }

    fun addConverter(converter: Converter<String, *>) {
        converters.add(converter)
    }

    fun addConverters(converters: List<Converter<String, *>>) {
        this.converters.addAll(converters)
    }

    fun <T> extract(data: Map<String, String>, tClass: Class<T>): T {
        val dataClass: T = try {
            // Needs an accessible no-argument constructor.
            tClass.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Unable to instantiate class: ${e.message}")
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Unable to instantiate class: ${e.message}")
        }

        // Class.fields lists only public fields, including inherited ones, so non-public fields
        // are never filled.
        tClass.fields.forEach { field ->
            val deserializedName: DeserializedName? = field.getAnnotation(
                DeserializedName::class.java
            )
            val optional: Optional? = field.getAnnotation(Optional::class.java)
            val pushDataKey = deserializedName?.value ?: field.name

            val value = data[pushDataKey]
            if (value != null) {
                tryToSetField(dataClass, field, value)
            } else {
                // A field marked Optional keeps its constructor value when its key is absent.
                if (optional == null) {
                    val message = "No key ($pushDataKey) in push data"
                    log(message)
                    throw RuntimeException(message)
                }
            }
        }

        return dataClass
    }

    private fun <T> tryToSetField(
        dataClassInstance: T,
        field: Field,
        value: String
    ) {
        field.type?.let { type ->
            log("Field: ${field.name}, Type:${type.name}, Value class: ${value.javaClass.name}")
            converters.find {
                it.fromClass == value.javaClass && it.toClass == type
            }?.also {
                field.set(dataClassInstance, it.convert(value))
            } ?: run {
                // The value is always a String here, so only String fields can take it
                // unconverted.
                if (type == value.javaClass)
                    field.set(dataClassInstance, value)
            }
        }
    }
}
