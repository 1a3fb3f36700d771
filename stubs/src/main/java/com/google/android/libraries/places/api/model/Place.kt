// Stand-in for com.google.android.libraries.places.api.model.Place (Places SDK, not on Maven
// Central): a chosen place with only the members the app reads (its coordinates and address).
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(val latLng: LatLng?, val address: String? = null) {
    enum class Field { LAT_LNG, ADDRESS }
}
