/*
 * Decides whether a raw parameter's variables are alternative choices (Single) or bit fields to
 * combine (Multi). The branches match in order, and Multi results only when no Single case
 * applies.
 */
package com.fenletor.mezzo.configParams.feature

import com.fenletor.mezzo.configParams.feature.ConfigParamSelectionType.Multi
import com.fenletor.mezzo.configParams.feature.ConfigParamSelectionType.Single
import com.fenletor.mezzo.configParams.math.isPowerOf2

class ZwaveConfigParamSelectionTypeParser {

    fun parse(rawConfigParam: RawConfigParam) = rawConfigParam.run {
        when {
            variables.size == 1                         -> Single
            variables.any { it.from == 0L && it.to == 0L } -> Single
            // A from of 0 is exempt, so a 0..n range can still sit in a Multi parameter.
            variables.any { !it.from.isPowerOf2() && it.from != 0L } -> Single
            else                                        -> Multi
        }
    }
}
