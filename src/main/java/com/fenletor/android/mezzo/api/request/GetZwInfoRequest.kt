/*
 * Holds device and product identifiers; the firmware numbers stay private and are exposed only
 * through version.
 */
package com.fenletor.android.mezzo.api.request

data class GetZwInfoRequest(
    val zwaveDeviceId: Long,
    val productId: Int,
    val productTypeId: Int,
    val manufacturerId: Int,
    private val fmVersion: Int,
    private val fmSubVersion: Int
) {
    /**
     * Computed once at construction, e.g. fmVersion 3 and fmSubVersion 12 give "3.12".
     */
    val version = "${fmVersion}.${fmSubVersion}"
}
