package com.fenletor.android.mezzo.db.util

import android.content.ContentValues
import android.database.Cursor
import java.lang.reflect.Type
import nl.qbusict.cupboard.Cupboard
import nl.qbusict.cupboard.convert.EntityConverter
import nl.qbusict.cupboard.convert.FieldConverter
import nl.qbusict.cupboard.convert.FieldConverterFactory

/**
 * Factory class for creating an {@link Enum}-Converter with a default value that will be used as fallback if the retrieving
 * of the value failed.
 */
class EnumFieldConverterWithDefaultValueFactory<E : Enum<E>>(private val defaultValue: E, private val enumClass: Class<E>) : FieldConverterFactory {

    /**
     * Every field this factory is registered for gets the same default, whatever type is passed.
     */
    override fun create(cupboard: Cupboard, type: Type): FieldConverter<E> {
        return EnumConverterWithDefaultValue(defaultValue, enumClass)
    }

    /**
     * Handles {@link Enum<E>} conversion to and from database fields
     */
    private class EnumConverterWithDefaultValue<E : Enum<E>>(private val defaultValue: E, private val enumClass: Class<E>) : FieldConverter<E> {

        /**
         * A NULL column or a string that names no constant, such as a renamed one, yields
         * defaultValue instead of an exception.
         */
        override fun fromCursorValue(cursor: Cursor, columnIndex: Int): E {
            (cursor.getString(columnIndex) ?: return defaultValue)
                    .let {
                        try {
                            return (java.lang.Enum.valueOf(enumClass, it) ?: defaultValue)
                        } catch (e: IllegalArgumentException) {
                            return defaultValue
                        }
                    }
        }

        override fun toContentValue(value: E, key: String, values: ContentValues) {
            // Reading back uses valueOf, which matches names only, so this round trip relies on
            // toString() returning the constant's name.
            values.put(key, value.toString())
        }

        override fun getColumnType(): EntityConverter.ColumnType = EntityConverter.ColumnType.TEXT

    }

}
