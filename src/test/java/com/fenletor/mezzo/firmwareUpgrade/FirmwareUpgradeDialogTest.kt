/*
 * Opens the firmware upgrade dialog in a Robolectric FragmentActivity and checks its first state
 * and the work it queues. The test waits until WorkManager lists work under the download tag
 * before it reads the dialog's views. It then counts that work under its unique name.
 */
package com.fenletor.mezzo.firmwareUpgrade

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkManager
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.cloudStandIn
import com.fenletor.mezzo.firmwareUpgrade.dtos.FirmwareUpgradeInfo
import com.fenletor.mezzo.firmwareUpgrade.workers.DownloadFirmwareWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The firmware dialog, with the app's Koin, opens with its progress shown and OK hidden, and its view
 * model queues the download work that the upgrade work follows.
 */
@RunWith(RobolectricTestRunner::class)
class FirmwareUpgradeDialogTest {

    @Test
    fun dialogShowsProgressAndQueuesTheDownload() {
        // Evaluated only for its side effect, before the activity and the dialog are created.
        cloudStandIn
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        FirmwareUpgradeDialog.showDialog(false, FirmwareUpgradeInfo(), activity.supportFragmentManager)
        val workManager = WorkManager.getInstance(activity)
        AppStart.waitFor(what = "the download work") {
            workManager.getWorkInfosByTag(DownloadFirmwareWorker.WORK_TAG).get().isNotEmpty()
        }

        val view = activity.supportFragmentManager.findFragmentByTag("TAG_FW_UPGRADE_DIALOG")!!.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.progress_view).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.btn_ok).visibility)
        // Exactly one item of the unique work carries the download tag, so the download was queued
        // once.
        assertEquals(1, workManager.getWorkInfosForUniqueWork("DF_DOWNLOAD_UPGRADE_WORK_NAME").get().count { DownloadFirmwareWorker.WORK_TAG in it.tags })
    }
}
