/*
 * Wraps a list of UnitDevice models as one response body.
 */
package com.fenletor.android.mezzo.api.response.json

import com.fenletor.android.mezzo.api.model.UnitDevice

data class UnitDevicesListJsonResponse(
        val unitDevices: List<UnitDevice>
) : BaseJsonResponse()
