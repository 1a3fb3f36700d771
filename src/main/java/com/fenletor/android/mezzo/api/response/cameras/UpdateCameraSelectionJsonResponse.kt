/*
 * Carries the camera app id returned for a camera selection update.
 */
package com.fenletor.android.mezzo.api.response.cameras

import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse

data class UpdateCameraSelectionJsonResponse(
    val cameraAppId: Int
) : BaseJsonResponse()
