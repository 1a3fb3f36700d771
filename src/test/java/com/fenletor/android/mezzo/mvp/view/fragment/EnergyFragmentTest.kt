package com.fenletor.android.mezzo.mvp.view.fragment

import android.webkit.WebView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.SignedInHub.open
import com.fenletor.android.mezzo.cloudStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 40: the Energy tab opens the cloud's energy page with the tab bar shown. */
@RunWith(RobolectricTestRunner::class)
class EnergyFragmentTest {

    @Test
    fun energyTabOpensTheCloudEnergyPage() {
        SignedInHub.setUp()
        val activity = SignedInHub.mainActivity()
        val fragment = activity.open(R.id.to_energyFragment)

        val page = fragment.requireView().findViewById<WebView>(R.id.web_view)
        val url = shadowOf(page).lastLoadedUrl
        assertTrue(url, url.startsWith(cloudStandIn.url()) && url.endsWith("/web/my_energy"))
        assertTrue(activity.findViewById<android.view.View>(R.id.tab_bar).isShown)
    }
}
