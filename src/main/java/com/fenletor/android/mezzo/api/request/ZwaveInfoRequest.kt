/*
 * Carries a Z-Wave product's three ids plus a nested record of sender username, email and
 * environment.
 */
package com.fenletor.android.mezzo.api.request

data class ZwaveInfoRequest(
    val productId: Int,
    val productTypeId: Int,
    val manufacturerId: Int,
    val senderInfo: SenderInfo
) {
    data class SenderInfo(
        val username: String,
        val email: String,
        val environment: String
    )
}
