package com.fenletor.android.mezzo.model.utils

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.Serializable

/**
 * Holds the events JSON together with a version number. JsonObject is not Serializable, so Java
 * serialization writes the events as their JSON text and reads them back into a JsonObject.
 */
class EventsConfigDb(
        val version: Int,
        val events: JsonObject
): Serializable {

    private fun writeReplace(): Any = SerializedForm(version, events.toString())

    private class SerializedForm(val version: Int, val events: String) : Serializable {
        private fun readResolve(): Any = EventsConfigDb(version, JsonParser.parseString(events).asJsonObject)
    }
}
