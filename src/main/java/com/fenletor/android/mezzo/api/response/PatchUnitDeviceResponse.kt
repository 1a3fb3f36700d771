/*
 * Wraps an updated unit device in a data-class response, code 83.
 */
package com.fenletor.android.mezzo.api.response

import com.fenletor.android.mezzo.api.model.UnitDevice

data class PatchUnitDeviceResponse(
		val unitDevice: UnitDevice
) : BaseResponse() {

	override fun getCode(): Int = 83

}
