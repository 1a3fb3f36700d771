/*
 * Immutable state whose fields all have defaults, so the no-argument constructor gives null
 * progress, both flags false and no params.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.paramsList.mvi

import com.fenletor.android.mezzo.zwaveDetails.model.dto.ConfigParamListItemModel

internal data class ZWaveConfigParamsState(
    val progressValue: Int? = null,
    val isDeviceSleeping: Boolean = false,
    val isTimeoutErrorDialogVisible: Boolean = false,
    val params: List<ConfigParamListItemModel> = emptyList()
)
