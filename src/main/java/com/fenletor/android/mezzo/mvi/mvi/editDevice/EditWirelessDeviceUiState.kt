/*
 * Holds the wireless edit screen's render state as an immutable data class, so each change is a
 * copy, and device may be null.
 */
package com.fenletor.android.mezzo.mvi.mvi.editDevice

import com.fenletor.android.mezzo.mvi.useCase.editDevice.Wireless
import com.fenletor.mezzo.sphere.data.dataSource.ViewState

data class EditWirelessDeviceUiState(
    val device: Wireless?,
    val isLoading: Boolean,
    val isSaveButtonEnabled: Boolean,
    val deleteButtonViewState: ViewState,
    val typeButtonViewState: ViewState,
    val modeButtonViewState: ViewState
)
