/*
 * Waiting screen state, pairing a maximum second count with the current one.
 */
package com.fenletor.android.mezzo.mvi.mvi

data class HubActivationWaitingState(
    val maxSec: Int,
    val currentSec: Int
)
