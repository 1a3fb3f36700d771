/*
 * Intents for the firmware update mode screen: choose a mode by its integer code, or reload.
 */
package com.fenletor.android.mezzo.mvi.mvi

sealed interface FirmwareUpdateModeAction {
    data class SetMode(val code: Int) : FirmwareUpdateModeAction
    data object Refresh : FirmwareUpdateModeAction
}
