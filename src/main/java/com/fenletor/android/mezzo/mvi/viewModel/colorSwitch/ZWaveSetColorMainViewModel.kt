/*
 * Reads the device by deviceModelId from the Z-Wave database on the given dispatcher and turns its
 * colour capabilities into a list of tabs. The list is sent once, as SetupAdapter, through the
 * sideEffect channel. A failed read is logged and treated like a missing device, which sends
 * DeviceNotFoundError instead.
 */
package com.fenletor.android.mezzo.mvi.viewModel.colorSwitch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.db.provider.abstraction.ZWaveDeviceDatabase
import com.fenletor.android.mezzo.mvi.mvi.colorSwitch.ColorSwitchTab
import com.fenletor.android.mezzo.mvi.mvi.colorSwitch.ZWaveSetColorMainAction
import com.fenletor.android.mezzo.mvi.mvi.colorSwitch.ZWaveSetColorMainEffect
import com.fenletor.android.mezzo.mvi.useCase.zWave.ZWaveSetColourUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Picks the colour tabs that the device's colour capabilities allow.
 */
class ZWaveSetColorMainViewModel(
    private val deviceModelId: Long,
    private val dispatcher: CoroutineDispatcher,
    @Suppress("unused") private val useCase: ZWaveSetColourUseCase,
    private val zWaveDeviceDatabase: ZWaveDeviceDatabase
) : ViewModel(), ILoggable {

    private val _sideEffect = Channel<ZWaveSetColorMainEffect>()
    internal val sideEffect = _sideEffect.receiveAsFlow()

    fun processAction(action: ZWaveSetColorMainAction) = viewModelScope.launch(dispatcher) {
        when (action) {
            ZWaveSetColorMainAction.FetchDevice -> fetchDevice()
        }
    }

    private suspend fun fetchDevice() {
        val device = try {
            zWaveDeviceDatabase.getZWaveDeviceById(deviceModelId)
        } catch (e: Exception) {
            log("Failed to get zWave device with id:$deviceModelId", e)
            null
        }
        if (device == null) {
            _sideEffect.send(ZWaveSetColorMainEffect.DeviceNotFoundError)
            return
        }
        val capabilities = device.zwColorCapabilities
        val tabs = mutableListOf<ColorSwitchTab>()
        // Null capabilities count as full colour. The predefined and RGB tabs are offered only in
        // that case or when red, green and blue are all set. Example: red and green without blue,
        // plus warmWhite, gives only WHITE_WARM.
        if (capabilities == null || (capabilities.red && capabilities.green && capabilities.blue)) {
            tabs += ColorSwitchTab.PREDEFINED
            tabs += ColorSwitchTab.RGB
        }
        // When capabilities is null, ?. yields null rather than true, so a null value gives
        // exactly PREDEFINED and RGB.
        if (capabilities?.warmWhite == true) tabs += ColorSwitchTab.WHITE_WARM
        if (capabilities?.coldWhite == true) tabs += ColorSwitchTab.WHITE_COLD
        // The list can be empty, for example with red only and no white channel.
        _sideEffect.send(ZWaveSetColorMainEffect.SetupAdapter(tabs))
    }
}
