package com.fenletor.android.mezzo.mvi.view.fragments.hardware

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.SignedInHub.open
import com.fenletor.android.mezzo.api.requester.requesters.BinaryBackupApiRequester
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 43: a backup of the hub made from the backups screen is uploaded to the cloud and listed. */
@RunWith(RobolectricTestRunner::class)
class CloudBackupsFragmentTest {

    @Test
    fun backupOfTheHubIsUploadedAndListed() {
        SignedInHub.setUp()
        val activity = SignedInHub.mainActivity()
        activity.open(R.id.to_hardwareSettings)
        val fragment = activity.open(R.id.toCloudBackupsFragment)
        fragment.requireView().findViewById<View>(R.id.floating_action_button).performClick()
        AppStart.waitFor(what = "the warning") { ShadowDialog.getLatestDialog() is MaterialDialog }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.backups_recycler)
        AppStart.waitFor(60_000, "the backup listed") { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, BinaryBackupApiRequester.updateBinaryBackupList().list!!.size)
    }
}
