/*
 * Builds the navigation requests that the devices list screen passes to the AndroidX Navigation
 * controller. Each request pairs an action id with the arguments that action needs. Actions with
 * no parameters are wrapped in ActionOnlyNavDirections, and the app-wide menu destinations are
 * delegated to MainGraphDirections. The three edit actions use private data classes that write
 * their fields into a Bundle whenever it is read. Callers only receive the NavDirections
 * interface, so the concrete types stay behind the companion factories.
 */
package com.fenletor.android.mezzo.devicesList

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.MainGraphDirections
import com.fenletor.android.mezzo.R

/**
 * The private constructor keeps the class from being created, so every entry point is on the
 * companion object.
 */
public class DevicesListFragmentDirections private constructor() {
  public companion object {
    public fun toVirtualSwitches(): NavDirections =
        ActionOnlyNavDirections(R.id.to_virtualSwitches)

    public fun toDevicesSorting(): NavDirections = ActionOnlyNavDirections(R.id.to_devicesSorting)

    public fun toAddWirelessDeviceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_addWirelessDeviceFragment)

    public fun toEditWirelessDeviceFragment(deviceModelId: Long, isEditAfterAdding: Boolean):
        NavDirections = ToEditWirelessDeviceFragment(deviceModelId, isEditAfterAdding)

    public fun toEditZWaveColoursMainFragment(deviceModelId: Long): NavDirections =
        ToEditZWaveColoursMainFragment(deviceModelId)

    public fun toAddZWaveDeviceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_addZWaveDeviceFragment)

    /**
     * If deviceModelId is left out it defaults to -1; for example, toEditZWaveDeviceFragment(true)
     * yields arguments with deviceModelId -1 and isEditAfterAdding true.
     */
    public fun toEditZWaveDeviceFragment(isEditAfterAdding: Boolean, deviceModelId: Long = -1):
        NavDirections = ToEditZWaveDeviceFragment(isEditAfterAdding, deviceModelId)

    /**
     * From here on each factory forwards to MainGraphDirections, so these actions take their id
     * and arguments from that object.
     */
    public fun toSecurityFragment(): NavDirections = MainGraphDirections.toSecurityFragment()

    public fun toDevicesFragment(): NavDirections = MainGraphDirections.toDevicesFragment()

    public fun toScenesFragment(): NavDirections = MainGraphDirections.toScenesFragment()

    public fun toCameraSettingsFragment(): NavDirections =
        MainGraphDirections.toCameraSettingsFragment()

    public fun toEnergyFragment(): NavDirections = MainGraphDirections.toEnergyFragment()

    public fun toHealthFragment(): NavDirections = MainGraphDirections.toHealthFragment()

    public fun toHubListFragment(): NavDirections = MainGraphDirections.toHubListFragment()

    public fun toApplicationSettings(): NavDirections = MainGraphDirections.toApplicationSettings()

    public fun toUserList(): NavDirections = MainGraphDirections.toUserList()

    public fun toAutomationSettings(): NavDirections = MainGraphDirections.toAutomationSettings()

    public fun toHardwareSettings(): NavDirections = MainGraphDirections.toHardwareSettings()

    public fun toSecuritySettings(): NavDirections = MainGraphDirections.toSecuritySettings()

    public fun toZwaveSettings(): NavDirections = MainGraphDirections.toZwaveSettings()

    public fun toAboutApp(): NavDirections = MainGraphDirections.toAboutApp()

    public fun toAbout(): NavDirections = MainGraphDirections.toAbout()

    public fun toCloudSettings(): NavDirections = MainGraphDirections.toCloudSettings()

    public fun toDeveloperOptions(): NavDirections = MainGraphDirections.toDeveloperOptions()
  }

  /**
   * As a data class, two instances with the same deviceModelId and isEditAfterAdding are equal and
   * hash alike.
   */
  private data class ToEditWirelessDeviceFragment(
    public val deviceModelId: Long,
    public val isEditAfterAdding: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_editWirelessDeviceFragment

    /**
     * The getter builds a new Bundle on every read, so a caller that changes the returned Bundle
     * does not affect later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key strings must match the argument names the destination reads, or it will not find
        // these values.
        result.putLong("deviceModelId", this.deviceModelId)
        result.putBoolean("isEditAfterAdding", this.isEditAfterAdding)
        return result
      }
  }

  private data class ToEditZWaveColoursMainFragment(
    public val deviceModelId: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_editZWaveColoursMainFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("deviceModelId", this.deviceModelId)
        return result
      }
  }

  private data class ToEditZWaveDeviceFragment(
    public val isEditAfterAdding: Boolean,
    public val deviceModelId: Long = -1,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_editZWaveDeviceFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // deviceModelId is always written, even when it holds the default -1, so the destination
        // always receives both keys.
        result.putLong("deviceModelId", this.deviceModelId)
        result.putBoolean("isEditAfterAdding", this.isEditAfterAdding)
        return result
      }
  }
}
