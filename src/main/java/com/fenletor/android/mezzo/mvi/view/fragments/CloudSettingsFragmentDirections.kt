/*
 * Navigation actions reachable from the cloud settings screen, exposed as functions on the
 * companion of a class that cannot be instantiated. Each function returns the NavDirections of the
 * same-named action in MainGraphDirections. These targets therefore come from the main graph's
 * shared actions, not from this screen, and changing a destination means changing the main graph.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.MainGraphDirections

/**
 * The private constructor leaves the companion object as the only way to reach these functions.
 */
class CloudSettingsFragmentDirections private constructor() {
  companion object {
    /**
     * None of these functions take parameters. A caller passes the returned NavDirections to a
     * NavController to navigate.
     */
    public fun toSecurityFragment(): NavDirections =
        MainGraphDirections.toSecurityFragment()

    public fun toDevicesFragment(): NavDirections =
        MainGraphDirections.toDevicesFragment()

    public fun toScenesFragment(): NavDirections =
        MainGraphDirections.toScenesFragment()

    public fun toCameraSettingsFragment(): NavDirections =
        MainGraphDirections.toCameraSettingsFragment()

    public fun toEnergyFragment(): NavDirections = MainGraphDirections.toEnergyFragment()

    public fun toHealthFragment(): NavDirections = MainGraphDirections.toHealthFragment()

    public fun toHubListFragment(): NavDirections = MainGraphDirections.toHubListFragment()

    public fun toApplicationSettings(): NavDirections =
        MainGraphDirections.toApplicationSettings()

    public fun toUserList(): NavDirections = MainGraphDirections.toUserList()

    public fun toAutomationSettings(): NavDirections =
        MainGraphDirections.toAutomationSettings()

    public fun toHardwareSettings(): NavDirections =
        MainGraphDirections.toHardwareSettings()

    public fun toSecuritySettings(): NavDirections =
        MainGraphDirections.toSecuritySettings()

    public fun toZwaveSettings(): NavDirections = MainGraphDirections.toZwaveSettings()

    public fun toAboutApp(): NavDirections = MainGraphDirections.toAboutApp()

    public fun toAbout(): NavDirections = MainGraphDirections.toAbout()

    public fun toCloudSettings(): NavDirections = MainGraphDirections.toCloudSettings()

    public fun toDeveloperOptions(): NavDirections = MainGraphDirections.toDeveloperOptions()
  }
}
