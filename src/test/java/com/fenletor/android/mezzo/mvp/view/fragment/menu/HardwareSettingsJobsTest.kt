package com.fenletor.android.mezzo.mvp.view.fragment.menu

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.devicesList.DevicesOnHub
import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.mvp.view.activity.MainActivity
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.google.android.material.slider.Slider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Settings screens reached from the hardware settings (main_graph toHardwareSettings). */
internal object Hardware {
    /**
     * Launches a signed-in app, navigates to hardware settings and returns only once that screen
     * is up.
     */
    fun open(): MainActivity = SignedInHub.launch().also {
        SignedInHub.navigate(it, R.id.to_hardwareSettings)
        at(it, R.id.hardwareSettingsFragment)
    }

    /** Waits until [destination] is shown. */
    fun at(main: MainActivity, destination: Int) {
        // The NavHostFragment hosted in R.id.content owns the navigation controller the waits
        // read.
        val host = main.supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment
        // The destination's resource entry name labels the wait. Matching the destination id alone
        // is not enough; the top child fragment must also have its view.
        AppStart.waitFor(what = main.resources.getResourceEntryName(destination)) {
            host.navController.currentDestination?.id == destination && host.childFragmentManager.fragments.lastOrNull()?.view != null
        }
    }

    fun click(main: MainActivity, id: Int) {
        // Looks the id up across the whole activity, so the first view with that id is the one
        // clicked.
        main.findViewById<View>(id).performClick()
    }

    /**
     * Pops one entry and waits for the screen expected beneath it.
     */
    fun back(main: MainActivity, destination: Int) {
        (main.supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment).navController.popBackStack()
        at(main, destination)
    }

    /** Picks a low-power mode ([mode] is its item) on its screen, back on the hardware settings. */
    fun powerMode(main: MainActivity, mode: Int) {
        click(main, R.id.device_power_mode_item)
        at(main, R.id.lowPowerModesFragment)
        click(main, mode)
        at(main, R.id.hardwareSettingsFragment)
    }

    /** Confirms the two-button dialog shown last. */
    fun confirm() {
        // Only a MaterialDialog counts, so an older dialog of another kind is not confirmed by
        // mistake.
        AppStart.waitFor(what = "the dialog") { ShadowDialog.getLatestDialog() is MaterialDialog }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
    }

    /**
     * Returns the raw option value, so callers compare with equals, and the boxed type must match
     * as well as the number.
     */
    fun hubOption(option: ProgramOption<*>): Any? =
        SignedInHub.inBackground { GlobalContext.get().get<GetProgramOptionUseCase>().getProgramOption(option) }
}

/**
 * Launches its own signed-in app through Hardware.open.
 */
@RunWith(RobolectricTestRunner::class)
class HardwareSettingsJobsTest {

    /**
     * The hardware screens open; the sound settings show the hub's voice options (all voices on, as a new
     * hub's are); all voices switched off, the highest volume, a reboot and a low-power mode chosen there reach the hub.
     */
    @Test
    fun hardwareScreensOpenAndSoundRebootAndPowerModeReachTheHub() {
        val main = Hardware.open()
        SignedInHub.waitForText(main, main.getString(R.string.settings_home_hardware))
        Hardware.click(main, R.id.sound_settings_item)
        Hardware.at(main, R.id.soundSettingsFragment)
        // The enabled-voice text confirms the screen shows the hub's options before the switch is
        // touched.
        SignedInHub.waitForText(main, main.getString(R.string.settings_mezzo_voice_state_enabled))
        main.findViewById<View>(R.id.voice_all_item).findViewById<View>(R.id.switch_view).performClick()
        // After switching all voices off, the hub's AllVoices option is expected to read true.
        AppStart.waitFor(what = "all voices off on the hub") { Hardware.hubOption(ProgramOption.AllVoices) == true }
        Hardware.click(main, R.id.sound_volume_item)
        AppStart.waitFor(what = "the volume dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<Slider>(R.id.slider) != null }
        val volume = ShadowDialog.getLatestDialog() as AlertDialog
        // The slider is released at 1f, and the hub's Volume must then read 3.
        DevicesOnHub.release(volume.findViewById(R.id.slider)!!, 1f)
        volume.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppStart.waitFor(what = "the volume on the hub") { Hardware.hubOption(ProgramOption.Volume) == 3 }
        Hardware.back(main, R.id.hardwareSettingsFragment)

        // The factory-default and hardware-errors screens are only checked to open, then popped
        // back.
        for ((item, screen) in listOf(
            R.id.factory_default_item to R.id.factoryDefaultFragment,
            R.id.hardware_errors_item to R.id.hardwareErrorsFragment,
        )) {
            Hardware.click(main, item)
            Hardware.at(main, screen)
            Hardware.back(main, R.id.hardwareSettingsFragment)
        }

        Hardware.click(main, R.id.reboot_device_item)
        Hardware.at(main, R.id.rebootDeviceFragment)
        Hardware.click(main, R.id.reboot_wireless_item)
        Hardware.confirm()
        // Confirming the wireless reboot must leave 3 in the hub's Reboot option.
        AppStart.waitFor(what = "the reboot on the hub") { Hardware.hubOption(ProgramOption.Reboot) == 3 }
        Hardware.back(main, R.id.hardwareSettingsFragment)

        // The one-hour Wi-Fi power mode must store 1 as the hub's LowPowerMode.
        Hardware.powerMode(main, R.id.power_mode_wifi_1hour)
        assertEquals(1, Hardware.hubOption(ProgramOption.LowPowerMode))
    }
}
