/*
 * Checks a raw parameter before it is parsed: no negative bounds, no overlapping ranges, no two
 * variables sharing a range under different descriptions, and, for Single parameters, a nonzero
 * default inside some range. The && chain runs the checks in that order and stops at the first
 * failure.
 */
package com.fenletor.mezzo.configParams.feature

import com.fenletor.mezzo.configParams.feature.ConfigParamSelectionType.Single

class ZwaveConfigParamValidity(
    private val selectionTypeParser: ZwaveConfigParamSelectionTypeParser,
) {

    fun validate(param: RawConfigParam): Boolean {
        return validateNegativeValueCondition(param)
                && validateIntersectValuesCondition(param)
                && validateDuplicateValuesCondition(param)
                && validateDifferentTypeSelectCondition(param)
    }

    private fun validateNegativeValueCondition(param: RawConfigParam): Boolean {
        return param.variables.all { it.from >= 0 && it.to >= 0 }
    }

    private fun validateIntersectValuesCondition(param: RawConfigParam): Boolean {
        // Every ordered pair is visited, so a range lying wholly inside another is still caught
        // when the inner one is v1: for 1..10 and 3..5, 3 falls in 1..10.
        param.variables.forEachPairs { v1, v2 ->
            if (v1.from in v2.from..v2.to || v1.to in v2.from..v2.to) {
                return false
            }
        }
        return true
    }

    private fun validateDuplicateValuesCondition(param: RawConfigParam): Boolean {
        param.variables.forEachPairs { v1, v2 ->
            if (v1.from == v2.from && v1.to == v2.to && v1.description != v2.description) {
                return false
            }
        }
        return true
    }

    private fun validateDifferentTypeSelectCondition(param: RawConfigParam): Boolean {
        // A default of 0 passes unchecked; for Single, ranges 0..0 and 5..10 accept a default of 7
        // but reject 3.
        if (param.defaultValue == 0L) return true
        val selectionType = selectionTypeParser.parse(param)
        return if (selectionType == Single) {
            param.variables.any { variable -> variable.from <= param.defaultValue && param.defaultValue <= variable.to }
        } else {
            true
        }
    }

    /**
     * Being inline, a return false inside the block returns from the calling check at once; items
     * that compare equal are skipped as a pair.
     */
    private inline fun <T> Iterable<T>.forEachPairs(block: (T, T) -> Unit) {
        forEach { i1 ->
            forEach { i2 -> if (i1 != i2) block(i1, i2) }
        }
    }
}
