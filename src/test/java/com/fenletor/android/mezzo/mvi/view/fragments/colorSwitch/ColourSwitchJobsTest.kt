/*
 * Walks a Z-Wave bulb's colour screen after the bulb is included and saved. It checks the tab
 * titles, raises the warm white level by one key step and saves, then taps the predefined picker
 * near its left edge and saves. After each save it polls the hub through IZwaveSocketRequester,
 * and it checks the RGB page's current colour text. It then writes a different level and blue to
 * the hub directly, reopens the screen and saves each page unchanged. The hub is expected to
 * return to the level and red the pages show. Hub calls run in SignedInHub.inBackground, and page
 * waits for each tab's child fragment.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.colorSwitch

import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.api.request.ZwColorSwitchRgbRequest
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.db.provider.abstraction.ZWaveDeviceDatabase
import com.fenletor.android.mezzo.devicesList.DevicesListFragmentDirections
import com.fenletor.android.mezzo.devicesList.DevicesOnHub
import com.fenletor.android.mezzo.devicesList.DevicesOnHub.click
import com.fenletor.android.mezzo.mvi.view.fragments.editDevice.EditZWaveDeviceFragmentArgs
import com.fenletor.mezzo_core.model.ColorSwitchComponentEnum
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The bulb's colour screen offers the pages its colours allow (no cold white); a warm white
 * level and a predefined red reach the hub, and the RGB page shows red as the current colour;
 * opened again, a save without a new pick sends the level and colour the pages show.
 */
@RunWith(RobolectricTestRunner::class)
class ColourSwitchJobsTest {

    @Test
    fun warmWhiteAndAPredefinedColourAreSetOnABulb() {
        val main = DevicesOnHub.launch()
        val edit = DevicesOnHub.includeZWave(main)
        // The model id from the edit screen's arguments opens the colour screen and, later, looks
        // up the bulb's colour capabilities.
        val modelId = EditZWaveDeviceFragmentArgs.fromBundle(edit.requireArguments()).deviceModelId
        DevicesOnHub.save(main, edit)
        SignedInHub.navigate(main, R.id.to_devicesFragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment
        // The colour screen is opened with a direction generated for the devices list, so the
        // devices list must be the current destination.
        host.navController.navigate(DevicesListFragmentDirections.toEditZWaveColoursMainFragment(modelId))
        val colours = SignedInHub.shown(main)
        val tabs = colours.requireView().findViewById<TabLayout>(R.id.tab_layout)
        AppStart.waitFor(what = "the colour pages") { tabs.tabCount > 0 }
        // There is no cold white page: the tabs follow what the bulb's colours allow, in this
        // order.
        assertEquals(listOf("Set colour", "RGB colour", "Warm white"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val hub = GlobalContext.get().get<IZwaveSocketRequester>()

        // Tab indices follow the order asserted above: 0 is set colour, 1 is RGB and 2 is warm
        // white.
        tabs.getTabAt(2)!!.select()
        val white = page<ZWaveSetColourWhiteFragment>(colours)
        val seekBar = white.requireView().findViewById<SeekBar>(R.id.seek_bar)
        // A DPAD_RIGHT key press moves the SeekBar one key step, so the level differs from the
        // loaded one; the progress is read back after the press instead of being assumed.
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        val level = seekBar.progress
        white.click(R.id.save_button)
        AppStart.waitFor(what = "warm white on the hub") {
            // Node 2 is the bulb, the first node included on the hub.
            SignedInHub.inBackground { hub.getColorSwitchComponent(2, ColorSwitchComponentEnum.MZ_ZWAVE_COLOR_WHITE_WARM.code).value } == level
        }

        tabs.getTabAt(0)!!.select()
        val predefined = page<ZWaveSetColourPredefinedFragment>(colours)
        // the first of the picker's colours is red
        val picker = predefined.requireView().findViewById<View>(R.id.color_picker)
        val time = SystemClock.uptimeMillis()
        // An ACTION_UP one pixel from the left edge at the vertical centre lands on the picker's
        // first colour.
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1f, picker.height / 2f, 0))
        predefined.click(R.id.save_button)
        AppStart.waitFor(what = "red on the hub") {
            SignedInHub.inBackground { hub.getColorSwitchRgb(2).rgbResponse }.let { listOf(it.red, it.green, it.blue) == listOf(255, 0, 0) }
        }

        tabs.getTabAt(1)!!.select()
        page<ZWaveSetColourRgbFragment>(colours)
        // #FF0000 is 255, 0, 0 in hex, the red sent above.
        SignedInHub.waitForText(main, "Current colour: #FF0000")

        // the bulb is changed at the hub behind the app; opened again, the screen shows what the
        // app knows, and a save without touching a page sends what the page shows
        val capabilities = GlobalContext.get().get<ZWaveDeviceDatabase>().getZWaveDeviceById(modelId)!!.zwColorCapabilities
        SignedInHub.inBackground {
            // Writing level + 7 and pure blue makes the hub differ from what the app stored, so
            // the waits below pass only if the saves send the values the pages show.
            hub.setColorSwitchComponent(2, ColorSwitchComponentEnum.MZ_ZWAVE_COLOR_WHITE_WARM.code, level + 7, capabilities)
            hub.setColorSwitchRgb(ZwColorSwitchRgbRequest(2, capabilities, 0, 0, 255))
        }
        main.onBackPressedDispatcher.onBackPressed()
        // Waits until back has left the colour screen, so the navigate below shows a fresh
        // instance.
        AppStart.waitFor { SignedInHub.shown(main) !is ZWaveSetColorMainFragment }
        host.navController.navigate(DevicesListFragmentDirections.toEditZWaveColoursMainFragment(modelId))
        val again = SignedInHub.shown(main)
        val againTabs = again.requireView().findViewById<TabLayout>(R.id.tab_layout)
        AppStart.waitFor(what = "the colour pages") { againTabs.tabCount > 0 }
        againTabs.getTabAt(2)!!.select()
        val whiteAgain = page<ZWaveSetColourWhiteFragment>(again)
        // The page must show the level the app stored, not the level + 7 now on the hub.
        AppStart.waitFor(what = "the stored warm white") { whiteAgain.requireView().findViewById<SeekBar>(R.id.seek_bar).progress == level }
        whiteAgain.click(R.id.save_button)
        AppStart.waitFor(what = "the shown warm white on the hub") {
            SignedInHub.inBackground { hub.getColorSwitchComponent(2, ColorSwitchComponentEnum.MZ_ZWAVE_COLOR_WHITE_WARM.code).value } == level
        }
        againTabs.getTabAt(0)!!.select()
        page<ZWaveSetColourPredefinedFragment>(again).click(R.id.save_button)
        AppStart.waitFor(what = "the shown red on the hub") {
            SignedInHub.inBackground { hub.getColorSwitchRgb(2).rgbResponse }.let { listOf(it.red, it.green, it.blue) == listOf(255, 0, 0) }
        }
    }

    /**
     * Pages are created as their tabs are selected, so this waits until a child fragment of type T
     * has a shown view before returning the first fragment of that type; reified T allows the
     * is-check and the type name in the message.
     */
    private inline fun <reified T : Fragment> page(colours: Fragment): T {
        AppStart.waitFor(what = "the ${T::class.simpleName} page") {
            colours.childFragmentManager.fragments.any { it is T && it.view?.isShown == true }
        }
        return colours.childFragmentManager.fragments.first { it is T } as T
    }
}
