// Stand-in for com.google.android.libraries.places.widget.listener.PlaceSelectionListener (Places
// SDK, not on Maven Central): told of the place chosen in the address search field, or of an error.
package com.google.android.libraries.places.widget.listener

import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place

interface PlaceSelectionListener {
    fun onPlaceSelected(place: Place)
    fun onError(status: Status)
}
