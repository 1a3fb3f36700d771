/*
 * Supplies the navigation targets the home screen can open, each as a NavDirections value passed
 * to the navigation controller. The constructor is private, so callers use only the companion
 * functions. One entry uses an action id declared for this screen. Every other entry forwards to
 * the matching global action in MainGraphDirections, so those ids and any arguments stay defined
 * in one place.
 */
package com.fenletor.android.mezzo.feature.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.MainGraphDirections
import com.fenletor.android.mezzo.R

class HomeScreenFragmentDirections private constructor() {
  companion object {
    /**
     * The action has no arguments, so the destination gets an empty argument bundle.
     */
    fun toEventsFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_eventsFragment)

    /**
     * Forwarding keeps this screen pointed at the same global action as the rest of the graph, so
     * changing the action in MainGraphDirections changes it here too.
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
