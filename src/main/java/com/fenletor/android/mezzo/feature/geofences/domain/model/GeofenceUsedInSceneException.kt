/*
 * Exception whose message names the scenes a geofence is involved in.
 */
package com.fenletor.android.mezzo.feature.geofences.domain.model

class GeofenceUsedInSceneException(sceneName: String) : Exception("Geofence involved in scenes: $sceneName")
