package com.fenletor.android.mezzo.mvi.view.fragments.hardware

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.SignedInHub.open
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 44: the cloud activity log lists the cloud calls the app made for the user. */
@RunWith(RobolectricTestRunner::class)
class UserCloudActivityFragmentTest {

    @Test
    fun cloudCallsOfTheSignInAreListed() {
        SignedInHub.setUp()
        val activity = SignedInHub.mainActivity()
        activity.open(R.id.to_hardwareSettings)
        activity.open(R.id.toCloudActivityFragment)

        SignedInHub.waitForText(activity, activity.getString(R.string.my_activity_cloud_get_unit_devices_list))
    }
}
