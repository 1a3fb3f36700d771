/*
 * Wraps a MobileDevice that carries only a string id.
 */
package com.fenletor.android.mezzo.api.response.json

data class MobileDeviceJsonResponse(
        val mobileDevice: MobileDevice
) : BaseJsonResponse() {

  data class MobileDevice(
          val id: String
  )
}
