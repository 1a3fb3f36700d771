package com.fenletor.android.mezzo.model.utils

import com.google.gson.JsonObject
import java.io.Serializable

/**
 * Holds the events JSON together with a version number.
 */
class EventsConfigDb(
        val version: Int,
        val events: JsonObject
): Serializable {
}
