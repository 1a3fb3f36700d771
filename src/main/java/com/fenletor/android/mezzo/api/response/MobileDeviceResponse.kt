/*
 * Carries a mobile device id and its new push token, code 81.
 */
package com.fenletor.android.mezzo.api.response

class MobileDeviceResponse(
		val id: String,
		val newPushToken: String
): BaseResponse() {

	override fun getCode(): Int = 81

}
