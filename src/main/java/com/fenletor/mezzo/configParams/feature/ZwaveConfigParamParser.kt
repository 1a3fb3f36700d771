package com.fenletor.mezzo.configParams.feature

/**
 * Used in two steps: parseRawConfigParamValue builds the choices, then parseConfigParamValues
 * turns the chosen variable values back into one value for the same raw param.
 */
interface ZwaveConfigParamParser {

    /**
     * Parse a raw device response to available config param value variants. Example:
     * ```
     * Description 1 => value to set 10 (low beep volume)
     * Description 2 => value to set 100 (middle beep volume)
     * Description 3 => value to set 1000 (high beep volume)
     * ```
     * Each of [ConfigParamVariable] has a range of values between [ConfigParamVariable.from],
     * and [ConfigParamVariable.to].
     *
     ***Beware that [ConfigParamVariable.from] == [ConfigParamVariable.to]** doesn't mean
     * that a value of the variable should be applied to the result or not. These are
     * two different things. See [ConfigParamValue] and [ConfigParamSelectionType].
     */
    fun parseRawConfigParamValue(rawConfigParam: RawConfigParam): ConfigParam

    /**
     * Return a config param value after handling [variableValues] by appropriate
     * style defined in [rawConfigParam].
     */
    fun parseConfigParamValues(
        rawConfigParam: RawConfigParam,
        variableValues: List<ConfigParamVariableValue>
    ): ConfigParamValue
}
