/*
 * Wraps one UnitDevice model; as a plain class it lacks value equality.
 */
package com.fenletor.android.mezzo.api.response.json

import com.fenletor.android.mezzo.api.model.UnitDevice

class UnitDeviceJsonResponse(
        val unitDevice: UnitDevice
) : BaseJsonResponse()
