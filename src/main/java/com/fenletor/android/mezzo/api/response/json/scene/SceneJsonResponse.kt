/*
 * Response wrapper that carries exactly one Scene in its scene field.
 */
package com.fenletor.android.mezzo.api.response.json.scene

import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse

data class SceneJsonResponse(
    val scene: Scene
) : BaseJsonResponse()
