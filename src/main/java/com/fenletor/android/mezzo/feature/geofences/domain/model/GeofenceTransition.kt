/*
 * Maps numeric transition codes to enter or exit, and each of those to a user location status.
 */
package com.fenletor.android.mezzo.feature.geofences.domain.model

import com.fenletor.android.mezzo.model.UserLocationStatus

enum class GeofenceTransition(val stringValue: String){
    ENTER("entered"),
    EXIT("exited");
    companion object {
        /**
         * Only 1 and 2 are accepted; any other code, such as 3, throws IllegalArgumentException.
         */
        fun fromInt(code: Int): GeofenceTransition = when (code) {
            1 -> ENTER
            2 -> EXIT
            else -> { throw IllegalArgumentException("Unknown transition code") }
        }
    }

    fun toLocationStatus() = when(this) {
        ENTER -> UserLocationStatus.INSIDE
        EXIT -> UserLocationStatus.OUTSIDE
    }
}
