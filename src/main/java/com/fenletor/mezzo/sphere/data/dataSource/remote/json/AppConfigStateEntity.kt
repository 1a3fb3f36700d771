/*
 * Maps the nested configuration state JSON: one string for the no-device case and per-role strings
 * for activated and not-activated devices, with snake_case keys renamed.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AppConfigStateEntity(
    val activated: DeviceActivatedStateEntity,
    @SerialName("not_activated")
    val notActivated: DeviceNotActivatedStateEntity,
    @SerialName("without_device")
    val withoutDevice: String,
) {
    @Serializable
    class DeviceActivatedStateEntity(
        val admin: String,
        val guest: String,
        val family: String,
        @SerialName("sub_admin")
        val subAdmin: String,
    )

    /**
     * Only two roles here, admin and other, unlike the four roles above.
     */
    @Serializable
    class DeviceNotActivatedStateEntity(
        val admin: String,
        val other: String,
    )
}
