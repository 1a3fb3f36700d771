/*
 * Z-Wave settings screen state: the home id text and an optional progress dialog, which is null
 * when no dialog is set.
 */
package com.fenletor.android.mezzo.mvi.mvi.menu

import com.fenletor.android.mezzo.R
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

data class ZWaveSettingsState(
    val zWaveHomeId:UiText,
    val progressDialog:ProgressDialog?
){
    /**
     * Closed set of dialogs; both update dialogs carry a message string resource, and
     * ExcludeDialog carries none.
     */
    sealed interface ProgressDialog{
        object ZWaveNetworkUpdateDialog : ProgressDialog{
            val messageResId = R.string.new_devices_include_controller_started
        }
        object NetworkUpdateDialog : ProgressDialog{
            val messageResId = R.string.new_devices_routing_update_started
        }
        object ExcludeDialog : ProgressDialog
    }
}
