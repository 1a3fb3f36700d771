/*
 * Holds firmware download details and implements Serializable for Java object serialization.
 */
package com.fenletor.android.mezzo.api.response.json.firmware

import java.io.Serializable

data class FirmwareUpdate(
    val url: String,
    val filename: String,
    val language: String,
    val code: String
) : Serializable
