package com.fenletor.android.mezzo.mvi.mvi

/**
 * One-off side effects emitted by the cellular operation mode feature.
 */
sealed interface CellularOperationModeEffect {
    /** Tell the UI that it should navigate back to the previous screen. */
    data object NavigateBack : CellularOperationModeEffect

    /**
     * Inform the UI that an error occurred and suggest showing the provided `messageResId` string res.
     */
    data class ShowError(
        val messageResId: Int,
    ) : CellularOperationModeEffect
}
