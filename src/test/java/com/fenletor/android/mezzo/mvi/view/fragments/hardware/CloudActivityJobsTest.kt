/*
 * Sets the hub's power mode to no Wi-Fi through the hardware settings, opens cloud activity and
 * waits for the log entry. The expected text is built with UserActivityType from the low-power
 * option's description, so the wording comes from the app's own message code.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.hardware

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.mvp.view.fragment.menu.Hardware
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloudActivityJobsTest {

    /** A setting the user changed on the hub shows in the activity log. */
    @Test
    fun aChangedSettingShowsInTheActivityLog() {
        val main = Hardware.open()
        Hardware.powerMode(main, R.id.power_mode_no_wifi)

        Hardware.click(main, R.id.cloud_activity_item)
        Hardware.at(main, R.id.userCloudActivityFragment)
        SignedInHub.waitForText(main, UserActivityType.ProgramOption.createSetActivity(ProgramOption.LowPowerMode.activityDescriptionRes).getMessage())
    }
}
