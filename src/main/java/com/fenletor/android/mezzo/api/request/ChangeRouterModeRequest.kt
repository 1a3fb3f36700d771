package com.fenletor.android.mezzo.api.request

import java.io.Serializable

/**
 * @param pass password
 */
data class ChangeRouterModeRequest(
    val ssid: String?,
    val pass: String?,
    val protection: Int?,
    val routerMode: Int,
) : Serializable
