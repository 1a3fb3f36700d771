/*
 * Wraps a single MobileDevice as the only property of a request body.
 */
package com.fenletor.android.mezzo.api.request

import com.fenletor.android.mezzo.mvp.model.auth.dto.MobileDevice

data class MobileDeviceRequest(
        val mobileDevice: MobileDevice
)
