/*
 * Carries the chosen enabled state and value for one variable id, given to parseConfigParamValues.
 */
package com.fenletor.mezzo.configParams.feature

data class ConfigParamVariableValue(
    val id: Int,
    val isEnabled: Boolean,
    val value: Long
)
