/*
 * Declares how a device's date, time, automatic-time mode and location are read and changed. The
 * suspend calls wrap their answer in Result, mostly the resulting OffsetDateTime. The plain
 * getters return stored values directly.
 */
package com.fenletor.android.mezzo.mvi.useCase.mezzoTime

import com.google.android.gms.maps.model.LatLng
import com.fenletor.mezzo.sharedCore.utils.Result
import java.time.OffsetDateTime

interface DeviceTimeRepository {

  suspend fun getDateTime(): Result<OffsetDateTime>

  suspend fun setTime(newHour: Int, newMinute: Int): Result<OffsetDateTime>

  suspend fun setDate(newYear: Int, newMonth: Int, newDay: Int): Result<OffsetDateTime>

  suspend fun switchDeviceTimeAutomaticMode(): Result<OffsetDateTime>
  
  suspend fun getAddress(): Result<String>
  
  suspend fun setLocation(latLng: LatLng): Result<OffsetDateTime>

  fun getStoredDateTime(): OffsetDateTime

  fun getMezzoLatLng(): LatLng

  fun isDeviceTimeInAutomaticMode(): Boolean
}
