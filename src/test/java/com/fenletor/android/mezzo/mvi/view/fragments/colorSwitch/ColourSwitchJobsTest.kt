package com.fenletor.android.mezzo.mvi.view.fragments.colorSwitch

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.devicesList.DevicesOnHub
import com.fenletor.android.mezzo.devicesList.DevicesOnHub.click
import com.fenletor.android.mezzo.mvi.view.fragments.editDevice.EditZWaveDeviceFragmentArgs
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Job 28: an RGB colour picked for a colour bulb reaches the hub. */
@RunWith(RobolectricTestRunner::class)
class ColourSwitchJobsTest {

    @Test
    fun anRgbColourIsSetOnABulb() {
        val main = DevicesOnHub.launch()
        val edit = DevicesOnHub.includeZWave(main)
        val modelId = EditZWaveDeviceFragmentArgs.fromBundle(edit.requireArguments()).deviceModelId
        DevicesOnHub.save(main, edit)
        SignedInHub.navigate(main, R.id.to_devicesFragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment
        host.navController.navigate(R.id.to_editZWaveColoursMainFragment, ZWaveSetColorMainFragmentArgs(modelId).toBundle())
        val colours = SignedInHub.shown(main)
        AppStart.waitFor(what = "the RGB page") {
            colours.childFragmentManager.fragments.any { it is ZWaveSetColourRgbFragment && it.view?.isShown == true }
        }
        val rgb = colours.childFragmentManager.fragments.first { it is ZWaveSetColourRgbFragment }

        // a touch at the picker's bottom left picks pure red
        val picker = rgb.requireView().findViewById<View>(R.id.color_picker)
        val time = SystemClock.uptimeMillis()
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0f, picker.height.toFloat(), 0))
        rgb.click(R.id.save_button)
        AppStart.waitFor(what = "red on the hub") {
            SignedInHub.inBackground { GlobalContext.get().get<IZwaveSocketRequester>().getColorSwitchRgb(2).rgbResponse }
                .let { listOf(it.red, it.green, it.blue) == listOf(255, 0, 0) }
        }
    }
}
