/*
 * Waits for one battery event from a given Z-Wave device and then calls a listener once.
 * waitDeviceWakeUp subscribes to the event catcher's stream of (device id, event) pairs. The first
 * matching event, or a call to stopWait, clears the waiting flag, drops the listener and disposes
 * the subscription.
 */
package com.fenletor.android.mezzo.mvp.presenter.zwavedetails

import com.fenletor.android.mezzo.protocol.events.processing.zwave.ZWaveEventCatcher
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.mezzo_core.model.zw.event.ZWaveBatteryEvent

import io.reactivex.rxjava3.disposables.Disposable

class ZWaveDeviceWakeUpHelper(private val zwaveEventCatcher: ZWaveEventCatcher) {

    interface OnDeviceWakeUpListener {
        fun onWakeUp()
    }

    private var isWaitWakeUp = false
    private var subscription: Disposable? = null

    private var listener: OnDeviceWakeUpListener? = null

    fun waitDeviceWakeUp(deviceId: Long, listener: OnDeviceWakeUpListener) {
        // A call made while already waiting is ignored, including its deviceId and listener.
        if (isWaitWakeUp) return

        isWaitWakeUp = true
        this.listener = listener
        val observable = zwaveEventCatcher.events
            .filter { zwaveEvent -> zwaveEvent.second is ZWaveBatteryEvent && deviceId == zwaveEvent.first }
        subscription = observable.switchThread(ioThread, mainThread).subscribe {
            onEventReceived()
        }
    }

    fun stopWait() {
        isWaitWakeUp = false
        release()
    }

    private fun onEventReceived() {
        // The flag is cleared before the listener is called, so the listener sees the wait as
        // already ended.
        isWaitWakeUp = false
        listener?.onWakeUp()
        release()
    }

    private fun release() {
        listener = null
        subscription?.dispose()
    }
}
