/*
 * Storage model of the activated device state, holding one ViewStateDb each for admin, guest,
 * family and subAdmin.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.DeviceStateActivatedDto

data class DeviceStateActivatedDb(
  val admin: ViewStateDb,
  val guest: ViewStateDb,
  val family: ViewStateDb,
  val subAdmin: ViewStateDb,
) {

  companion object {

    /**
     * Each field is converted from the DTO field of the same name, so a new field needs a matching
     * line here.
     */
    fun fromDto(value: DeviceStateActivatedDto): DeviceStateActivatedDb {
      return DeviceStateActivatedDb(
        admin = ViewStateDb.fromDto(value.admin),
        guest = ViewStateDb.fromDto(value.guest),
        family = ViewStateDb.fromDto(value.family),
        subAdmin = ViewStateDb.fromDto(value.subAdmin)
      )
    }
  }
}
