/*
 * Builds a Gson TypeAdapter for an enum that carries a numeric unique code. Writing emits that
 * code as a JSON number, and reading takes an int and resolves it through fromCode.
 */
package com.fenletor.android.mezzo.utils

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum
import com.fenletor.android.mezzo.utils.interfaces.fromCode

inline fun <reified E> getUniqueCodeEnumTypeAdapter(defaultValue: E? = null): TypeAdapter<*> where E : Enum<E>, E: UniqueCodeEnum {
    return object : TypeAdapter<E>() {
        override fun write(writer: JsonWriter, enum: E) {
            writer.value(enum.uniqueCode)
        }

        override fun read(reader: JsonReader): E {
            return if (defaultValue !== null) {
                fromCode(enumValues<E>(), reader.nextInt(), defaultValue)
            } else {
                val code = reader.nextInt()
                // With no default value, a code that fromCode cannot match throws
                // IllegalStateException naming the code.
                fromCode(enumValues<E>(), code) ?: error("Could not parse code = $code")
            }
        }
    }
}
