/*
 * Builds argument-free NavDirections for every navigation action leaving the hardware settings
 * screen, with each function wrapping one action id from R.id so callers navigate by action rather
 * than by destination. The private constructor leaves the companion functions as the only way in,
 * and each call returns a new ActionOnlyNavDirections with empty arguments.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.menu

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R

class HardwareSettingsFragmentDirections private constructor() {
    companion object {
        fun toRebootDeviceFragment(): NavDirections = ActionOnlyNavDirections(R.id.toRebootDeviceFragment)
        fun toSoundSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toSoundSettingsFragment)
        fun toConnectivitySettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toConnectivitySettingsFragment)
        fun toCloudBackupsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toCloudBackupsFragment)
        fun toTwrDevicesHealthFragment(): NavDirections = ActionOnlyNavDirections(R.id.toTwrDevicesHealthFragment)
        /**
         * Nothing here checks permissions; HardwareSettingsFragment only uses this action after
         * its role check passes.
         */
        fun toFactoryDefaultFragment(): NavDirections = ActionOnlyNavDirections(R.id.toFactoryDefaultFragment)
        fun toCloudActivityFragment(): NavDirections = ActionOnlyNavDirections(R.id.toCloudActivityFragment)
        fun toLowPowerModesFragment(): NavDirections = ActionOnlyNavDirections(R.id.toLowPowerModesFragment)
        fun toDeviceTimeFragment(): NavDirections = ActionOnlyNavDirections(R.id.toDeviceTimeFragment)
        fun toHardwareErrorsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toHardwareErrorsFragment)
    }
}
