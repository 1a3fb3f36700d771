/*
 * Describes how a configured feature appears in three situations: an activated device, a
 * not-activated device and no device. fromDto converts each part with its own converter. toJson
 * rebuilds the nested JSON entity that the item toJson methods in this package call for their
 * state.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigStateDto
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigStateEntity

class AppConfigStateDb(
    val activated: DeviceStateActivatedDb,
    val notActivated: DeviceStateNotActivatedDb,
    val withoutDevice: ViewStateDb
) {

    companion object {
        fun fromDto(dto: AppConfigStateDto) =
            AppConfigStateDb(
                activated = DeviceStateActivatedDb.fromDto(dto.activated),
                notActivated = DeviceStateNotActivatedDb.fromDto(dto.notActivated),
                withoutDevice = ViewStateDb.fromDto(dto.withoutDevice)
            )
    }

    /**
     * The activated state fans out into four roles (admin, guest, family and subAdmin), while the
     * not-activated state keeps only admin and other. Each role value serializes itself with its
     * own toJson.
     */
    fun toJson() = AppConfigStateEntity(
        activated = AppConfigStateEntity.DeviceActivatedStateEntity(
            admin = activated.admin.toJson(),
            guest = activated.guest.toJson(),
            family = activated.family.toJson(),
            subAdmin = activated.subAdmin.toJson()
        ),
        notActivated = AppConfigStateEntity.DeviceNotActivatedStateEntity(
            admin = notActivated.admin.toJson(),
            other = notActivated.other.toJson()
        ),
        withoutDevice = withoutDevice.toJson()
    )
}
