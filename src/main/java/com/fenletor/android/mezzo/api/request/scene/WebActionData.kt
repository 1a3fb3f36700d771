/*
 * Web action payload: nullable text plus a list of users.
 */
package com.fenletor.android.mezzo.api.request.scene

class WebActionData(
    val text: String?,
    val users: List<WebActionUser>
)
