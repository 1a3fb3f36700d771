/*
 * Carries the list of camera apps returned in a JSON response.
 */
package com.fenletor.android.mezzo.api.response.cameras

import com.fenletor.android.mezzo.api.model.CameraAppResponse
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse

data class CameraAppListJsonResponse(
    val apps: List<CameraAppResponse>
) : BaseJsonResponse()
