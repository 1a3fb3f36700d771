/*
 * Carries a list of user wireless data entries under fixed response code 7.
 */
package com.fenletor.android.mezzo.api.response

import com.fenletor.mezzo_core.model.UserWirelessData

class WirelessListResponse(val wirelessDataList: List<UserWirelessData>) : BaseResponse() {
    override fun getCode(): Int = 7
}
