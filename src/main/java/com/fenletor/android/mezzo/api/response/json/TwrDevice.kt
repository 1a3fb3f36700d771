/*
 * Describes a device's type, option and sensor flag; the radio siren option may be null.
 */
package com.fenletor.android.mezzo.api.response.json

data class TwrDevice(
        val type: Int,
        val option: Int,
        val isSensor: Boolean,
        val radioSirenOption: Int?
) : BaseJsonResponse()
