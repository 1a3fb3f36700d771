/*
 * Immutable state holding UserActivityDto rows and a single progress flag.
 */
package com.fenletor.android.mezzo.mvi.mvi.hardware

data class UserCloudActivityUiState(
    val devices: List<UserActivityDto>,
    val isProgress: Boolean
)
