package com.fenletor.android.mezzo.mvi.view.fragments

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.mvp.view.activity.BaseWebViewActivity
import com.fenletor.stubs.hub.StandInHub
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class AboutJobsTest {

    /**
     * About shows what the hub reports, opens the hub errors web page, and its
     * firmware upgrade, once confirmed, opens the upgrade dialog, whose work downloads the release's
     * file from the cloud and has the hub take and install it.
     */
    @Test
    fun aboutShowsTheHubAndStartsTheFirmwareUpgrade() {
        val main = SignedInHub.launch()
        val about = SignedInHub.navigate(main, R.id.to_about)
        // navigate returns the shown fragment, so matching its class confirms the navigation
        // landed on About.
        assertEquals(AboutFragment::class.java, about.javaClass)
        SignedInHub.waitForText(main, StandInHub.FIRMWARE)
        SignedInHub.waitForText(main, StandInHub.SERIAL)

        main.findViewById<View>(R.id.device_errors_item).performClick()
        // nextStartedActivity takes the oldest started intent off the queue; a null component
        // makes the names differ and the assert fail.
        assertEquals(BaseWebViewActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // a phone on a network that reaches the internet, as the download asks for
        val connectivity = main.getSystemService(ConnectivityManager::class.java)
        // Marks the active network validated, the capability the download waits for.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        main.findViewById<View>(R.id.update_fw_item_button).performClick()
        AppStart.waitFor(what = "the confirmation") { ShadowDialog.getLatestDialog() is MaterialDialog }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The upgrade dialog counts as open once its fragment under that tag has a view, not
        // merely once it is added.
        AppStart.waitFor(what = "the upgrade dialog") { about.childFragmentManager.findFragmentByTag("TAG_FW_UPGRADE_DIALOG")?.view != null }
        val work = WorkManager.getInstance(main)
        AppStart.waitFor(60_000, "the upgrade done") {
            // get() blocks on the query; the wait ends only when the unique work holds exactly two
            // entries, both SUCCEEDED, so a failed or extra entry runs to the 60_000 ms timeout.
            work.getWorkInfosForUniqueWork("DF_DOWNLOAD_UPGRADE_WORK_NAME").get().map { it.state } == listOf(WorkInfo.State.SUCCEEDED, WorkInfo.State.SUCCEEDED)
        }
        assertFalse("the installed file is deleted", File(main.getExternalFilesDir(null), "main_05.02.00.bin").exists())
    }
}
