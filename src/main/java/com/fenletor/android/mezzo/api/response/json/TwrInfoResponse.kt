/*
 * Wraps exactly one TwrDevice as the device info response body.
 */
package com.fenletor.android.mezzo.api.response.json

data class TwrInfoResponse(
        val device: TwrDevice
) : BaseJsonResponse()
