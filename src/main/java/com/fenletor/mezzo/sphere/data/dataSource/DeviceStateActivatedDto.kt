/*
 * Gives a ViewState for each role on an activated device: admin, guest, family and subAdmin.
 * fromJson decodes each role's string with ViewState.fromJson, so a single unknown value such as
 * "hidden" makes the whole conversion throw.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigStateEntity

class DeviceStateActivatedDto(
    val admin: ViewState,
    val guest: ViewState,
    val family: ViewState,
    val subAdmin: ViewState
) {

    companion object {
        fun fromJson(json: AppConfigStateEntity.DeviceActivatedStateEntity): DeviceStateActivatedDto {
            return DeviceStateActivatedDto(
                admin = ViewState.fromJson(json.admin),
                guest = ViewState.fromJson(json.guest),
                family = ViewState.fromJson(json.family),
                subAdmin = ViewState.fromJson(json.subAdmin),
            )
        }
    }
}
