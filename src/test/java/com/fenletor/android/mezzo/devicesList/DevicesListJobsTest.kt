package com.fenletor.android.mezzo.devicesList

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.api.requester.programOptions.IPoSocketRequester
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.google.android.material.slider.Slider
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Job 14: the Devices tab lists the hub's devices; the hub's light is switched on and off and a bulb dimmed from their rows. */
@RunWith(RobolectricTestRunner::class)
class DevicesListJobsTest {

    private fun hubLight() = SignedInHub.inBackground { GlobalContext.get().get<IPoSocketRequester>().getPo(ProgramOption.MezzoLight, false).value }

    /** The user taps the switch: a touch, then the click it makes. */
    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.performClick()
    }

    @Test
    fun theDevicesTabListsTheDevicesAndSwitchesTheLight() {
        val main = DevicesOnHub.launch()
        DevicesOnHub.save(main, DevicesOnHub.addWireless(main, "1A2B"))
        DevicesOnHub.save(main, DevicesOnHub.includeZWave(main))
        val list = SignedInHub.navigate(main, R.id.to_devicesFragment)
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.devices_recycler)
        DevicesOnHub.row(recycler, "Device 1A2B")
        DevicesOnHub.row(recycler, DevicesOnHub.zwave().single().name)

        val light = { DevicesOnHub.laidOut(recycler).findViewById<View>(R.id.state_switch) }
        tap(light())
        AppStart.waitFor(what = "the light on") { hubLight() == "3" }
        tap(light())
        AppStart.waitFor(what = "the light off") { hubLight() == "0" }

        val bulb = DevicesOnHub.zwave().single()
        DevicesOnHub.release(DevicesOnHub.row(recycler, bulb.name).findViewById<Slider>(R.id.state_slider), 0.6f)
        AppStart.waitFor(what = "the bulb at 60%") {
            SignedInHub.inBackground { GlobalContext.get().get<IZwaveSocketRequester>().getZWaveDeviceState(bulb.id.toLong()).value } == 60
        }
    }
}
