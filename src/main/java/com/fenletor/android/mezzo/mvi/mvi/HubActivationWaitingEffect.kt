/*
 * Effects of the hub activation waiting screen; Finish is the only case.
 */
package com.fenletor.android.mezzo.mvi.mvi

sealed interface HubActivationWaitingEffect {

    object Finish : HubActivationWaitingEffect
}
