/*
 * Gives ViewStates for a non-activated device, one for admin and one shared by all other roles.
 * Each is decoded with ViewState.fromJson, which throws on unknown strings.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigStateEntity

class DeviceStateNotActivatedDto(
    val admin: ViewState,
    val other: ViewState
) {

    companion object {
        fun fromJson(json: AppConfigStateEntity.DeviceNotActivatedStateEntity): DeviceStateNotActivatedDto {
            return DeviceStateNotActivatedDto(
                admin = ViewState.fromJson(json.admin),
                other = ViewState.fromJson(json.other),
            )
        }
    }
}
