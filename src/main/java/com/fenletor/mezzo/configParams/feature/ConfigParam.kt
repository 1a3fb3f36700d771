/*
 * Holds one parsed config param: size, correctness flag, selection type and variables.
 */
package com.fenletor.mezzo.configParams.feature

data class ConfigParam(
    val size: Int,
    val isCorrect: Boolean,
    val selectionType: ConfigParamSelectionType,
    val variables: List<ConfigParamVariable>
)
