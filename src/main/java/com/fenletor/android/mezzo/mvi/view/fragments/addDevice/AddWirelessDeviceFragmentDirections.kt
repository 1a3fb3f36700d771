/*
 * Supplies the navigation actions available from the wireless device add screen. One action is
 * defined locally and packs a device model id and an after-adding flag into an arguments bundle
 * under fixed keys. The rest forward unchanged to MainGraphDirections, so they match the
 * graph-wide actions.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.addDevice

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.MainGraphDirections
import com.fenletor.android.mezzo.R

class AddWirelessDeviceFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same id and flag compare equal; being private, it can
   * only be built through the companion factory.
   */
  private data class ToEditWirelessDeviceFragmentAfterAdding(
    val deviceModelId: Long,
    val isEditAfterAdding: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.to_editWirelessDeviceFragmentAfterAdding

    /**
     * A new Bundle is built on every read, so edits to one returned bundle never carry over to the
     * next.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // These key strings are the only link to the receiving side, so they must stay in step with
      // the argument names it reads.
      result.putLong("deviceModelId", this.deviceModelId)
      result.putBoolean("isEditAfterAdding", this.isEditAfterAdding)
      return result
    }
  }

  companion object {
    /**
     * Returns the value typed as NavDirections, so callers never see the private class or its
     * fields.
     */
    fun toEditWirelessDeviceFragmentAfterAdding(deviceModelId: Long, isEditAfterAdding: Boolean):
        NavDirections = ToEditWirelessDeviceFragmentAfterAdding(deviceModelId, isEditAfterAdding)

    /**
     * From here on, every function delegates to MainGraphDirections with no arguments.
     */
    fun toSecurityFragment(): NavDirections = MainGraphDirections.toSecurityFragment()

    fun toDevicesFragment(): NavDirections = MainGraphDirections.toDevicesFragment()

    fun toScenesFragment(): NavDirections = MainGraphDirections.toScenesFragment()

    fun toCameraSettingsFragment(): NavDirections = MainGraphDirections.toCameraSettingsFragment()

    fun toEnergyFragment(): NavDirections = MainGraphDirections.toEnergyFragment()

    fun toHealthFragment(): NavDirections = MainGraphDirections.toHealthFragment()

    fun toHubListFragment(): NavDirections = MainGraphDirections.toHubListFragment()

    fun toApplicationSettings(): NavDirections = MainGraphDirections.toApplicationSettings()

    fun toUserList(): NavDirections = MainGraphDirections.toUserList()

    fun toAutomationSettings(): NavDirections = MainGraphDirections.toAutomationSettings()

    fun toHardwareSettings(): NavDirections = MainGraphDirections.toHardwareSettings()

    fun toSecuritySettings(): NavDirections = MainGraphDirections.toSecuritySettings()

    fun toZwaveSettings(): NavDirections = MainGraphDirections.toZwaveSettings()

    fun toAboutApp(): NavDirections = MainGraphDirections.toAboutApp()

    fun toAbout(): NavDirections = MainGraphDirections.toAbout()

    fun toCloudSettings(): NavDirections = MainGraphDirections.toCloudSettings()

    fun toDeveloperOptions(): NavDirections = MainGraphDirections.toDeveloperOptions()
  }
}
