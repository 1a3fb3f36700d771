/*
 * Supplies the scenes sorting screen with navigation actions, each returning the NavDirections
 * produced by the same-named MainGraphDirections function. This screen therefore reuses the
 * graph-wide actions instead of defining its own, and keeps no state between calls.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.MainGraphDirections

/**
 * The private constructor means no instance is ever created, so the companion object is the only
 * way in.
 */
class ScenesSortingFragmentDirections private constructor() {
  companion object {
    /**
     * Each function here takes no arguments and forwards directly to its MainGraphDirections
     * counterpart, so the action id and arguments are whatever that function defines.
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
