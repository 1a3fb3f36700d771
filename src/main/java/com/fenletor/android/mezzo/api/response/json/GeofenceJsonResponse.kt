/*
 * Wraps a single Geofence object as one response.
 */
package com.fenletor.android.mezzo.api.response.json

class GeofenceJsonResponse(
  val geofence: Geofence
) : BaseJsonResponse()
