/*
 * Builds Google Maps camera moves: calculateZoom turns a radius in the map's units into a zoom
 * level, and centerCamera animates the map to a point at a given zoom.
 */
package com.fenletor.android.mezzo.utils.googleApi

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlin.math.log2
import kotlin.math.max

private const val CLOSEST_ZOOM = 16.8f
private const val MIN_RADIUS = 100

fun centerCamera(
    map: GoogleMap,
    latLng: LatLng,
    zoom: Float
) {
    val cameraPosition = getCameraPosition(latLng, zoom)
    map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
}

fun calculateZoom(radius: Double): Float {
    // Each doubling of radius over MIN_RADIUS lowers zoom by one, so radius 100 gives 16.8 and
    // radius 400 gives 14.8.
    val zoomLevel = CLOSEST_ZOOM - log2(radius / MIN_RADIUS)
    // Trimming one percent turns 16.8 into 16.632, and the floor of 1.0 stops very large radii
    // from going below zoom 1.
    val zoomLevelDecreased = zoomLevel - zoomLevel / 100
    return max(1.0, zoomLevelDecreased).toFloat()
}

private fun getCameraPosition(latLng: LatLng, zoom: Float) =
    CameraPosition.Builder()
        .target(latLng)
        .zoom(zoom)
        .build()
