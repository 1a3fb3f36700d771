package com.fenletor.android.mezzo.mvi.view.fragments.cameraSettings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.SignedInHub.open
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ICameraAppRequester
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 38: the camera app the Camera tab opens is chosen in the camera settings and kept on the cloud. */
@RunWith(RobolectricTestRunner::class)
class CameraSettingsFragmentTest {

    @Test
    fun chosenCameraAppIsSavedOnTheCloud() {
        SignedInHub.setUp()
        val activity = SignedInHub.mainActivity()
        activity.open(R.id.to_applicationSettings)
        val fragment = activity.open(R.id.to_cameraSettings)
        SignedInHub.waitForText(activity, "Home Cams")

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.camera_app_list)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { SignedInHub.textsOf(it).contains("Home Cams") }
        row.performClick()
        val save = fragment.requireView().findViewById<View>(R.id.camera_settings_save_button)
        AppStart.waitFor { save.isEnabled }
        save.performClick()

        val requester = SignedInHub.koin<ICameraAppRequester>()
        AppStart.waitFor { requester.getCameraApps().apps.any { it.selected } }
        assertEquals("Home Cams", requester.getCameraApps().apps.single { it.selected }.appName)
    }
}
