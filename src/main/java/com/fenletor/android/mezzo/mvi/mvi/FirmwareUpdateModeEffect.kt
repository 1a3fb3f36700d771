/*
 * Sealed set of effects for firmware update mode: navigating back, or showing an error by Int
 * resource id, with reboot errors as their own case.
 */
package com.fenletor.android.mezzo.mvi.mvi

sealed interface FirmwareUpdateModeEffect {
    data object NavigateBack : FirmwareUpdateModeEffect
    data class ShowError(val messageResId: Int) : FirmwareUpdateModeEffect
    data class ShowRebootError(val messageResId: Int) : FirmwareUpdateModeEffect
}
