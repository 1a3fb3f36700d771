/*
 * Builds the navigation action to the to_manual_params destination. The private data class is
 * reached only through the companion factory and carries the device id as a Bundle argument.
 */
package com.fenletor.android.mezzo

import android.os.Bundle
import androidx.navigation.NavDirections

class ZwaveDetailsGraphDirections private constructor() {
  private data class ToManualParams(
    val deviceId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.to_manual_params

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "deviceId" must match the argument name that the destination reads.
        result.putLong("deviceId", this.deviceId)
        return result
      }
  }

  companion object {
    public fun toManualParams(deviceId: Long): NavDirections = ToManualParams(deviceId)
  }
}
