/*
 * Static factory for the device search screen's navigation actions. Each function wraps one action
 * id in ActionOnlyNavDirections, so destinations receive no arguments; the fragment only uses the
 * first-connection and QR scan actions.
 */
package com.fenletor.mezzo.wizard.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.fenletor.mezzo.wizard.R

class SearchDevicesFragmentDirections private constructor() {
  companion object {
    fun toFirstConnectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_first_connection_fragment)

    fun toAdminCongratulationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_admin_congratulations_fragment)

    fun toAddressFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_address_fragment)

    fun toQrScanFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_qr_scan_fragment)
  }
}
