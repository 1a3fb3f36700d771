/*
 * Wraps the Z-Wave notifications payload in a response reporting code 95.
 */
package com.fenletor.android.mezzo.api.response

import com.fenletor.android.mezzo.api.response.json.zwave.ZWaveNotificationsSphereResponse

class GetZWaveNotificationsResponse(
		val response: ZWaveNotificationsSphereResponse
) : BaseResponse() {
	override fun getCode(): Int = 95
}
