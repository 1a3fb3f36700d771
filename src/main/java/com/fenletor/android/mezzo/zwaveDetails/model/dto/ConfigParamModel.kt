/*
 * Pairs an optional Parameter with isProgress and isWaitWakeup flags, so either flag can be set
 * while model is null.
 */
package com.fenletor.android.mezzo.zwaveDetails.model.dto

data class ConfigParamModel(val model: Parameter?, val isProgress: Boolean, val isWaitWakeup: Boolean) {
    /**
     * Same fields as ConfigParamDto, but variables are ConfigParamVarModel and no RawConfigParam
     * is kept.
     */
    data class Parameter(
        val name: String,
        val defaultValue: Long,
        val number: Int,
        val description: String,
        val variables: List<ConfigParamVarModel>,
        val selectionType: ConfigParamType,
        val isCorrect: Boolean
    )
}
