/*
 * One variable of a parameter: a from-to range, value and enabled flag.
 */
package com.fenletor.android.mezzo.zwaveDetails.model.dto

data class ConfigParamVarModel(
    val id: Long,
    val description: String,
    val from: Long,
    val to: Long,
    val value: Long,
    val isEnabled: Boolean
) {
    /**
     * True only when the range holds one value, e.g. from=4, to=4.
     */
    val isBinary: Boolean
        get() = from == to
}
