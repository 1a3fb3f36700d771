package com.fenletor.android.mezzo.db.util

import android.content.ContentValues
import android.database.Cursor
import com.google.gson.Gson
import java.lang.reflect.Type
import nl.qbusict.cupboard.convert.EntityConverter
import nl.qbusict.cupboard.convert.FieldConverter

/**
 * Handles conversion of values of the given {@link Type} to and from JSON database fields
 */
class TypeGsonFieldConverter<T>(
        val gson: Gson,
        val type: Type
) : FieldConverter<T> {
    /**
     * The column must hold JSON for type. A NULL column makes fromJson return null.
     */
    override fun fromCursorValue(cursor: Cursor, columnIndex: Int): T {
        return gson.fromJson(cursor.getString(columnIndex), type)
    }

    override fun toContentValue(value: T, key: String, values: ContentValues) {
        // The value is stored as JSON text produced by this gson for the declared type, so a list's
        // elements go through that type's adapters; reading it needs a Gson with the same adapters.
        values.put(key, gson.toJson(value, type))
    }

    override fun getColumnType(): EntityConverter.ColumnType = EntityConverter.ColumnType.TEXT
}
