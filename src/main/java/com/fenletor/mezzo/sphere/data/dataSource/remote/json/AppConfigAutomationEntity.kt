/*
 * Built like the application wrapper: a required item list, plus code constants for rooms, groups,
 * geofences and timers.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.Serializable

@Serializable
class AppConfigAutomationEntity(
    val items: List<AppConfigItemEntity>
) {
    companion object {
        const val CODE_ROOMS = "rooms"
        const val CODE_GROUPS = "groups"
        const val CODE_GEOFENCES = "geofences"
        const val CODE_TIMERS = "timers"
    }
}
