package com.fenletor.android.mezzo.api.request

/**
 * Simple wrapper object that is mapped to a request body of a unit device update request.
 */
data class UpdateUnitDeviceRequest(val unitDevice: UnitDevice = UnitDevice(),
                                   val serialNumber: String? = null,
                                   val timeLocation: TimeLocation? = null)
