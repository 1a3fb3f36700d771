/*
 * Navigation actions reachable from ContactListFragment, offered through the companion object of a
 * class that cannot be constructed. Each function returns the same-named action from
 * MainGraphDirections, so this screen has the same set of destinations as the cloud settings
 * screen. Any change to these targets has to be made in the main graph.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.MainGraphDirections

/**
 * Because the constructor is private, these functions can only be called as companion members.
 */
class ContactListFragmentDirections private constructor() {
  companion object {
    /**
     * Each function takes no parameters and returns a NavDirections, ready to pass to a
     * NavController.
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
