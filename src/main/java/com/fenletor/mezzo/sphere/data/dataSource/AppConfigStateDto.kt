/*
 * Combines view states for three cases: activated device, non-activated device and no device.
 * fromJson converts the two nested per-role entities and decodes withoutDevice with
 * ViewState.fromJson, which throws IllegalArgumentException on unknown strings.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigStateEntity

class AppConfigStateDto(
    val activated: DeviceStateActivatedDto,
    val notActivated: DeviceStateNotActivatedDto,
    val withoutDevice: ViewState
) {

    companion object {
        fun fromJson(json: AppConfigStateEntity): AppConfigStateDto {
            return AppConfigStateDto(
                activated = DeviceStateActivatedDto.fromJson(json.activated),
                notActivated = DeviceStateNotActivatedDto.fromJson(json.notActivated),
                withoutDevice = ViewState.fromJson(json.withoutDevice),
            )
        }
    }

}
