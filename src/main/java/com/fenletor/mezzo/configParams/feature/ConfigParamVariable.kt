package com.fenletor.mezzo.configParams.feature

/**
 * With isEnabled false, a Multi sum excludes this variable; see ConfigParamSelectionType.
 */
data class ConfigParamVariable(
    val id: Int,

    /**
     * Value from [from] to [to].
     */
    val value: Long,

    /**
     * Minimum value. Could be equal [to].
     */
    val from: Long,

    /**
     * Maximum value. Could be equal [from].
     */
    val to: Long,
    val isEnabled: Boolean,
    val name: String
)
