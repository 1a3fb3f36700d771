/*
 * Carries a Wi-Fi password together with an integer router mode value.
 */
package com.fenletor.android.mezzo.api.request

data class MezzoWiFiSettingsRequest(
        val password: String,
        val routerMode: Int
)
