/*
 * Supplies the navigation actions that leave the connection screen, each wrapped as argument-free
 * directions for a NavController. The private constructor leaves the companion factories as the
 * only entry point, and every result carries just an action id.
 */
package com.fenletor.mezzo.wizard.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.fenletor.mezzo.wizard.R

class ConnectionFragmentDirections private constructor() {
  public companion object {
    public fun toAddressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_address_fragment)

    public fun toUserCongratulationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_user_congratulations_fragment)

    public fun toAdminCongratulationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_admin_congratulations_fragment)

    public fun toSelectWifiFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_select_wifi_fragment)
  }
}
