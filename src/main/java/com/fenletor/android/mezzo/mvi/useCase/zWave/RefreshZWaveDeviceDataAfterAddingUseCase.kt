/*
 * Brings a newly added Z-Wave device up to date through up to four ordered steps: reload its
 * description over the hub socket, reload its state, push its data to Sphere, then apply default
 * config params fetched from the devices database. refreshZWaveDeviceData picks the starting step
 * and runs every later step in order on the injected dispatcher. The description and state steps
 * pass their responses to EventProcessing.processResponse, and the description step also changes
 * the passed device object. Any step except the Sphere update throws
 * RefreshZWaveDeviceDataException tagged with its Step when it fails, and that stops the remaining
 * steps.
 */
package com.fenletor.android.mezzo.mvi.useCase.zWave

import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IDevicesDatabaseApi
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IZWaveApiRequester
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.api.response.ZwaveDeviceResponse
import com.fenletor.android.mezzo.api.utils.toRequest
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.interfaces.UserProvider
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import kotlinx.coroutines.CoroutineDispatcher

class RefreshZWaveDeviceDataAfterAddingUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val socketRequester: IZwaveSocketRequester,
    private val apiRequester: IZWaveApiRequester,
    private val devicesApiRequester: IDevicesDatabaseApi,
    private val userProvider: UserProvider,
    private val hubProvider: HubProvider
) : ILoggable {

    /**
     * Keeps the failed step's error as the Throwable cause. errorOnStep is one of the Step values
     * that refreshZWaveDeviceData also takes as startStep, so a call can begin again at the step
     * that failed.
     */
    class RefreshZWaveDeviceDataException(
        originalError: Throwable,
        val errorOnStep: Step
    ) : Throwable(originalError)

    class ZWaveDeviceInterviewFailedException : Throwable("Device interview failed")

    /**
     * Order matters: each value starts the chain at that step and runs every step after it, so
     * FIRST runs four steps and FORTH runs only one.
     */
    enum class Step {
        FIRST,
        SECOND,
        THIRD,
        FORTH
    }

    suspend fun refreshZWaveDeviceData(
        startStep: Step,
        device: ZWaveDevice
    ): Result<Unit> {
        // The step helpers throw rather than return a failure, so the first thrown exception skips
        // every later step inside this block.
        return runWithContextAndCatch(dispatcher) {
            when (startStep) {
                Step.FIRST -> {
                    refreshDeviceDescription(device)
                    refreshDeviceState(device)
                    updateDataOnSphere(device)
                    setConfigParamsOnHub(device)
                }
                Step.SECOND -> {
                    refreshDeviceState(device)
                    updateDataOnSphere(device)
                    setConfigParamsOnHub(device)
                }
                Step.THIRD -> {
                    updateDataOnSphere(device)
                    setConfigParamsOnHub(device)
                }
                Step.FORTH -> setConfigParamsOnHub(device)
            }
        }
    }

    private suspend fun refreshDeviceDescription(device: ZWaveDevice) {
        val result = runWithContextAndCatch(dispatcher) {
            val description = socketRequester.getZwaveDescription(device.deviceNumber)
            // Fills the device from the core-format description, using the current hub's id.
            device.fromCoreFormat(description.data, hubProvider.requireHub().id)
            // Set after fromCoreFormat, so this fixed name replaces any name that the description
            // carried.
            device.name = "New ZWave Device"
            EventProcessing.processResponse(ZwaveDeviceResponse(12, device))
            log("ZWave[name:${device.name}, id:${device.deviceNumber}] description was refreshed")

            // Fails only when both interview flags are false. If either flag is true, the step
            // passes.
            if (!device.isInterviewed && !device.isInterviewComplete) {
                log("ZWave[name:${device.name}, id:${device.deviceNumber}] interview failed")
                throw ZWaveDeviceInterviewFailedException()
            }
        }
        // Any failure inside the block, including the interview exception, is reported as a
        // FIRST-step error.
        if (result.isFailure) {
            throw RefreshZWaveDeviceDataException(result.exception(), Step.FIRST)
        }
    }

    private suspend fun refreshDeviceState(device: ZWaveDevice) {
        val result = runWithContextAndCatch(dispatcher) {
            EventProcessing.processResponse(socketRequester.getZWaveDeviceState(device.deviceNumber))
            log("ZWave[name:${device.name}, id:${device.deviceNumber}] state was refreshed")
        }
        if (result.isFailure) {
            throw RefreshZWaveDeviceDataException(result.exception(), Step.SECOND)
        }
    }

    private suspend fun updateDataOnSphere(device: ZWaveDevice) {
        // Failures here are only logged, never thrown, so setConfigParamsOnHub still runs after a
        // failed Sphere update. blockingAwait holds the dispatcher thread until the completable
        // finishes.
        runWithContextAndCatch(dispatcher) {
            apiRequester.getFullAddDeviceCompletable(device).blockingAwait()
            log("ZWave[name:${device.name}, id:${device.deviceNumber}] info was updated on Sphere")
        }.exceptionOrNull()?.let { throwable ->
            log("ZWave[name:${device.name}, id:${device.deviceNumber}] info update on Sphere error", throwable)
        }
    }

    private suspend fun setConfigParamsOnHub(device: ZWaveDevice) {
        val result = runWithContextAndCatch(dispatcher) {
            // A failure of this request or of requireSphereUser fails the whole step as FORTH,
            // while failures of single params below do not.
            val zwInfoResponse = devicesApiRequester.requestZwInfo(device, userProvider.requireSphereUser())
            val params = zwInfoResponse.device.defaultConfig?.items
            if (!params.isNullOrEmpty()) {
                params.forEach { param ->
                    runCatching {
                        socketRequester.setConfigParam(param.toRequest(device.deviceNumber))
                        log("ZWave[name:${device.name}, id:${device.deviceNumber}] config param[$param] was updated")
                    }.onFailure {
                        log("ZWave[name:${device.name}, id:${device.deviceNumber}] config param[$param] wasn't updated", it)
                    }
                }
            } else {
                log("ZWave[name:${device.name}, id:${device.deviceNumber}] doesn't have default config params")
            }
        }
        if (result.isFailure) {
            throw RefreshZWaveDeviceDataException(result.exception(), Step.FORTH)
        }
    }
}
