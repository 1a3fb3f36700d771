/*
 * Lists the user inputs the add-geofence screen can send: edits to name, radius and location, plus
 * search and save clicks.
 */
package com.fenletor.android.mezzo.feature.geofences.screen.add

import com.google.android.gms.maps.model.LatLng

sealed interface Action {
    class ChangeName(val name: String) : Action
    class ChangeRadius(val radius: Int) : Action
    object ClickOnSearchAddress : Action
    object ClickOnSave : Action
    class ChangeLocation(val latLng: LatLng) : Action
}
