/*
 * Identifies one configuration parameter by device number and parameter number.
 */
package com.fenletor.android.mezzo.api.request

data class GetConfigParamsRequest(
    val deviceNumber: Long,
    val parameterNumber: Int
)
