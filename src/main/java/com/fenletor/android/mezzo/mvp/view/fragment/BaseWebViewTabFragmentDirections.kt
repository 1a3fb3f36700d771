/*
 * Gives this fragment navigation directions to the main screens. Each function returns the
 * matching `NavDirections` from `MainGraphDirections`, so every destination is reached through the
 * main graph rather than through an action of this fragment. The private constructor leaves the
 * companion functions as the only entry points. Callers pass the result to a `NavController` to
 * navigate.
 */
package com.fenletor.android.mezzo.mvp.view.fragment

import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.MainGraphDirections

/**
 * Never instantiated; only the companion functions are used.
 */
class BaseWebViewTabFragmentDirections private constructor() {
  companion object {
    /**
     * Takes no arguments; this also holds for every other function here, each simply delegating.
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
