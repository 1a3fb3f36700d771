/*
 * Holds an editable copy of a device's sub-device list for a screen and tracks whether it differs
 * from the list it started with. Actions enter through processAction, each in its own coroutine on
 * the injected dispatcher. Changes rewrite state, while Save emits the current list as a one-shot
 * effect through a channel. The save-button flag is recomputed on every change by comparing the
 * whole list with the starting one, so undoing an edit disables it again.
 */
package com.fenletor.android.mezzo.mvi.viewModel.editDevice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.mvi.mvi.editDevice.EditZWaveSubDevicesAction
import com.fenletor.android.mezzo.mvi.mvi.editDevice.EditZWaveSubDevicesEffect
import com.fenletor.android.mezzo.mvi.mvi.editDevice.EditZWaveSubDevicesState
import com.fenletor.android.mezzo.mvi.mvi.editDevice.ZWaveSubDevicesChangesBundle
import com.fenletor.android.mezzo.mvp.model.subdevices.entities.SubDeviceDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EditZWaveSubDevicesViewModel(
    subDevices: List<SubDeviceDto>,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Baseline that handleSubDeviceChanges compares against to set isSaveButtonEnabled.
     */
    private val originalState = subDevices
    private val _state = MutableStateFlow(
        EditZWaveSubDevicesState(
            subDevices = originalState,
            isSaveButtonEnabled = false,
        )
    )
    internal val state: StateFlow<EditZWaveSubDevicesState> = _state.asStateFlow()
    /**
     * Rendezvous channel: send suspends until a collector of effect receives it, and each effect
     * reaches only one collector.
     */
    private val _effect = Channel<EditZWaveSubDevicesEffect>()
    internal val effect: Flow<EditZWaveSubDevicesEffect> = _effect.receiveAsFlow()

    fun processAction(action: EditZWaveSubDevicesAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is EditZWaveSubDevicesAction.ChangeSubDevice -> handleSubDeviceChanges(action)
                // Save sends the current list even when isSaveButtonEnabled is false.
                EditZWaveSubDevicesAction.Save -> _effect.send(
                    EditZWaveSubDevicesEffect.SaveSubDevices(
                        ZWaveSubDevicesChangesBundle(
                            _state.value.subDevices
                        )
                    )
                )
            }
        }
    }

    private fun handleSubDeviceChanges(action: EditZWaveSubDevicesAction.ChangeSubDevice) {
        // update reapplies the lambda if another coroutine changed state meanwhile, so
        // concurrently launched actions do not lose each other's edits.
        _state.update {
            val changedDevices = it.subDevices.map { subDevice ->
                if (subDevice.id == action.subDevice.id) {
                    subDevice.copy(
                        name = action.subDevice.name,
                        isHidden = action.subDevice.isHidden
                    )
                } else {
                    // Copies compare equal to the originals, so unchanged entries do not set
                    // isSaveButtonEnabled.
                    subDevice.copy()
                }
            }
            // Changes exist only while the list differs from the one the screen was opened with
            it.copy(
                subDevices = changedDevices,
                isSaveButtonEnabled = changedDevices != originalState
            )
        }
    }
}
