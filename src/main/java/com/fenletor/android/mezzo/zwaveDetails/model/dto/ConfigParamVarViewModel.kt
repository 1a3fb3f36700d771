/*
 * Immutable option for one parameter variable, spanning from to to.
 */
package com.fenletor.android.mezzo.zwaveDetails.model.dto

data class ConfigParamVarViewModel(
    val id: Long,
    val description: String,
    val from: Long,
    val to: Long,
    val value: Long,
    val isEnabled: Boolean) {
    /**
     * True only when the range holds one value, e.g. from=4, to=4.
     */
    val isBinary: Boolean = from == to
}
