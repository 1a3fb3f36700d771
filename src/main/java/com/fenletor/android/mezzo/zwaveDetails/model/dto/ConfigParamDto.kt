/*
 * Carries one configuration parameter: its number, selection type, variables, texts, default value
 * and isCorrect flag, alongside a RawConfigParam instance.
 */
package com.fenletor.android.mezzo.zwaveDetails.model.dto

import com.fenletor.mezzo.configParams.feature.RawConfigParam

data class ConfigParamDto(
    val number: Int,
    val selectionType: ConfigParamType,
    val variables: List<ConfigParamVariableDto>,
    val name: String,
    val description: String,
    val defaultValue: Long,
    val isCorrect: Boolean,
    val rawConfigParam: RawConfigParam
)
