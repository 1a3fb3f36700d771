/*
 * Turns a raw Z-Wave configuration parameter into editable variables, and turns edited variable
 * values back into one parameter value. Both directions first drop variables whose from..to range
 * repeats. They then ask the shared selection-type parser whether the parameter is Single or
 * Multi. Single treats the value as one choice lying in one range, while Multi packs each variable
 * into its own bit field scaled by its from value and ORs the fields together. Only the reading
 * direction runs the validity checks, and a parameter that fails them comes back flagged incorrect
 * with no variables.
 */
package com.fenletor.mezzo.configParams.feature

import com.fenletor.mezzo.configParams.feature.ConfigParamSelectionType.Multi
import com.fenletor.mezzo.configParams.feature.ConfigParamSelectionType.Single
import com.fenletor.mezzo.configParams.math.log2
import com.fenletor.mezzo.configParams.math.pow

/**
 * Holds no mutable state beyond the two helpers below, so one instance can serve any number of
 * parameters.
 */
class ZwaveConfigParamParserImpl : ZwaveConfigParamParser {

    private val selectionTypeParser = ZwaveConfigParamSelectionTypeParser()
    /**
     * The validity checker is handed this same selection-type parser, so validation and parsing
     * classify a parameter by the same rules.
     */
    private val zwaveConfigParamValidity = ZwaveConfigParamValidity(selectionTypeParser)

    override fun parseRawConfigParamValue(rawConfigParam: RawConfigParam): ConfigParam {
        // Validation sees the parameter before duplicates are removed; on failure only the size is
        // carried over from the raw input.
        if (!zwaveConfigParamValidity.validate(rawConfigParam))
            return ConfigParam(
                size = rawConfigParam.size,
                isCorrect = false,
                selectionType = ConfigParamSelectionType.Single,
                variables = listOf(),
            )
        // withoutDuplicates keeps the first variable for each from..to pair, so later variables
        // repeating a range never become variables.
        return parseFixedRawConfigParamValue(rawConfigParam.withoutDuplicates())
    }

    override fun parseConfigParamValues(
        rawConfigParam: RawConfigParam,
        variableValues: List<ConfigParamVariableValue>,
    ): ConfigParamValue {
        // No validity check runs on this path, but the same deduplication is applied, so the Multi
        // branch looks ids up among the same surviving variables as parsing does.
        return parseFixedConfigParamValues(
            rawConfigParam = rawConfigParam.withoutDuplicates(),
            variableValues = variableValues,
        )
    }

    private fun parseFixedRawConfigParamValue(rawConfigParam: RawConfigParam) =
        when (selectionTypeParser.parse(rawConfigParam)) {
            Single -> parseSingleRawConfigParamValue(rawConfigParam)
            Multi -> parseMultiRawConfigParamValue(rawConfigParam)
        }

    private fun parseSingleRawConfigParamValue(param: RawConfigParam) =
        param.run {
            ConfigParam(
                size = size,
                isCorrect = true,
                selectionType = Single,
                variables = variables.map {
                    it.convertSingle(param.value)
                }
            )
        }

    private fun parseMultiRawConfigParamValue(param: RawConfigParam) = param.run {
        ConfigParam(
            size = size,
            isCorrect = true,
            selectionType = Multi,
            variables = variables
                .filterNot { variable ->
                    // Skip the 0..0 variable
                    variable.isBinary() && variable.from == 0L
                }
                .map { it.convertMulti(param.value) }
        )
    }

    /**
     * A Single variable is enabled only when the current value lies inside its own range,
     * otherwise its value falls back to from: for range 5..10, a value of 7 gives enabled with 7,
     * and 12 gives disabled with 5. A null value leaves every variable disabled.
     */
    private fun RawConfigParamVariable.convertSingle(paramValue: Long?): ConfigParamVariable {
        if (paramValue == null) {
            return ConfigParamVariable(
                id = id,
                value = from,
                from = from,
                to = to,
                isEnabled = false,
                name = description,
            )
        }
        val isEnabled = paramValue in from..to
        return ConfigParamVariable(
            id = id,
            value = if (isEnabled) paramValue else from,
            from = from,
            to = to,
            isEnabled = isEnabled,
            name = description,
        )
    }

    private fun RawConfigParamVariable.convertMulti(paramValue: Long?): ConfigParamVariable {
        // A from of 0 is treated as 1, so the divisions and the shift below never use zero.
        val rawFrom = if (from == 0L) 1L else from
        // rawTo is the largest count the field can hold: for 4..12, 12 % 4 == 0 gives 3; for
        // 4..15, 16 % 4 == 0 gives 16 / 4 - 1 = 3; for 3..10 neither divides, so to stays 10.
        val rawTo = when {
            to % rawFrom == 0L -> to / rawFrom
            (to + 1L) % rawFrom == 0L -> (to + 1L) / rawFrom - 1
            else -> to
        }
        // Without a current value the field reads as disabled at 1, the lowest value of the
        // exposed 1..rawTo range.
        if (paramValue == null) {
            return ConfigParamVariable(
                id = id,
                value = 1,
                from = 1,
                to = rawTo,
                isEnabled = false,
                name = description,
            )
        }
        // numberOfFitBitsOf(3) is 2, so only two bits survive the mask after the shift.
        val numberOfFitBits = numberOfFitBitsOf(rawTo)
        // The parameter value is shifted right by log2(rawFrom), then everything outside the
        // field's bits is masked away, leaving this variable's own count.
        val value = (paramValue shr log2(rawFrom)).filledByZeros(numberOfFitBits)
        // A zero field means the variable is off, and its value is then shown as 1 rather than 0.
        val isEnabled = value != 0L
        return ConfigParamVariable(
            id = id,
            value = if (isEnabled) value else 1,
            from = 1,
            to = rawTo,
            isEnabled = isEnabled,
            name = description,
        )
    }

    private fun parseFixedConfigParamValues(
        rawConfigParam: RawConfigParam,
        variableValues: List<ConfigParamVariableValue>,
    ): ConfigParamValue {
        val selectionType = selectionTypeParser.parse(rawConfigParam)
        // Disabled entries are dropped before either branch, so their values never reach the
        // result.
        val enabledVariables = variableValues.filter { it.isEnabled }
        return when (selectionType) {
            Single -> getConfigParamValueForSingle(enabledVariables)
            Multi -> getConfigParamValueForMulti(rawConfigParam, enabledVariables)
        }
    }

    private fun getConfigParamValueForSingle(enabledVariables: List<ConfigParamVariableValue>): ConfigParamValue {
        // require throws IllegalArgumentException when none or more than one variable is enabled;
        // the enabled value is returned as given, without a range check.
        require(enabledVariables.size == 1) { "Exactly 1 variable should be enabled" }
        val variableValue = enabledVariables.first()
        return ConfigParamValue(variableValue.value)
    }

    private fun getConfigParamValueForMulti(
        rawConfigParam: RawConfigParam,
        enabledVariables: List<ConfigParamVariableValue>,
    ): ConfigParamValue {
        // Each enabled variable contributes from times its count, or just from for a one-value
        // range, and the pieces are ORed together: 4..12 at count 3 plus an enabled 1..1 gives 4 *
        // 3 = 12 or 1 = 13.
        var value = 0L
        // An id with no matching raw variable throws IllegalStateException through error().
        enabledVariables.forEach { variableValue ->
            val variable = rawConfigParam.variables.find { it.id == variableValue.id }
                ?: error("No raw variable with id: ${variableValue.id}")
            val multiplier = (if (variable.from == 0L) 1L else variable.from)
                .let { if (variable.isBinary()) it else it * variableValue.value }
            value = value or multiplier
        }
        return ConfigParamValue(value)
    }

    private fun RawConfigParamVariable.isBinary(): Boolean {
        return from == to
    }

    private fun RawConfigParam.withoutDuplicates() = run {
        // HashSet.add returns false for a pair already seen, so the filter keeps the first
        // variable with each from..to and preserves order.
        val uniquePairs = HashSet<Pair<Long, Long>>()
        copy(variables = variables.filter {
            uniquePairs.add(it.from to it.to)
        })
    }

    /**
     * ANDs the value with the mask 2.pow(fromBit) - 1, clearing every bit outside that mask.
     */
    private fun Long.filledByZeros(fromBit: Int) = this and (2.pow(fromBit) - 1L)

    // Counts how many bits are needed to hold values up to numberOfValues
    private fun numberOfFitBitsOf(numberOfValues: Long): Int {
        // Counting starts at one bit, so 0 and 1 both give 1, 3 gives 2 and 4 gives 3.
        var bits = 1
        var value = 2L
        while (value <= numberOfValues) {
            bits++
            value *= 2
        }
        return bits
    }
}
