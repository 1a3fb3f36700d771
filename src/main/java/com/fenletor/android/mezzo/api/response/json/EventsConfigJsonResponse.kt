/*
 * Holds a version number and the events payload, kept as a raw Gson JsonObject.
 */
package com.fenletor.android.mezzo.api.response.json

import com.google.gson.JsonObject

data class EventsConfigJsonResponse(
  val version: Int,
  val events: JsonObject
) : BaseJsonResponse()
