/*
 * Supplies the NavDirections that ApplicationSettingsFragment navigates with, one factory per
 * outgoing action. The class cannot be instantiated, so callers go through the companion
 * factories. Only the camera-settings action carries an argument; the others send an action id
 * alone.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R

class ApplicationSettingsFragmentDirections private constructor() {
    /**
     * A data class, so two instances with the same flag compare equal.
     */
    private data class ToCameraSettings(val keyBackButtonEnabled: Boolean) : NavDirections {
        override val actionId: Int = R.id.to_cameraSettings

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read, and the key must match the argument name the
                // camera-settings destination expects.
                val bundle = Bundle()
                bundle.putBoolean("keyBackButtonEnabled", this.keyBackButtonEnabled)
                return bundle
            }
    }

    companion object {

        fun toCameraSettings(keyBackButtonEnabled: Boolean): NavDirections =
            ToCameraSettings(
                keyBackButtonEnabled
            )

        fun toNotificationSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_notificationSettingsFragment)

        fun toContactListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_contactListFragment)

        fun toTrustedWifiSettings(): androidx.navigation.NavDirections =
            ActionOnlyNavDirections(R.id.to_trustedWifiSettings)

        fun toReminders(): androidx.navigation.NavDirections =
            ActionOnlyNavDirections(R.id.to_reminders)

    }
}
