package com.fenletor.android.mezzo.devicesList

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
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

/** The Devices tab lists the hub's devices; the hub's light and a Z-Wave plug are switched on and off and a bulb dimmed from their rows. */
@RunWith(RobolectricTestRunner::class)
class DevicesListJobsTest {

    private fun hubLight() = SignedInHub.inBackground { GlobalContext.get().get<IPoSocketRequester>().getPo(ProgramOption.MezzoLight, false).value }

    private fun zwaveState(node: Int) =
        SignedInHub.inBackground { GlobalContext.get().get<IZwaveSocketRequester>().getZWaveDeviceState(node.toLong()).value }

    private fun stateText(row: View) = row.findViewById<TextView>(R.id.state_text).text.toString()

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

        // the hub reports each new level: the row shows it once its progress ends, and the next drag starts from there
        val bulb = DevicesOnHub.zwave().single()
        for ((fraction, level) in listOf(0.6f to 60, 1f to 99, 0f to 0)) {
            DevicesOnHub.release(DevicesOnHub.row(recycler, bulb.name).findViewById<Slider>(R.id.state_slider), fraction)
            AppStart.waitFor(what = "the bulb at $level% on the hub and its row") {
                zwaveState(bulb.id) == level && stateText(DevicesOnHub.row(recycler, bulb.name)) == main.getString(R.string.new_devices_percent_device, "$level")
            }
        }

        // the hub's third node is a binary switch (a wall plug), switched on and off from its row (the one with a switch button; the new nodes share a name)
        repeat(2) { DevicesOnHub.save(main, DevicesOnHub.includeZWave(main)) }
        val plug = DevicesOnHub.zwave().last()
        val switches = SignedInHub.navigate(main, R.id.to_devicesFragment).requireView().findViewById<RecyclerView>(R.id.devices_recycler)
        val plugRow = { (0 until DevicesOnHub.laidOut(switches).childCount).map(switches::getChildAt).firstOrNull { it.findViewById<View>(R.id.switch_state_button) != null } }
        AppStart.waitFor(what = "the plug's row") { plugRow() != null }
        for ((button, state, text) in listOf(Triple(R.id.right_button, 255, R.string.new_devices_on_device), Triple(R.id.left_button, 0, R.string.new_devices_off_device))) {
            plugRow()!!.findViewById<View>(button).performClick()
            AppStart.waitFor(what = "the plug at $state on the hub and its row") { zwaveState(plug.id) == state && stateText(plugRow()!!) == main.getString(text) }
        }
    }
}
