/*
 * Decodes the home section of the remote config, using kotlinx.serialization, into a single list
 * of config items, and keeps constant code strings for home entries.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.Serializable

@Serializable
class AppConfigHomeEntity(
    val items: List<AppConfigItemEntity>
) {
    /**
     * These are only constants, and nothing here checks decoded codes against them, so unknown
     * codes still decode.
     */
    companion object {
        const val CODE_ARM_DISARM = "arm_disarm_panel"
        const val CODE_CAMERAS = "cameras"
        const val CODE_DEVICE = "devices"
        const val CODE_ENERGY = "energy"
        const val CODE_EVENTS = "events_panel"
        const val CODE_HEALTH = "health"
        const val CODE_SCENES = "scenes"
        const val CODE_SECURITY = "security"
    }
}
