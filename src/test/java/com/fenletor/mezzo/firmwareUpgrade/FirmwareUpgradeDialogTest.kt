package com.fenletor.mezzo.firmwareUpgrade

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.cloudStandIn
import com.fenletor.mezzo.firmwareUpgrade.dtos.FirmwareUpgradeInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The firmware dialog, with the app's Koin, starts the download work with its progress shown; with
 * no hub chosen the work can't learn what to fetch, and the dialog gives way to a warning that
 * offers a retry.
 */
@RunWith(RobolectricTestRunner::class)
class FirmwareUpgradeDialogTest {

    @Test
    fun upgradeWithoutAHubEndsInAWarning() {
        cloudStandIn
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        FirmwareUpgradeDialog.showDialog(false, FirmwareUpgradeInfo(), activity.supportFragmentManager)
        AppStart.waitFor { activity.supportFragmentManager.findFragmentByTag("TAG_FW_UPGRADE_DIALOG")?.view != null }
        val view = activity.supportFragmentManager.findFragmentByTag("TAG_FW_UPGRADE_DIALOG")!!.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.progress_view).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.btn_ok).visibility)

        AppStart.waitFor(30_000, "the warning") {
            println("fw: " + view.findViewById<TextView>(R.id.title_text).text + " / " + view.findViewById<TextView>(R.id.info_text).text)
            ShadowDialog.getLatestDialog() is AlertDialog
        }
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(warning.isShowing)
        assertEquals(activity.getString(R.string.fw_upgrade_dialog_button_retry),
            warning.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
    }
}
