/*
 * Gives a Gson adapter that writes LocalDateTime as text in one fixed pattern and parses it back
 * with that same pattern.
 */
package com.fenletor.android.mezzo.db.util

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

fun getLocalDateTimeTypeAdapter(): TypeAdapter<LocalDateTime> =
        object : TypeAdapter<LocalDateTime>() {

            // The pattern has no fraction of a second, so any nanoseconds are lost on write and
            // reads return whole seconds.
            private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

            override fun write(writer: JsonWriter, time: LocalDateTime?) {
                if (time == null) {
                    writer.nullValue()
                    return
                }
                time.toString()
                writer.value(time.format(formatter))
            }

            override fun read(reader: JsonReader): LocalDateTime {
                // A JSON null here makes nextString throw, and text in any other layout makes
                // parse throw.
                return LocalDateTime.parse(reader.nextString(), formatter)
            }
        }
