/*
 * Immutable snapshot of the Z-Wave device edit screen's data: the device, the title, dialog flags
 * and the view state of each item. As a data class it gives value equality and copy(), and
 * hasActualParams defaults to false, so callers may omit it.
 */
package com.fenletor.android.mezzo.mvi.mvi.editDevice

import com.fenletor.android.mezzo.feature.appConfig.ItemState
import com.fenletor.mezzo.sphere.data.dataSource.ViewState

data class EditZWaveDeviceUiState(
    val device: ZWaveDeviceDto,
    val title: String,
    val progressDialogToDisplay: ProgressDialog?,
    val isSaveButtonEnabled: Boolean,
    val isSleepingModeDialogVisible: Boolean,
    val isInterviewPassed: Boolean,
    val isDeviceChecked: Boolean,
    val detailsItemViewState: ViewState,
    val multichannelItemViewState: ViewState,
    val securityOptionsItemState: ItemState,
    val nodeNeighbourUpdateItemViewState: ViewState,
    val hasActualParams: Boolean = false
)
