/*
 * Pairs the raw auxiliary state and radio ID text with their parsed forms: a boolean list and an
 * integer.
 */
package com.dradetia.programoptions.group

data class AuxiliaryRadioStatus(
    val rawValue: String,
    val rawAuxiliaryStates: String,
    val auxiliaryStates: List<Boolean>,
    val rawRadioIdNumber: String,
    val radioIdNumber: Int,
)
