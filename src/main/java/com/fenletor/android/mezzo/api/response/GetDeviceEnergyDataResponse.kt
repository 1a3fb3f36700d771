/*
 * Holds one meter reading with its device, sub-device, room and group ids and scale, under code
 * 99.
 */
package com.fenletor.android.mezzo.api.response

class GetDeviceEnergyDataResponse(val deviceId: Int, val subDeviceId: Int,
                                  val roomId: Int, val groupId: Int, val scale: Char,
                                  val value: Double
): BaseResponse() {

    override fun getCode(): Int = 99

}
