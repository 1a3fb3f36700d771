/*
 * Wraps the current sphere user as a JSON response body on the shared base.
 */
package com.fenletor.android.mezzo.api.response.sphereUsers

import com.fenletor.android.mezzo.api.model.SphereUser
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse

data class GetMeJsonResponse(
    val sphereUser: SphereUser
): BaseJsonResponse()
