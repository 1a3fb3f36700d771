/*
 * Offers a single navigation action from the Z-Wave device add screen, carrying one device model
 * id in its arguments bundle.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.addDevice

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R

class AddZWaveDeviceFragmentDirections private constructor() {
  /**
   * When the caller gives no id, -1 is used and still written to the bundle, so the deviceModelId
   * key is always present.
   */
  private data class ToZWaveGraphEditZWaveDeviceFragment(val deviceModelId: Long = -1) :
      NavDirections {
    override val actionId: Int = R.id.to_zWaveGraphEditZWaveDeviceFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("deviceModelId", this.deviceModelId)
      return result
    }
  }

  companion object {
    fun toZWaveGraphEditZWaveDeviceFragment(deviceModelId: Long = -1): NavDirections =
        ToZWaveGraphEditZWaveDeviceFragment(deviceModelId)
  }
}
