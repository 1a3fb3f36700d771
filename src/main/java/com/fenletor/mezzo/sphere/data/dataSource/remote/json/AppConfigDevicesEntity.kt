/*
 * Maps the devices section of a config payload into typed fields, using SerialName wherever the
 * JSON key differs from the Kotlin property name.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AppConfigDevicesEntity(
    val fab: AppConfigSimpleStateEntity,
    val twr: AppConfigTwrEntity,
    @SerialName("mezzo_lights") val mezzoLight: AppConfigItemEntity
) {

    /**
     * Nested type for the twr entry, whose five fields all use the same simple state type; the
     * dialog_info key is read into infoInDialog.
     */
    @Serializable
    class AppConfigTwrEntity(
        val delete: AppConfigSimpleStateEntity,
        val update: AppConfigSimpleStateEntity,
        @SerialName("wireless_types") val wirelessTypes: AppConfigSimpleStateEntity,
        @SerialName("additional_modes") val additionalModes: AppConfigSimpleStateEntity,
        @SerialName("dialog_info") val infoInDialog: AppConfigSimpleStateEntity,
    )
}
