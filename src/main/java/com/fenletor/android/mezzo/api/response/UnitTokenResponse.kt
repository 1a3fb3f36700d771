/*
 * Carries a unit token JSON response object under fixed response code 74.
 */
package com.fenletor.android.mezzo.api.response

import com.fenletor.android.mezzo.api.response.json.UnitTokenJsonResponse

class UnitTokenResponse(val unitToken: UnitTokenJsonResponse) : BaseResponse() {
    override fun getCode(): Int = 74
}
