/*
 * Builds Static Maps image URLs: one with a marker at a point, and one centred on a point with a
 * geofence circle drawn as an encoded polyline. getCircleAsPolyline approximates the circle on a
 * spherical Earth, and PolyUtil encodes it before it goes into the path parameter.
 */
package com.fenletor.android.mezzo.helper

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class MapHelper {

    companion object {

        @JvmStatic
        fun getUrlToLoadImageOfMap(lat: Double, lng: Double, zoom: Int = 17, height: Int, width: Int): String {
            // Halves width and height with integer division and asks for scale 2, so 600 by 401
            // requests 300x200 at double density.
            return  "https://maps.google.com/maps/api/staticmap?markers=" + lat + "," + lng + "&zoom=" + zoom + "&size=" + (width / 2) + "x" + (height / 2) + "&scale=2&key=YOUR_GOOGLE_MAPS_API_KEY"
        }

        private const val EARTH_RADIUS_KM = 6371.0
        fun getUrlToLoadGeofenceImageOfMap(lat: Double, lng: Double, zoom: Int, radius: Int, height: Int, width: Int): String {
            // A radius of zero or less sends no path, leaving a plain centred map.
            val path = if (radius > 0) getCircleAsPolyline(lat, lng, radius) else null
            val pathString = if (path != null && path.size > 0) {
                "&path=color:0x000099FF%7Cweight:2%7Cfillcolor:0x0000ff30%7Cenc:${PolyUtil.encode(path)}"
            } else {
                ""
            }
            return "https://maps.googleapis.com/maps/api/staticmap?center=$lat,$lng&zoom=$zoom&size=${width}x$height$pathString&scale=2&key=YOUR_GOOGLE_MAPS_API_KEY"
        }

        // Points of a circle of the given radius (in meters) around the center, every 10 degrees
        private fun getCircleAsPolyline(lat: Double, lon: Double, radius: Int): ArrayList<LatLng> {
            val result = ArrayList<LatLng>()

            val latRad = lat * PI / 180.0
            val lonRad = lon * PI / 180.0
            // Angular distance in radians: 500 m is 0.5 km over 6371 km, about 0.0000785.
            val radAngle = radius / 1000.0 / EARTH_RADIUS_KM

            val sinLatStep = sin(latRad) * cos(radAngle)
            val cosLatStep = cos(latRad) * sin(radAngle)

            // There are 37 bearings from 0 to 360 inclusive, so the last point repeats the first
            // and closes the ring. Bearing 0 lands due north, at the latitude plus the angular
            // distance.
            for (i in 0..360 step 10) {
                val angle = PI * i / 180.0

                val pointLatRad = asin(sinLatStep + cosLatStep * cos(angle))
                val pointLonRad = lonRad + atan2(sin(angle) * sin(radAngle) * cos(latRad), cos(radAngle) - sin(latRad) * sin(pointLatRad))

                result.add(LatLng(pointLatRad * 180 / PI, pointLonRad * 180 / PI))
            }

            return result
        }
    }

}
