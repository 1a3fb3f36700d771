package com.fenletor.android.mezzo.devicesList

import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.devicesList.DevicesOnHub.click
import com.google.android.material.slider.Slider
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Job 14: the Devices tab lists the hub's devices and a dimmer is switched from its row. */
@RunWith(RobolectricTestRunner::class)
class DevicesListJobsTest {

    @Test
    fun theDevicesTabListsTheDevicesAndSwitchesADimmer() {
        val main = DevicesOnHub.launch()
        DevicesOnHub.save(main, DevicesOnHub.addWireless(main, "1A2B"))
        DevicesOnHub.save(main, DevicesOnHub.includeZWave(main))
        val list = SignedInHub.navigate(main, R.id.to_devicesFragment)
        SignedInHub.waitForText(main, "Device 1A2B")
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.devices_recycler)
        AppStart.waitFor(what = "the dimmer row") { recycler.findSlider() != null }

        // the user drags the dimmer from its left end to its right end
        val slider = recycler.findSlider()!!
        val y = slider.height / 2f
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to slider.width / 2f, MotionEvent.ACTION_UP to slider.width - 1f)
            .forEach { (action, x) -> slider.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0)) }
        AppStart.waitFor(what = "the dimmer on") {
            SignedInHub.inBackground { GlobalContext.get().get<IZwaveSocketRequester>().getZWaveDeviceState(2).value } > 0
        }
    }

    private fun android.view.View.findSlider(): Slider? = when (this) {
        is Slider -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findSlider() }
        else -> null
    }
}
