package com.fenletor.android.mezzo.mvi.view.fragments

import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.SignedInHub.open
import com.fenletor.android.mezzo.api.requester.requesters.UnitDeviceApiRequester
import com.fenletor.android.mezzo.mvi.mvi.TrustedWifiListAction
import com.fenletor.android.mezzo.mvi.viewModel.TrustedWifiListViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 36: the hub's trusted Wi-Fi networks are added and deleted on the cloud from their list. */
@RunWith(RobolectricTestRunner::class)
class TrustedWifiListFragmentTest {

    @Test
    fun addedNetworkIsTrustedOnTheCloudUntilDeleted() {
        val hub = SignedInHub.setUp()
        val activity = SignedInHub.mainActivity()
        activity.open(R.id.to_applicationSettings)
        val fragment = activity.open(R.id.to_trustedWifiSettings)
        val model = SignedInHub.viewModelOf<TrustedWifiListViewModel>(fragment)
        fun onCloud() = UnitDeviceApiRequester.getUnitDevicesList().unitDevices.single { it.serialNumber == hub.serial }.homeWifiSsids

        model.processAction(TrustedWifiListAction.AddWifi("Cottage"))
        AppStart.waitFor { model.screenState.value.wifis.any { it.name == "Cottage" } }
        assertTrue(model.screenState.value.canEdit)
        assertTrue("Cottage" in onCloud())

        model.processAction(TrustedWifiListAction.DeleteWifi("Cottage"))
        AppStart.waitFor { model.screenState.value.wifis.none { it.name == "Cottage" } }
        assertEquals(false, "Cottage" in onCloud())
    }
}
