/*
 * Builds NavDirections for navigation away from the edit screen, with a private constructor so the
 * companion is only ever used statically. One action is local and the other seventeen pass
 * straight through to MainGraphDirections. None of the eighteen takes or passes arguments.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.editDevice

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.MainGraphDirections
import com.fenletor.android.mezzo.R

class EditWirelessDeviceFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id with an empty arguments bundle, so the
     * room group screen gets no values through this call.
     */
    fun toChangeRoomGroupFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_changeRoomGroupFragment)

    /**
     * Returns MainGraphDirections' object unchanged, so any action id or argument change made
     * there shows up here too.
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
