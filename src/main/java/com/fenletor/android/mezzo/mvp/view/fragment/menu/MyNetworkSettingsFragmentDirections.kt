/*
 * Provides the one argument-free navigation action from the network settings screen to Wi-Fi
 * selection, keyed by its action id.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.menu

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R

class MyNetworkSettingsFragmentDirections private constructor() {
    companion object {
        fun fromNetworkSettingsToSelectWifi(): NavDirections = ActionOnlyNavDirections(R.id.from_network_settings_to_select_wifi)
    }
}
