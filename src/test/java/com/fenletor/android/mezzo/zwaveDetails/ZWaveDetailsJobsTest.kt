/*
 * Drives the Z-Wave parameter screens in the main activity. It includes a device and opens its
 * details. There it reads and edits parameter 1 through the value dialog and saves from the
 * toolbar. It then writes parameter 7 by hand. Compose screens are searched through their
 * semantics trees, found by walking the fragment's view hierarchy with nodes and all, and then
 * read with texts or clicked with tap. Values are checked by reading the parameter back from the
 * hub with param. Each step waits for the screen or text it needs, because hub answers and
 * composition arrive later.
 */
package com.fenletor.android.mezzo.zwaveDetails

import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.api.request.GetConfigParamsRequest
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.devicesList.DevicesOnHub
import com.fenletor.android.mezzo.devicesList.DevicesOnHub.click
import com.fenletor.android.mezzo.mvp.view.activity.MainActivity
import com.fenletor.android.mezzo.zwaveDetails.screen.details.ZWaveDetailsFragment
import com.fenletor.android.mezzo.zwaveDetails.screen.edit.ZWaveConfigParamsEditFragment
import com.fenletor.android.mezzo.zwaveDetails.screen.manual.ZwManualConfigParamsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/**
 * From the edit Z-Wave device screen, Details -> Parameters lists the bulb's parameter as the
 * hub reads it; a value out of the parameter's range is refused, one within it is saved to the hub
 * and listed; the manual screen writes a parameter by number and refuses a size the hub can't take.
 */
@RunWith(RobolectricTestRunner::class)
class ZWaveDetailsJobsTest {

    @Test
    fun aParameterIsReadEditedAndWrittenByHand() {
        val main = DevicesOnHub.launch()
        DevicesOnHub.includeZWave(main).click(R.id.details_item)
        AppStart.waitFor(what = "the details") { SignedInHub.shown(main) is ZWaveDetailsFragment }
        val details = SignedInHub.shown(main)
        tap(details, "PARAMETERS")
        // This text appears once parameter 1 has been read from the hub, and it shows value 0.
        AppStart.waitFor(what = "parameter 1 read from the hub") {
            texts(details).any { it.second == "Z-Wave options set to 0" }
        }
        tap(details, "Level after power failure")
        AppStart.waitFor(what = "the parameter's screen") { SignedInHub.shown(main) is ZWaveConfigParamsEditFragment }
        val edit = SignedInHub.shown(main)
        SignedInHub.waitForText(main, "Level after power failure")
        enterValue(edit, "1")
        // 1 is within the variable's range, so the screen shows it as the current value.
        SignedInHub.waitForText(main, "Value: 1")
        // 5 is beyond the variable's 0..1: refused, 1 is what is saved
        enterValue(edit, "5")
        menu(main)
        SignedInHub.waitForText(main, "Config params success set parameter")
        // The hub holds 1, not the refused 5.
        assertEquals(1, param(1))
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.waitFor(what = "the list again") { SignedInHub.shown(main) is ZWaveDetailsFragment }
        AppStart.waitFor(what = "the new value listed") {
            // startsWith allows the listed text to carry more after the value.
            texts(SignedInHub.shown(main)).any { it.second.startsWith("Z-Wave options set to 1") }
        }

        // On the details screen the same menu item opens the manual screen.
        menu(main)
        AppStart.waitFor(what = "the manual screen") { SignedInHub.shown(main) is ZwManualConfigParamsFragment }
        val manual = SignedInHub.shown(main)
        fun type(id: Int, text: String) = manual.requireView().findViewById<EditText>(id).setText(text)
        type(R.id.number, "7")
        type(R.id.value, "300")
        // With size 3 the hub refuses the write: a validation error is shown and parameter 7 stays
        // 0.
        type(R.id.size, "3")
        manual.click(R.id.set)
        SignedInHub.waitForText(main, "Config params input validation error")
        assertEquals(0, param(7))
        // 300 does not fit in one byte (at most 255), but it does in two, so size 2 is accepted.
        type(R.id.size, "2")
        manual.click(R.id.set)
        // The write reaches the hub later, so param(7) is polled.
        AppStart.waitFor(what = "parameter 7 on the hub") { param(7) == 300 }
    }

    private fun param(number: Int): Int = SignedInHub.inBackground {
        // Reads the parameter's current value from the hub through IZwaveSocketRequester, so the
        // check sees the hub's state and not the screen's.
        GlobalContext.get().get<IZwaveSocketRequester>().getConfigParam(GetConfigParamsRequest(2, number)).value
    }

    /** The toolbar item the screen shown puts in the activity's menu (done, settings). */
    private fun menu(main: MainActivity) {
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(1))
    }

    private fun enterValue(edit: androidx.fragment.app.Fragment, value: String) {
        edit.click(R.id.edit)
        // The cast gives null while there is no MaterialDialog, and isShowing keeps the wait going
        // until one is on screen.
        AppStart.waitFor(what = "the value dialog") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        (dialog.getCustomView() as EditText).setText(value)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
    }

    /** Clicks the innermost clickable Compose node that holds [text]. */
    private fun tap(fragment: androidx.fragment.app.Fragment, text: String) =
        nodes(fragment.requireView()).last { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                all(node).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") == text }
        }.config[SemanticsActions.OnClick].action!!.invoke()

    /** The Compose texts under the fragment's view with their nodes, laid out first as in VirtualSwitchesJobTest. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun texts(fragment: androidx.fragment.app.Fragment): List<Pair<SemanticsNode, String>> =
        nodes(fragment.requireView()).mapNotNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString("")?.let { node to it }
        }

    /**
     * Searches the view tree depth first. At each Compose host it measures and lays out first, so
     * the semantics are current. It then takes the whole unmerged tree, so each text keeps its own
     * node.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> view.measureAndLayoutForTest().let { all(view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists a node before its children, depth first. For a clickable row holding a clickable
     * label, this gives [row, label], which is why tap takes the last match to reach the innermost
     * one.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
