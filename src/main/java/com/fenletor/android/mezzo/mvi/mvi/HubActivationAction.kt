/*
 * Sealed set of hub activation actions; activating the hub is its only case.
 */
package com.fenletor.android.mezzo.mvi.mvi

sealed interface HubActivationAction {

    object ActivateHub : HubActivationAction
}
