/*
 * Resolves each incoming Z-Wave event to its stored device, applies the event to that device
 * through the matching process extension, and then republishes it paired with the device id.
 * handle runs this on the io thread and ties the subscription to the disposable manager.
 * handleWithoutSubscription returns a lazy Completable, so callers can compose it or supply a
 * timestamp. When no device is found, the event is only logged and is never emitted.
 */
package com.fenletor.android.mezzo.protocol.events.processing.zwave

import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.devices.Device
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.DisposableManager
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.default
import com.fenletor.mezzo_core.model.zw.event.ZWaveBasicSetStatusEvent
import com.fenletor.mezzo_core.model.zw.event.ZWaveBatteryEvent
import com.fenletor.mezzo_core.model.zw.event.ZWaveBinarySensorEvent
import com.fenletor.mezzo_core.model.zw.event.ZWaveCentralSceneEvent
import com.fenletor.mezzo_core.model.zw.event.ZWaveDoorLockEvent
import com.fenletor.mezzo_core.model.zw.event.ZWaveErrorEvent
import com.fenletor.mezzo_core.model.zw.event.ZWaveEvent
import com.fenletor.mezzo_core.model.zw.event.ZWaveMeterValueEvent
import com.fenletor.mezzo_core.model.zw.event.ZWaveMultilevelSensorEvent
import com.fenletor.mezzo_core.model.zw.event.ZWaveNotificationEvent
import com.fenletor.mezzo_core.model.zw.event.ZWaveStatusEvent
import com.fenletor.mezzo_core.model.zw.event.ZWaveSubDeviceStateEvent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.LocalDateTime

class ZWaveEventCatcher: ILoggable, DisposableManager by default() {

    /**
     * A PublishSubject does not replay, so subscribers get only events emitted after they
     * subscribe; the Long is the id of the resolved device or sub device.
     */
    private val zwEventsSubject = PublishSubject.create<Pair<Long, ZWaveEvent>>()
    val events: Observable<Pair<Long, ZWaveEvent>>
        get() = zwEventsSubject

    /**
     * Fire-and-forget entry point: no timestamp is passed, so time stays null.
     */
    fun handle(event: ZWaveEvent) {
        handleWithoutSubscription(event)
                .subscribeOn(ioThread)
                .autoSubscribe()
    }

    fun handleWithoutSubscription(event: ZWaveEvent, time: LocalDateTime? = null): Completable {
        log("received ZWave event: $event")
        // The log above runs at call time, but the device lookup, processing and emission run only
        // once the Completable is subscribed, on that subscription's thread.
        return Completable.fromCallable {
            val device = event.getDevice()
            device?.let {
                // Sub device state events get the ZWaveSubDevice returned by getDevice, while all
                // others are cast to ZWaveDevice; error events skip processing but are still
                // emitted below.
                when (event) {
                    is ZWaveBinarySensorEvent -> event.process(device as ZWaveDevice)
                    is ZWaveCentralSceneEvent -> event.process(device as ZWaveDevice)
                    is ZWaveDoorLockEvent -> event.process(device as ZWaveDevice)
                    is ZWaveErrorEvent -> {}
                    is ZWaveMultilevelSensorEvent -> event.process(device as ZWaveDevice, time)
                    is ZWaveNotificationEvent -> event.process(device as ZWaveDevice)
                    is ZWaveStatusEvent -> event.process(device as ZWaveDevice)
                    is ZWaveSubDeviceStateEvent -> event.process(device as ZWaveSubDevice)
                    is ZWaveBasicSetStatusEvent -> event.process(device as ZWaveDevice)
                    is ZWaveBatteryEvent -> event.process(device as ZWaveDevice)
                    is ZWaveMeterValueEvent -> event.process(device as ZWaveDevice)
                }
                // Emitted only after process returns, so a subscriber sees the event after the
                // device has been updated.
                zwEventsSubject.onNext(device.id to event)

            } ?: run{
                // A null result can mean either the parent or the sub device is missing, so the
                // message reports both numbers.
                if (event is ZWaveSubDeviceStateEvent) {
                    log("Can't find zw sub device with parent number: ${event.deviceNumber} and sub device number: ${event.subDeviceNumber}")
                } else {
                    log("Can't find zw device with number: ${event.deviceNumber}")
                }
            }
        }
    }

    // Sub device events are resolved through their parent device
    private fun ZWaveEvent.getDevice(): Device<*>? {
        val parent =
            ZWaveDevice.byNumberAndCurrentMezzo(
                this.deviceNumber.toLong(),
                MezzoContentProvider.CONTENT_URI_ZW_DEVICES,
                ZWaveDevice::class.java
            )
        // If the parent is missing, sub device events also resolve to null; otherwise the sub
        // device is looked up by the parent id and the sub device number, and may itself be null.
        return when {
            parent != null && this is ZWaveSubDeviceStateEvent -> {
                ZWaveSubDevice.byId(parent.id, this.subDeviceNumber.toLong())
            }
            else -> parent
        }
    }
}
