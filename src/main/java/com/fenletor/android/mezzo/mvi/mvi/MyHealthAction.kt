/*
 * User intents for the MyHealth screen, handed to a processing layer as sealed cases so that a
 * `when` over them can be exhaustive.
 */
package com.fenletor.android.mezzo.mvi.mvi

import android.location.Location

sealed interface MyHealthAction {
    class OnLocationPermissionGranted(val isGranted: Boolean) : MyHealthAction
    object OnAlarmClick : MyHealthAction
    object CancelAlertButtonPressed : MyHealthAction
    object CancelAlert : MyHealthAction
    object OnSmsPermissionGranted : MyHealthAction
    /**
     * Both fields are nullable, so a handler must accept a missing location or address.
     */
    class OnLocationReceived(val location: Location?, val address: String?) : MyHealthAction
    object CancelWorkers : MyHealthAction
}
