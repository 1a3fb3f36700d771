/*
 * Kotlinx-serialization model that maps snake_case JSON keys to Kotlin properties: PIN length
 * bounds, a pin_forbidden_first string, a zones panel state and a mutable item list.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AppConfigSecurityEntity(
    @SerialName("pin_max") val pinMax : Int? = 8,
    @SerialName("pin_min") val pinMin : Int? = 8,
    @SerialName("pin_forbidden_first") val pinForbiddenFirst : String? = null,
    @SerialName("zones_number_panel") val zonesNumberPanel : AppConfigSimpleStateEntity,
    val items: MutableList<AppConfigItemEntity>
) {
    companion object {
        const val CODE_SECURITY_ALARM_SETTINGS = "alarm_report_settings"

        const val CODE_SECURITY_TAKEON_BOARD_SETTINGS = "take_on_board_settings"

        const val CODE_SECURITY_ZONES_PANEL = "zones_panel"

        const val CODE_SECURITY_SECURITY_RULES = "security_rules"
    }
}
