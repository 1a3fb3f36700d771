/*
 * Static factory for this screen's navigation actions; each call returns an
 * ActionOnlyNavDirections, which carries only a navigation action id and no arguments, so no
 * values pass to the destination.
 */
package com.fenletor.mezzo.wizard.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.fenletor.mezzo.wizard.R

class ScanQrCodeFragmentDirections private constructor() {
  companion object {
    fun toFirstConnectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_first_connection_fragment)

    fun toHelpFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_help_fragment)

    fun toManualDataInputFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_manual_data_input_fragment)
  }
}
