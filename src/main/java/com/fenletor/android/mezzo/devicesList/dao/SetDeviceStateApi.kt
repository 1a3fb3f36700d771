/*
 * Sends state changes. The Mezzo light goes through a program-option use case, while Z-Wave
 * devices and sub-devices go through the Z-Wave socket requester. Both Z-Wave calls share one
 * error path: it logs the failure, may replace the error with a localized message, and re-emits
 * the error only after 500 ms.
 */
package com.fenletor.android.mezzo.devicesList.dao

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.request.SetZwDeviceStatusRequest
import com.fenletor.android.mezzo.api.request.SetZwSubDeviceStatusRequest
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.mvi.useCase.addDevice.SetProgramOptionUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.completable
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit

class SetDeviceStateApi(private val zwaveRequester: IZwaveSocketRequester,
                        private val setPoUseCase: SetProgramOptionUseCase,
                        private val stringProvider: StringProvider)
    : ISetDeviceStateApi, ILoggable {

    /**
     * setProgramOption runs lazily on subscribe. Its return value is ignored, so only a thrown
     * exception fails the Completable.
     */
    override fun getLightSetStateCompletable(value: Int): Completable
    = Completable.fromCallable {
        setPoUseCase.setProgramOption(ProgramOption.MezzoLight, value)
    }

    /**
     * Requester failures are routed through getErrorWithTimeoutCompletable, so subscribers see the
     * error about 500 ms later rather than at once.
     */
    override fun getZWaveDeviceSetStateCompletable(deviceNumber: Long, value: Int): Completable
    = completable { zwaveRequester.setZWaveDeviceState(SetZwDeviceStatusRequest(deviceNumber, value)) }

            // delay for properly device answer
            .onErrorResumeNext { getErrorWithTimeoutCompletable(it) }

    override fun getZWaveSubDeviceSetStateCompletable(deviceNumber: Long, subDeviceNumber: Long,
                                                      subDeviceCommandClass: Int, value: Int): Completable
    = completable {
        // The request takes value before the command class, which is the reverse of this method's
        // parameter order.
        zwaveRequester.setZWaveSubDeviceState(SetZwSubDeviceStatusRequest(deviceNumber, subDeviceNumber,
                value, subDeviceCommandClass))
    }.onErrorResumeNext { getErrorWithTimeoutCompletable(it) }

    /**
     * Only a message containing "Context is invalid" is swapped for an IllegalStateException with
     * the connect-to-Mezzo string. A null message counts as no match, and any other error passes
     * through unchanged.
     */
    private fun getErrorWithTimeoutCompletable(throwable: Throwable): Completable {
        log("Set zWave device state error", throwable)
        var error: Throwable = throwable

        if (throwable.message?.contains("Context is invalid") == true){
            error = IllegalStateException(stringProvider.getString(R.string
                    .add_mezzo_connect_to_mezzo_error))
        }

        // concatArray subscribes to the error only after the timer completes. Disposing during the
        // 500 ms wait therefore drops the error.
        return Completable.concatArray(Completable.timer(500, TimeUnit.MILLISECONDS),
                Completable.error(error))
    }

}
