// Stand-in for the Places SDK's Place (com.google.android.libraries.places, not served here):
// only the members the wizard's location screen calls.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(val latLng: LatLng?, val address: String? = null) {
    enum class Field { LAT_LNG, ADDRESS }
}
