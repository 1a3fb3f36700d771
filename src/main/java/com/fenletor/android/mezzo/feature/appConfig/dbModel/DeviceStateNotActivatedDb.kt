/*
 * Storage model of the not-activated device state, with separate ViewStateDb values for admin and
 * other, each converted from the matching DTO field.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.DeviceStateNotActivatedDto

data class DeviceStateNotActivatedDb(
  val admin: ViewStateDb,
  val other: ViewStateDb
) {

  companion object {

    fun fromDto(value: DeviceStateNotActivatedDto): DeviceStateNotActivatedDb {
      return DeviceStateNotActivatedDb(
        admin = ViewStateDb.fromDto(value.admin),
        other = ViewStateDb.fromDto(value.other)
      )
    }
  }
}
