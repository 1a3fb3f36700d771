/*
 * Wraps a list of web actions, each holding a type string, its data and a temporary integer id.
 */
package com.fenletor.android.mezzo.api.request.scene

data class PostWebActionRequest(
    val webActions: List<WebActionRequestModel>
) {
    data class WebActionRequestModel(
        val webActionType: String,
        val data: WebActionData,
        val temporaryId: Int
    )
}
