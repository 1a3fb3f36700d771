/*
 * Screen state for one parameter: model may be null, alongside progress and waiting-for-wakeup
 * flags.
 */
package com.fenletor.android.mezzo.zwaveDetails.model.dto

data class ConfigParamViewModel(
    val model: Parameter?,
    val isProgress: Boolean,
    val isWaitWakeup: Boolean) {


    /**
     * Parameter details, with its variable options and a ConfigParamType selectionType.
     */
    data class Parameter(
        val name: String,
        val defaultValue: Long,
        val number: Int,
        val description: String,
        val variables: List<ConfigParamVarViewModel>,
        val selectionType: ConfigParamType,
        val isCorrect: Boolean
    )

}
