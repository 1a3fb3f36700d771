package com.fenletor.android.mezzo.mvi.mvi

/**
 * User actions (intents) that can be dispatched to the cellular operation mode MVI store.
 */
sealed interface CellularOperationModeAction {
    /** Load or refresh the list of operation modes. */
    data object Refresh : CellularOperationModeAction

    /**
     * Select an operation mode by its code.
     */
    data class SelectMode(
        val code: Int,
    ) : CellularOperationModeAction
}
