/*
 * Supplies the device sorting screen's navigation targets by forwarding each call to the action of
 * the same name on the main graph, so every destination here is a global one shared with other
 * screens. Each method takes no arguments and returns the main graph's directions unchanged, ready
 * to be handed to a navigation controller.
 */
package com.fenletor.android.mezzo.devicesList.sorting

import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.MainGraphDirections

/**
 * The private constructor means the class is never instantiated; callers use only the companion's
 * functions.
 */
class DevicesSortingFragmentDirections private constructor() {
  companion object {
    /**
     * Like every method below, this adds nothing beyond delegating to MainGraphDirections.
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
