package com.fenletor.mezzo.configParams.feature

/**
 * Config param from a raw values. See [ZwaveConfigParamParser].
 */
data class RawConfigParam(
    val number: Int,
    val size: Int,
    val value: Long?,
    val defaultValue: Long,
    val variables: List<RawConfigParamVariable>
)
