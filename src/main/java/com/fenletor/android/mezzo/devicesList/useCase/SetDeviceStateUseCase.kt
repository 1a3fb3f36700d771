/*
 * Turns a requested device state into a Completable that sends the matching command. Lights go
 * straight to the light API. ZWave devices and sub-devices first get a progress state stored in
 * the devices provider, then have their device number looked up, then get the set-state call.
 * Around each ZWave chain, the progress canceller is asked to dismiss that device's progress on
 * subscribe, error and completion, using the companion delays. State types that cannot be set here
 * are rejected by throwing.
 */
package com.fenletor.android.mezzo.devicesList.useCase

import com.fenletor.android.mezzo.devicesList.dao.IDevicesProvider
import com.fenletor.android.mezzo.devicesList.dao.ISetDeviceStateApi
import com.fenletor.android.mezzo.devicesList.model.BinarySwitchZWave
import com.fenletor.android.mezzo.devicesList.model.BinarySwitchZWaveSubDevice
import com.fenletor.android.mezzo.devicesList.model.DeviceState
import com.fenletor.android.mezzo.devicesList.model.Dimmer
import com.fenletor.android.mezzo.devicesList.model.DoorLock
import com.fenletor.android.mezzo.devicesList.model.DoorWindowTwrSensor
import com.fenletor.android.mezzo.devicesList.model.MezzoLight
import com.fenletor.android.mezzo.devicesList.model.MotionTwrSensor
import com.fenletor.android.mezzo.devicesList.model.SensorZWave
import com.fenletor.android.mezzo.devicesList.model.SimpleTwr
import com.fenletor.android.mezzo.devicesList.model.SimpleZWave
import com.fenletor.android.mezzo.devicesList.model.SimpleZWaveSubDevice
import com.fenletor.android.mezzo.devicesList.model.Skeleton
import com.fenletor.android.mezzo.devicesList.model.VirtualSwitches
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.devices.IDeviceProgressCanceller
import io.reactivex.rxjava3.core.Completable

/**
 * Holds no mutable state of its own. The provider supplies progress state and id lookups, the API
 * sends commands, and the canceller clears progress.
 */
class SetDeviceStateUseCase(
    private val devicesProvider: IDevicesProvider,
    val api: ISetDeviceStateApi,
    private val dismissProgressApi: IDeviceProgressCanceller,
) : ILoggable {

    /**
     * Chooses the command path by the concrete state type. For MezzoLight, BinarySwitchZWave,
     * DoorLock and BinarySwitchZWaveSubDevice the value's uniqueCode is sent, while Dimmer sends
     * its value as is. Unsupported types throw IllegalArgumentException from this call itself, not
     * as a failing Completable, so callers must guard the call, not only the subscription.
     */
    fun setDeviceState(newState: DeviceState): Completable = when (newState) {
        is MezzoLight -> setLightsState(newState.value.uniqueCode)

        //devices addressed directly by their ZWave model id
        is BinarySwitchZWave -> setZwaveState(
            newState.modelId,
            newState.value.uniqueCode
        )
        is DoorLock -> setZwaveState(
            newState.modelId,
            newState.value.uniqueCode
        )
        is Dimmer -> setZwaveState(newState.modelId, newState.value)

        //sub-device addressed through its parent ZWave device
        is BinarySwitchZWaveSubDevice -> setSubDeviceState(
            deviceId = newState.modelId,
            newValue = newState.value.uniqueCode
        )

        is Skeleton -> throw IllegalArgumentException("Device can't set state on My Devices screen: ${newState::class}")

        is SensorZWave,
        is DoorWindowTwrSensor,
        is VirtualSwitches,
        is SimpleTwr,
        is SimpleZWave,
        is SimpleZWaveSubDevice,
        is MotionTwrSensor,
        -> throw IllegalArgumentException("Device can't set state on My Devices screen: ${newState::class}")
    }

    /**
     * The steps run in order: store the progress state for modelId, load the device to get its
     * deviceNumber, then send newValue. Nothing runs until subscription, and a failed lookup skips
     * the API call and reaches doOnError.
     */
    private fun setZwaveState(modelId: Long, newValue: Int): Completable {
        return devicesProvider
            .setZWaveProgressState(modelId = modelId, newValue = newValue)
            .andThen(
                devicesProvider
                    .getZWaveByIdSingle(modelId)
                    .concatMapCompletable { device ->
                        api.getZWaveDeviceSetStateCompletable(device.deviceNumber, newValue)
                    }
            )
            .doOnSubscribe {
                // Dismissal is requested 9000 ms out as soon as the chain is subscribed, whether
                // or not it later finishes.
                dismissProgressApi.dismissZWaveProgress(
                    modelId = modelId,
                    delayMilliSec = DISABLE_PROGRESS_AFTER_SUBSCRIBE_DELAY_MILLIS
                )
            }
            .doOnError {
                // On any failure in the chain, dismissal is requested with no delay argument, so
                // the canceller's default applies.
                dismissProgressApi.dismissZWaveProgress(modelId)
            }
            .doOnComplete {
                dismissProgressApi.dismissZWaveProgress(
                    modelId = modelId,
                    delayMilliSec = DISABLE_PROGRESS_AFTER_COMPLETE_DELAY_MILLIS
                )
            }
    }

    /**
     * Lights get no progress tracking or lookup, and only the value reaches the API.
     */
    private fun setLightsState(newValue: Int): Completable {
        return api.getLightSetStateCompletable(newValue)
    }

    /**
     * Progress handling matches setZwaveState, but deviceId names the sub-device. It is looked up
     * for its parent id and sub-device number, and the parent is then looked up for the device
     * number the command goes to.
     */
    private fun setSubDeviceState(deviceId: Long, newValue: Int): Completable {
        return devicesProvider
            .setZWaveSubDeviceProgressState(modelId = deviceId, newValue = newValue)
            .andThen(
                devicesProvider
                    .getZWaveSubDeviceById(deviceId)
                    .concatMapCompletable { subDevice ->
                        devicesProvider
                            .getZWaveByIdSingle(subDevice.parentDeviceId)
                            .concatMapCompletable { device ->
                                api.getZWaveSubDeviceSetStateCompletable(
                                    deviceNumber = device.deviceNumber,
                                    subDeviceNumber = subDevice.subDeviceNumber,
                                    subDeviceCommandClass =
                                    when {
                                        // 38 and 37 are the decimal forms of 0x26 and 0x25, so the
                                        // class sent is one found in the list. 38 is tested first,
                                        // so [37, 38] yields 0x26, and a list with neither yields
                                        // 0x20.
                                        38 in subDevice.commandClasses -> 0x26
                                        37 in subDevice.commandClasses -> 0x25
                                        else -> 0x20
                                    },
                                    value = newValue
                                )
                            }
                    }
            )
            .doOnSubscribe {
                dismissProgressApi.dismissZWaveSubDeviceProgress(
                    modelId = deviceId,
                    delayMilliSec = DISABLE_PROGRESS_AFTER_SUBSCRIBE_DELAY_MILLIS
                )
            }
            .doOnError {
                dismissProgressApi.dismissZWaveSubDeviceProgress(modelId = deviceId)
            }
            .doOnComplete {
                dismissProgressApi.dismissZWaveSubDeviceProgress(
                    modelId = deviceId,
                    delayMilliSec = DISABLE_PROGRESS_AFTER_COMPLETE_DELAY_MILLIS
                )
            }
    }

    companion object {
        /**
         * Both delays are in milliseconds: 9 * 1000L = 9000 on subscribe and 7 * 1000L = 7000
         * after completion.
         */
        private const val DISABLE_PROGRESS_AFTER_SUBSCRIBE_DELAY_MILLIS = 9 * 1000L
        private const val DISABLE_PROGRESS_AFTER_COMPLETE_DELAY_MILLIS = 7 * 1000L
    }
}
