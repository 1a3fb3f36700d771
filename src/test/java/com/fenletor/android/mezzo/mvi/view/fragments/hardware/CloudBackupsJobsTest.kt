/*
 * Drives the cloud-backup screen end to end under Robolectric against a signed-in hub. A backup is
 * taken while the hub's low-power option is 1, the option is then set to 2, and restoring the
 * backup must bring it back to 1. Each warning is accepted through confirm, which polls until the
 * newest Material dialog shows the expected text and then presses its positive button. Hub options
 * are written on a background thread through the use case Koin provides. The test ends by dropping
 * the client connection, after which a new backup must be refused.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.hardware

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.api.connection.Client
import com.fenletor.android.mezzo.mvi.useCase.addDevice.SetProgramOptionUseCase
import com.fenletor.android.mezzo.mvp.view.fragment.menu.Hardware
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CloudBackupsJobsTest {

    /** A backup of the hub made there lands in the cloud's list; restoring it puts the hub back as it was. */
    @Test
    fun aBackupIsMadeListedAndRestored() {
        val main = Hardware.open()
        // Sets the value the backup will capture; the check after restoring expects this 1.
        setLowPowerMode(1)
        Hardware.click(main, R.id.cloud_backups_item)
        Hardware.at(main, R.id.cloudBackupsFragment)
        SignedInHub.waitForText(main, main.getString(R.string.cloud_backups_none))

        Hardware.click(main, R.id.floating_action_button)
        confirm(main.getString(R.string.cloud_backups_create_warning))
        // The restore button exists only once a backup row is listed, so its visibility marks the
        // backup as done; the safe call covers polls made before the row is inflated.
        AppStart.waitFor(60_000, "the backup in the list") { main.findViewById<View>(R.id.restore_button)?.isShown == true }

        // Changes the option after the backup so that the final check can tell a real restore from
        // a hub that was never changed.
        setLowPowerMode(2)
        Hardware.click(main, R.id.restore_button)
        confirm(main.getString(R.string.cloud_backups_restore_warning))
        AppStart.waitFor(60_000, "the restore") { ShadowDialog.getLatestDialog()?.let { it.isShowing && main.getString(R.string.cloud_backups_restored) in texts(it.window!!.decorView) } == true }
        assertEquals(1, Hardware.hubOption(ProgramOption.LowPowerMode))

        // with no direct link to the hub (here: none at all) a backup is refused before its warning
        SignedInHub.inBackground { Client.getInstance().disconnect() }
        Hardware.click(main, R.id.floating_action_button)
        SignedInHub.waitForText(main, main.getString(R.string.backup_restore_error_direct_connection_required))
    }

    private fun setLowPowerMode(mode: Int) =
        SignedInHub.inBackground { GlobalContext.get().get<SetProgramOptionUseCase>().setProgramOption(ProgramOption.LowPowerMode, mode) }

    /** Confirms the dialog that asks [question] (a progress dialog may show before it). */
    private fun confirm(question: String) {
        AppStart.waitFor(what = question) {
            (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing && question in texts(it.window!!.decorView) } != null
        }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
    }

    /**
     * Walks the tree depth first: a TextView yields its text, a ViewGroup yields its children's
     * texts in child order, and any other view yields nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
