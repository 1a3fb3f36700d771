/*
 * Reports a device's alarm-system registration and wireless option under code 69. It is the result
 * of both registering and deleting.
 */
package com.fenletor.android.mezzo.api.response

import com.fenletor.android.mezzo.model.types.WirelessOption

class MezzoAlarmSystemResponse(
        val deviceId: Long,
        val isRegistered: Boolean,
        val option: WirelessOption
): BaseResponse() {

    override fun getCode(): Int = 69

}
