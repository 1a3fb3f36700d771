/*
 * Runs Z-Wave inclusion (add) and exclusion (remove) on the hub as RxJava Maybes, and cancel stops
 * whichever one is running. add starts inclusion and races it against the first OFFLINE connection
 * event. If the connection drops first, the result is a connection-lost error rather than an empty
 * result. The isCanceled flag is shared by all three: add and remove reset it when they start,
 * while cancel and the disconnect watcher set it. remove uses it to turn an error into an empty
 * result.
 */
package com.fenletor.android.mezzo.mvi.useCase.addDevice

import android.os.Handler
import android.os.Looper
import com.fenletor.mezzo_core.callback.ZwDeviceAddCallback
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.connection.ClientProvider
import com.fenletor.android.mezzo.api.connection.ConnectionState
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.api.response.ZwaveDeviceResponse
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.maybe
import com.fenletor.android.mezzo.utils.single
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import java.util.concurrent.Callable

class IncludeExcludeUseCase(
    private val zWaveRequester: IZwaveSocketRequester,
    private val clientProvider: ClientProvider,
    private val stringProvider: StringProvider
): ILoggable {

    /**
     * This is cleared only when an add emits an error. From then on, every add first cancels any
     * include or exclude still pending on the hub.
     */
    private var isFirstTryToAdd = true

    @Volatile
    private var isCanceled = false

    /**
     * Only the disconnect watcher sets this. It tells a lost connection apart from an inclusion
     * that simply ended with no device.
     */
    private var isConnectionLost = false
    fun add(uiCallback: () -> Unit): Maybe<ZwaveDeviceResponse> {
        isCanceled = false
        isConnectionLost = false
        // Emits once when the connection goes offline and cancels the running inclusion
        val isDisconnect = clientProvider.connectionPublishSubject
            .filter { it.second == ConnectionState.OFFLINE }
            .take(1)
            .doOnNext {
                isCanceled = true
                isConnectionLost = true
                try {
                    zWaveRequester.cancelIncludeExclude()
                } catch (e: Exception) {
                    log("Error cancel include exclude", e)
                }
            }
            .toFlowable(BackpressureStrategy.LATEST)
        return Completable.fromCallable(
            Callable {
                // The first attempt skips the cancel. Later attempts clear a pending hub operation
                // before inclusion starts again.
                if (!isFirstTryToAdd) {
                    zWaveRequester.cancelIncludeExclude()
                }
            })
            .andThen(
                maybe {
                    zWaveRequester.addZwaveDevice(object : ZwDeviceAddCallback {
                        override fun onStateChanged(state: Int) {
                            // Each hub state change is posted to the main looper, so uiCallback
                            // always runs on the UI thread, whatever thread the hub callback comes
                            // in on.
                            Handler(Looper.getMainLooper()).post { uiCallback() }
                        }
                    })
                }
            )
            .toFlowable()
            .takeUntil(isDisconnect)
            .firstElement()
            .switchIfEmpty(Maybe.defer<ZwaveDeviceResponse> {
                // takeUntil ends the stream with no item once the disconnect event fires, so an
                // empty result is turned into an error only when the connection was lost.
                if (isConnectionLost)
                    Maybe.error<ZwaveDeviceResponse>(IllegalStateException(stringProvider.getString(R.string.errors_connection_lost)))
                else
                    Maybe.empty()
            })
            .doOnError { isFirstTryToAdd = false }
    }

    fun remove(deviceId: Long): Maybe<ZwaveDeviceResponse> {
        return single {
            isCanceled = false
            zWaveRequester.removeZwaveDevice(deviceId)
        }
            .toMaybe()
            .onErrorResumeNext {
                // An exclusion aborted through cancel fails on the hub side. That failure is
                // reported as empty instead of as an error.
                if (isCanceled) Maybe.empty() else Maybe.error(it)
            }
    }

    fun cancel() {
        // The flag is set before the hub call, so an error from the aborted removal counts as a
        // cancel. It is cleared again if the call throws, so the cancel can be tried again.
        if (isCanceled) return
        isCanceled = true
        try {
            zWaveRequester.cancelIncludeExclude()
        } catch (e: Exception) {
            isCanceled = false
            throw e
        }
    }

    /**
     * Asks the hub to re-interview the device with this number.
     */
    fun forceZWaveDeviceInterview(deviceNumber: Long) {
        zWaveRequester.forceInterview(deviceNumber)
    }
}
