/*
 * One variable's id, value, from-to range, description and enabled flag, as listed in
 * ConfigParamDto.
 */
package com.fenletor.android.mezzo.zwaveDetails.model.dto

data class ConfigParamVariableDto(
    val id: Long,
    val value: Long,
    val from: Long,
    val to: Long,
    val description: String,
    val isEnabled: Boolean
)
