/*
 * Checks the Compose security settings screen against a signed-in hub. An out-of-range zone count
 * must leave the save button disabled and the hub unchanged, while 12 must be saved and read back
 * from the hub. No Compose test rule is used, so the helpers read the semantics tree directly:
 * nodes collects every node under each Compose root, texts and clickable search those nodes by
 * their shown text, and enter types into the first node that accepts text. waitFor advances the
 * main looper's clock by 20 ms on each poll, so Compose gets frames to recompose before every
 * check.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.menu.security

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Security settings set the hub's number of zones; a number out of range can't be saved. */
@RunWith(RobolectricTestRunner::class)
class SecuritySettingsJobsTest {

    /**
     * Reads the hub's zone count through the Koin use case on a background thread; the test
     * compares the result with the string "12".
     */
    private fun hubZones() = SignedInHub.inBackground {
        GlobalContext.get().get<GetProgramOptionUseCase>().getProgramOption(ProgramOption.ZonesNumber)
    }

    /** Idles with the clock moving, so Compose draws its frames. */
    private fun waitFor(what: String, done: () -> Boolean) =
        AppStart.waitFor(what = what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View) = nodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The clickable node that shows [text] (a button around its label). */
    private fun clickable(view: View, text: String): SemanticsNode {
        // Starts at the first node showing exactly this text and climbs through parents until one
        // has an OnClick action, because the label inside a button has no click action of its own;
        // it errors if no ancestor has one.
        var node: SemanticsNode? = nodes(view).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node ?: error("$text is not clickable")
    }

    private fun enter(view: View, text: String) {
        // Uses the first node with a SetText action, so the screen must have only one editable
        // field; the field's text is replaced, not appended.
        val field = nodes(view).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    @Test
    fun setsTheNumberOfZonesAndRefusesOneOutOfRange() {
        val main = SignedInHub.launch()
        val screen = SignedInHub.navigate(main, R.id.to_securitySettings)
        assertTrue(screen is SecurityMenuFragment)
        val view = screen.requireView()
        val save = main.getString(R.string.zones_number_save)
        waitFor("the zones panel") { save in texts(view) }
        println(texts(view))

        enter(view, "33")
        waitFor("the save button disabled") { SemanticsProperties.Disabled in clickable(view, save).config }
        // Runs right after the button turns disabled, with no save attempted, so the hub must
        // still hold something other than 33.
        assertNotEquals("33", hubZones())

        enter(view, "12")
        waitFor("the save button enabled") { SemanticsProperties.Disabled !in clickable(view, save).config }
        clickable(view, save).config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the zones number on the hub") { hubZones() == "12" }
        assertEquals("12", hubZones())
    }
}
