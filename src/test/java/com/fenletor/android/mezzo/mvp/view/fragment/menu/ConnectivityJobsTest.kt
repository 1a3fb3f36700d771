package com.fenletor.android.mezzo.mvp.view.fragment.menu

import android.app.Activity
import android.content.DialogInterface
import android.net.wifi.WifiManager
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.api.requester.requesters.UnitDeviceApiRequester
import com.fenletor.stubs.hub.StandInHub
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.WifiScanResultBuilder
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvp.model.menu.CellularOperationMode
import com.fenletor.android.mezzo.mvp.model.menu.ExternalAntennaMode
import com.fenletor.android.mezzo.mvp.model.menu.FirmwareUpdateMode
import com.fenletor.android.mezzo.mvp.view.fragment.util.NessDeviceTypeHelperImpl
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each test launches its own signed-in app through Hardware.open.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectivityJobsTest {

    /**
     * A cellular mode chosen in the connectivity settings is set on the hub; a home Wi-Fi picked from the
     * scan is set on the hub and trusted on the cloud (unchanged settings can't be saved); the cloud screen opens.
     */
    @Test
    fun cellularModeAndHomeWifiReachTheHubAndTheCloud() {
        val main = Hardware.open()
        Hardware.click(main, R.id.connectivity_item)
        Hardware.at(main, R.id.connectivitySettingsFragment)

        Hardware.click(main, R.id.cellular_operation_mode)
        Hardware.at(main, R.id.cellularOperationModeFragment)
        // The option is picked by its shown label, and the hub must then hold the mode's code
        // under CellularDialler.
        val mode = CellularOperationMode.ON_SMS_REPORT
        val label = main.getString(mode.label)
        pick(main, label)
        Hardware.at(main, R.id.connectivitySettingsFragment)
        assertEquals(mode.code, Hardware.hubOption(ProgramOption.CellularDialler))

        // The cloud connection screen is only checked to open, then popped.
        Hardware.click(main, R.id.cloud_connection_method_type)
        Hardware.at(main, R.id.cloudConnectionMethodFragment)
        Hardware.back(main, R.id.connectivitySettingsFragment)

        // Two networks, one at 2412 MHz and one at 5180 MHz. The picker is expected to list
        // exactly one row, and the hub is expected to end with HomeNet.
        shadowOf(main.getSystemService(WifiManager::class.java)).setScanResults(
            listOf(scan("HomeNet", 2412), scan("Fast5G", 5180))
        )
        Hardware.click(main, R.id.network_settings)
        Hardware.at(main, R.id.myNetworkSettingsFragment)
        val save = main.findViewById<View>(R.id.button_save)
        // the hub's own settings, once read, can't be saved again
        AppStart.waitFor(what = "the hub's settings") { !save.isEnabled }
        // The end icon of the Wi-Fi field opens the network picker.
        main.findViewById<TextInputLayout>(R.id.wifi_layout).findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        Hardware.at(main, R.id.selectWifiFragment)
        val list = main.findViewById<RecyclerView>(R.id.wifi_list)
        AppStart.waitFor(what = "the scanned networks") { list.childCount == 1 }
        list.getChildAt(0).performClick()
        Hardware.at(main, R.id.myNetworkSettingsFragment)
        main.findViewById<EditText>(R.id.home_password).setText("homepass1")
        // Save enables only after the password differs from what the hub held.
        AppStart.waitFor(what = "save enabled") { main.findViewById<View>(R.id.button_save).isEnabled }
        main.findViewById<View>(R.id.button_save).performClick()
        // Saving asks for confirmation in an AlertDialog, which is accepted with its positive
        // button.
        AppStart.waitFor(what = "the confirmation") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.waitFor(what = "the hub's home Wi-Fi") { Hardware.hubOption(ProgramOption.HomeSsid) == "HomeNet" }
        assertEquals("homepass1", Hardware.hubOption(ProgramOption.HomePassword))
        val trusted = { SignedInHub.inBackground { UnitDeviceApiRequester.getUnitDevicesList() }.unitDevices.single { it.serialNumber == StandInHub.SERIAL }.homeWifiSsids }
        AppStart.waitFor(what = "the trusted Wi-Fi on the cloud") { "HomeNet" in trusted() }
        SignedInHub.inBackground { UnitDeviceApiRequester.deleteTrustedWifi("HomeNet") }
    }

    /**
     * The external antenna switched on in the connectivity settings, a firmware-update mode chosen from
     * About and a Gen2 hub's antenna band chosen on its screen reach the hub and show.
     */
    @Test
    fun externalAntennaAndFirmwareUpdateModeReachTheHub() {
        val main = Hardware.open()
        Hardware.click(main, R.id.connectivity_item)
        Hardware.at(main, R.id.connectivitySettingsFragment)
        // The switch sits inside the cellular_antenna item.
        val antenna = main.findViewById<View>(R.id.cellular_antenna).findViewById<CompoundButton>(R.id.switch_view)
        // The switch is clicked only once it is both shown and enabled.
        AppStart.waitFor(what = "the antenna switch") { antenna.isShown && antenna.isEnabled }
        antenna.performClick()
        // One tap must store the EXTERNAL_ANTENNA code on the hub.
        AppStart.waitFor(what = "the external antenna on the hub") { Hardware.hubOption(ProgramOption.ExternalAntenna) == ExternalAntennaMode.EXTERNAL_ANTENNA.code }
        assertTrue(antenna.isChecked)

        SignedInHub.navigate(main, R.id.to_about)
        Hardware.click(main, R.id.firmware_update_mode_item)
        Hardware.at(main, R.id.firmwareUpdateModeFragment)
        val auto = main.getString(FirmwareUpdateMode.AUTO.label)
        pick(main, auto)
        // This mode asks for confirmation in a MaterialDialog before returning to About.
        Hardware.confirm()
        Hardware.at(main, R.id.aboutFragment)
        assertEquals(FirmwareUpdateMode.AUTO.code, Hardware.hubOption(ProgramOption.FirmwareUpdateMode))
        SignedInHub.waitForText(main, auto)

        // a Gen2 hub picks its antenna band on a screen of its own
        NessDeviceTypeHelperImpl.setNessCentraGen2lMode(true)
        SignedInHub.navigate(main, R.id.to_hardwareSettings)
        Hardware.click(main, R.id.connectivity_item)
        Hardware.at(main, R.id.connectivitySettingsFragment)
        Hardware.click(main, R.id.cellular_antenna_nc_gen2)
        Hardware.at(main, R.id.externalAntennaModeFragment)
        val band = main.getString(ExternalAntennaMode.LOCAL_5G.label)
        pick(main, band)
        Hardware.at(main, R.id.connectivitySettingsFragment)
        assertEquals(ExternalAntennaMode.LOCAL_5G.code, Hardware.hubOption(ProgramOption.ExternalAntenna))
        SignedInHub.waitForText(main, band)
    }

    /**
     * The SSID is set wrapped in double quotes, while the test itself expects the bare name back.
     */
    private fun scan(ssid: String, frequency: Int) =
        WifiScanResultBuilder().setSsid("\"$ssid\"").setFrequency(frequency).build()

    /**
     * Gathers every Text semantics value on screen. A node's Text is a list, so one node can add
     * several strings.
     */
    private fun composeTexts(view: View): List<String> = composeNodes(view).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /** Picks the option that shows [text] on a mode screen: clicks it, or the nearest clickable element around it. */
    private fun pick(main: Activity, text: String) {
        val view = main.window.decorView
        // The first wait lets the Compose screen compose before the search.
        AppStart.waitFor(what = text) { text in composeTexts(view) }
        // Only an exact match counts, and the first one in tree order is taken.
        var node: SemanticsNode? = composeNodes(view).first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        // A text node often has no click action of its own, so the search climbs to the enclosing
        // clickable element. It clicks the first ancestor with OnClick and returns.
        while (node != null) {
            node.config.getOrNull(SemanticsActions.OnClick)?.let { it.action!!.invoke(); return }
            node = node.parent
        }
        // Reached only when no node on the path to the root has a click action.
        error("$text is not clickable")
    }

    /**
     * ViewRootForTest is tested before ViewGroup because a Compose host view is also a ViewGroup,
     * and its nodes come from its semantics owner. The unmerged tree keeps each text as its own
     * node with its parent chain.
     */
    private fun composeNodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }
}
