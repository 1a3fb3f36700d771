/*
 * Carries the new password after a hub Wi-Fi change, code 3.
 */
package com.fenletor.android.mezzo.api.response

class MezzoWifiSettingsResponse(val newPassword: String): BaseResponse() {
	override fun getCode(): Int  = 3
}
