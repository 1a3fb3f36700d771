/*
 * Hub activation state, holding only whether loading is in progress.
 */
package com.fenletor.android.mezzo.mvi.mvi

data class HubActivationState(
    val isLoading: Boolean
)
