package com.fenletor.android.mezzo.mvi.view.fragments.virtual

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.api.requester.virtual.switches.IVirtualSwitchesSocketRequester
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Devices -> Virtual switches lists the hub's switches; flipping the first turns it on on the hub. */
@RunWith(RobolectricTestRunner::class)
class VirtualSwitchesJobTest {

    @Test
    fun theHubsSwitchesAreListedAndTheFirstIsTurnedOn() {
        val main = SignedInHub.launch()
        SignedInHub.navigate(main, R.id.to_devicesFragment)
        val screen = SignedInHub.navigate(main, R.id.to_virtualSwitches)
        lateinit var switches: List<SemanticsNode>
        AppStart.waitFor(what = "the switches") {
            switches = nodes(screen.requireView()).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            switches.isNotEmpty()
        }
        switches.first().config[SemanticsActions.OnClick].action!!.invoke()
        val requester = GlobalContext.get().get<IVirtualSwitchesSocketRequester>()
        AppStart.waitFor(what = "switch 1 on on the hub") {
            !SignedInHub.inBackground { requester.syncVirtualSwitches() }.first { it.number == 1 }.isOff
        }
        assertEquals(1, SignedInHub.inBackground { requester.syncVirtualSwitches() }.count { !it.isOff })
    }

    /**
     * The semantics nodes of the Compose screens under [view], as accessibility services see them. A
     * Compose view lays out a change within its size when it draws, which Robolectric doesn't: it is
     * laid out here first, as Compose's own test rule does.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> view.measureAndLayoutForTest().let { all(view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
