/*
 * Holds the text and view state of the six connectivity screen items; the presenter replaces it
 * whole on each change.
 */
package com.fenletor.android.mezzo.mvp.presenter.menu

import com.fenletor.android.mezzo.feature.appConfig.ItemViewState

data class ConnectivityUiState(
    val wifiStatusButton: ItemViewState,
    val networkSettingsButton: ItemViewState,
    val cellularOperationModeButton: ItemViewState,
    val cellularAntennaModeButton: CellularAntennaItemState,
    val cellularStrengthButton: ItemViewState,
    val cloudConnectionMethodButton: ItemViewState
) {
    /**
     * Adds the hub-generation flag and the switch position to the antenna item.
     */
    data class CellularAntennaItemState(
        val item: ItemViewState,
        val isNessCentralGen2: Boolean,
        val isCellularAntennaModeEnabled: Boolean,
    )
}
