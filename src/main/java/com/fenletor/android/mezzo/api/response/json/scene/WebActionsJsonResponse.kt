/*
 * Lists web actions returned in a response, each pairing a number and type string with its
 * WebActionData.
 */
package com.fenletor.android.mezzo.api.response.json.scene

import com.fenletor.android.mezzo.api.request.scene.WebActionData
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse

data class WebActionsJsonResponse(val webActions: List<SingleWebAction>) : BaseJsonResponse() {

    data class SingleWebAction(
            val number: Int,
            val sceneNumber: Int?,
            val webActionType: String,
            val data: WebActionData
    )
}
