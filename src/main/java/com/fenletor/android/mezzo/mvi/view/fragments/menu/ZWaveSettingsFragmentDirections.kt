/*
 * Builds argument-free NavDirections for the two action IDs the Z-Wave settings fragment navigates
 * with: network health and adding a Z-Wave device.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.menu

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R

class ZWaveSettingsFragmentDirections private constructor() {
  companion object {
    fun toZwNetworkHealthFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_zwNetworkHealthFragment)

    fun toAddZWaveFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_addZWaveFragment)
  }
}
