/*
 * The mutually exclusive dialogs a cloud connection screen can show: None means no dialog, and
 * Rebooting carries a countdown in seconds.
 */
package com.fenletor.android.mezzo.mvi.mvi

sealed interface CloudConnectionDialogState {
    data object None : CloudConnectionDialogState
    data class Warning(val value: Int) :
        CloudConnectionDialogState

    data object WaitingForConnection : CloudConnectionDialogState
    data class Rebooting(
        val remainingSeconds: Int,
        val totalSeconds: Int
    ) : CloudConnectionDialogState
}
