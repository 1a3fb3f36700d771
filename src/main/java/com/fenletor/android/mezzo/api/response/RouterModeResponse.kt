/*
 * Router mode settings, where SSID, password and protection may be null but routerMode may not;
 * code 72.
 */
package com.fenletor.android.mezzo.api.response

class RouterModeResponse(
        val ssid: String?,
        val pass: String?,
        val protection: Int?,
        val routerMode: Int
) : BaseResponse() {
    override fun getCode(): Int = 72
}
