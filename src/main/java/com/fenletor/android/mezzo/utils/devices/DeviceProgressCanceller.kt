/*
 * Schedules a delayed call to the devices provider that clears a Z-Wave progress flag for a device
 * or a sub-device. If a matching Z-Wave event arrives first, the pending call is cancelled. Each
 * pending chain's Disposable is kept in one of two concurrent maps keyed by id. The event
 * subscription set up in the constructor and both dismiss methods share these maps. A status event
 * cancels an entry in the device map, and a sub-device state event cancels one in the sub-device
 * map; a finished chain removes its own entry.
 */
package com.fenletor.android.mezzo.utils.devices

import com.fenletor.android.mezzo.devicesList.dao.IDevicesProvider
import com.fenletor.android.mezzo.protocol.events.processing.zwave.ZWaveEventCatcher
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.mezzo_core.model.zw.event.ZWaveStatusEvent
import com.fenletor.mezzo_core.model.zw.event.ZWaveSubDeviceStateEvent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class DeviceProgressCanceller(
    zWaveEventCatcher: ZWaveEventCatcher,
    private val devicesProvider: IDevicesProvider
) : IDeviceProgressCanceller, ILoggable {
    private val processableDevice = ConcurrentHashMap<Long, Disposable>()
    private val processableSubDevice = ConcurrentHashMap<Long, Disposable>()

    init {
        // Only status and sub-device state events pass the filter, so any other event leaves both
        // maps untouched.
        zWaveEventCatcher.events
            .filter { (_, event) -> event is ZWaveStatusEvent || event is ZWaveSubDeviceStateEvent }
            .subscribeOn(ioThread)
            .subscribeBy { (id, event) ->
                if (event is ZWaveSubDeviceStateEvent) {
                    // Disposing stops the pending timer or provider call, so the flag is not
                    // cleared by this canceller; an id with no entry does nothing.
                    processableSubDevice.remove(id)?.dispose()
                } else {
                    processableDevice.remove(id)?.dispose()
                }
            }
    }

    /**
     * Waits delayMilliSec, then runs the provider's disable call for modelId; with the default
     * delay of 0 the timer fires at once. Errors are only logged, and on completion the entry is
     * removed so the map holds only pending work.
     */
    override fun dismissZWaveProgress(modelId: Long, delayMilliSec: Long) {
        Completable.timer(delayMilliSec, TimeUnit.MILLISECONDS)
            .andThen(devicesProvider.disableZWaveProgress(modelId))
            .doOnSubscribe {
                // Stored on subscribe so an event during the delay can cancel it. A second call
                // for the same id replaces the entry and cancels the earlier timer.
                processableDevice.put(modelId, it)?.dispose()
            }
            .subscribeOn(ioThread)
            .subscribeBy(
                onError = { log("dismiss zwave progress error", it) },
                onComplete = { processableDevice.remove(modelId) }
            )
    }

    /**
     * Same flow as dismissZWaveProgress, but it uses the sub-device map, so only a
     * ZWaveSubDeviceStateEvent for the id cancels it.
     */
    override fun dismissZWaveSubDeviceProgress(modelId: Long, delayMilliSec: Long) {
        Completable.timer(delayMilliSec, TimeUnit.MILLISECONDS)
            .andThen(devicesProvider.disableZWaveSubDeviceProgress(modelId))
            .doOnSubscribe {
                processableSubDevice.put(modelId, it)?.dispose()
            }
            .subscribeOn(ioThread)
            .subscribeBy(
                onError = { log("dismiss zwave sub device progress error", it) },
                onComplete = { processableSubDevice.remove(modelId) }
            )
    }
}
