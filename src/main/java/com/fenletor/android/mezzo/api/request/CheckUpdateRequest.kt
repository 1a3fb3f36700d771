/*
 * Serializable holder of the current version string and a lang value.
 */
package com.fenletor.android.mezzo.api.request

import java.io.Serializable

data class CheckUpdateRequest(
    val currentVer: String,
    val lang: String
) : Serializable
