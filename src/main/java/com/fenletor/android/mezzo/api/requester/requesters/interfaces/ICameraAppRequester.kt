/*
 * Lists the available camera apps and selects one by its Int id, and each call returns its own
 * parsed JSON response.
 */
package com.fenletor.android.mezzo.api.requester.requesters.interfaces

import com.fenletor.android.mezzo.api.response.cameras.CameraAppListJsonResponse
import com.fenletor.android.mezzo.api.response.cameras.UpdateCameraSelectionJsonResponse

interface ICameraAppRequester {

    fun getCameraApps(): CameraAppListJsonResponse

    fun updateCameraAppSelection(cameraAppId: Int): UpdateCameraSelectionJsonResponse
}
