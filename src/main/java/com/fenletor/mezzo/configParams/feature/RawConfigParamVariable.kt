/*
 * One unparsed variable of a RawConfigParam: id, from and to bounds, and description text.
 */
package com.fenletor.mezzo.configParams.feature

data class RawConfigParamVariable(
    val id: Int,
    val from: Long,
    val to: Long,
    val description: String
)
