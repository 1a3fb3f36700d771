/*
 * Immutable state for the screen that picks a home Wi-Fi network. The list mixes band heading rows
 * and network rows under one sealed type, and each progress kind carries its own display text.
 */
package com.fenletor.mezzo.wizard.viewModels

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.wizard.R
import com.fenletor.mezzo.wizard.enums.WizardDeviceType

data class SelectHomeWifiState(
    val wifis: List<BaseWiFiState>,
    val progress: ProgressType,
    val deviceType: WizardDeviceType,
    val isRebootDialogShowing: Boolean,
    val rebootDialogTimerText: String,
    val isWifiSet: Boolean
) {

    /**
     * Only ConnectingWiFi and SearchingWiFi carry text, and ConnectingWiFi puts the SSID into its
     * string resource when it is built.
     */
    sealed interface ProgressType {
        class ConnectingWiFi(ssid: String) : ProgressType {
            val text: UiText = UiText.StringResource(R.string.new_wizard_connecting_to_wifi, ssid)
        }

        object NoProgress : ProgressType
        class SearchingWiFi : ProgressType {
            val text: UiText = UiText.StringResource(R.string.new_wizard_wifis_search)
        }
    }

    /**
     * Headings and networks share this type so one list can hold both. Each object and class
     * declares BaseWiFiState itself, since Title and RealWiFi do not extend it.
     */
    sealed interface BaseWiFiState {

        sealed interface Title {
            fun is5g(): Boolean

            object FiveGhzTitle : BaseWiFiState, Title {
                override fun is5g(): Boolean = true
            }

            object TwoFourGhzTitle : BaseWiFiState, Title {
                override fun is5g(): Boolean = false
            }
        }

        sealed interface RealWiFi {
            val wifiSsid: String

            class FiveGhzWiFi(override val wifiSsid: String) : BaseWiFiState, RealWiFi
            class TwoFourGhzWifi(override val wifiSsid: String) : BaseWiFiState, RealWiFi
        }
    }
}
