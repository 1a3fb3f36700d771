/*
 * Targets a device by deviceNumber, which is fixed; number, size and value stay mutable.
 */
package com.fenletor.android.mezzo.api.request

data class SetConfigParamsRequest(
        val deviceNumber: Long,
        var number: Int,
        var size: Int,
        var value: Long
)
