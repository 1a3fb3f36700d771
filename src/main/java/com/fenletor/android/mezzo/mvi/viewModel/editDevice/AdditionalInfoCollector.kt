/*
 * Turns each emitted Z-Wave additional-data value into the view model's hasActualParams flag,
 * writing it straight into that model's shared state.
 */
package com.fenletor.android.mezzo.mvi.viewModel.editDevice

import com.fenletor.android.mezzo.model.devices.zw.ZwAdditionalData
import com.fenletor.android.mezzo.mvi.mvi.editDevice.EditZWaveDeviceUiState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class AdditionalInfoCollector(
    private val viewModel: EditZWaveDeviceViewModel
) : FlowCollector<ZwAdditionalData?> {
    override suspend fun emit(value: ZwAdditionalData?) {
        viewModel._state.update {
            // Null data, null values or an empty collection all give false.
            val hasActualParams = value?.actualParamValues?.isNullOrEmpty()?.not() ?: false
            it.copy(hasActualParams = hasActualParams)
        }
    }
}
