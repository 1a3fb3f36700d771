package com.fenletor.android.mezzo.mvp.view.fragment.menu

import android.view.View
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
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConnectivityJobsTest {

    /** Job 34: a cellular mode chosen in the connectivity settings is set on the hub; the other connection screens open. */
    @Test
    fun cellularModeReachesTheHubAndConnectionScreensOpen() {
        val main = Hardware.open()
        Hardware.click(main, R.id.connectivity_item)
        Hardware.at(main, R.id.connectivitySettingsFragment)

        Hardware.click(main, R.id.cellular_operation_mode)
        Hardware.at(main, R.id.cellularOperationModeFragment)
        val mode = CellularOperationMode.ON_SMS_REPORT
        val label = main.getString(mode.label)
        AppStart.waitFor(what = "the modes") { label in composeTexts(main.window.decorView) }
        composeClick(main.window.decorView, label)
        Hardware.at(main, R.id.connectivitySettingsFragment)
        assertEquals(mode.code, Hardware.hubOption(ProgramOption.CellularDialler))

        for ((item, screen) in listOf(
            R.id.cloud_connection_method_type to R.id.cloudConnectionMethodFragment,
            R.id.network_settings to R.id.myNetworkSettingsFragment,
        )) {
            Hardware.click(main, item)
            Hardware.at(main, screen)
            Hardware.back(main, R.id.connectivitySettingsFragment)
        }
    }

    private fun composeTexts(view: View): List<String> = composeNodes(view).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /** Clicks the element that shows [text], or the nearest clickable one around it. */
    private fun composeClick(view: View, text: String) {
        var node: SemanticsNode? = composeNodes(view).first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        while (node != null) {
            node.config.getOrNull(SemanticsActions.OnClick)?.let { it.action!!.invoke(); return }
            node = node.parent
        }
        error("$text is not clickable")
    }

    private fun composeNodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }
}
