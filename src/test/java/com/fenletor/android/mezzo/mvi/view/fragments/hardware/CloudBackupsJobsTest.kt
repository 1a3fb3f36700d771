package com.fenletor.android.mezzo.mvi.view.fragments.hardware

import android.view.View
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.mvp.view.fragment.menu.Hardware
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloudBackupsJobsTest {

    /** Job 43: a backup of the hub made there lands in the cloud's list, and is restored onto the hub. */
    @Test
    fun aBackupIsMadeListedAndRestored() {
        val main = Hardware.open()
        Hardware.click(main, R.id.cloud_backups_item)
        Hardware.at(main, R.id.cloudBackupsFragment)
        SignedInHub.waitForText(main, main.getString(R.string.backup_restore_backups))

        Hardware.click(main, R.id.floating_action_button)
        Hardware.confirm()
        AppStart.waitFor(60_000, "the backup in the list") { main.findViewById<View>(R.id.restore_button)?.isShown == true }

        Hardware.click(main, R.id.restore_button)
        Hardware.confirm()
        SignedInHub.waitForText(main, main.getString(R.string.cloud_backups_restored))
    }
}
