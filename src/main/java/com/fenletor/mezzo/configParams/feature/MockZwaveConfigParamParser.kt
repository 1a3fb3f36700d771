/*
 * Implements ZwaveConfigParamParser by returning fixed sample ConfigParam objects instead of
 * reading raw values. parseRawConfigParamValue reads only RawConfigParam.number and uses it to
 * pick one of five samples kept in the companion object, so equal numbers always yield the same
 * shared instance. parseConfigParamValues ignores both arguments and returns a zero value. The
 * samples cover Single selection with three variables or one, and Multi selection with range
 * variables or constant variables.
 */
package com.fenletor.mezzo.configParams.feature

class MockZwaveConfigParamParser : ZwaveConfigParamParser {

    override fun parseRawConfigParamValue(
        rawConfigParam: RawConfigParam
    ): ConfigParam {
        // The list is rebuilt on each call, and its order fixes the mapping: number 0 gives
        // configParamSingle, 1 gives configParamSingle2, 2 gives configParamSingle3, 3 gives
        // configParamMultiRanges and 4 gives configParamMultiConstants. Reordering or adding
        // entries changes which sample each number receives.
        val configParams = listOf(
            configParamSingle,
            configParamSingle2,
            configParamSingle3,
            configParamMultiRanges,
            configParamMultiConstants
        )
        // Wraps the number into the list's range: with five samples, number 7 gives 7 % 5 = 2 and
        // returns configParamSingle3. Kotlin's % keeps the sign of the dividend, so number must be
        // non-negative for the index to be valid.
        val index = rawConfigParam.number % configParams.size
        return configParams[index]
    }

    /**
     * Returns ConfigParamValue(0) for every input, so no sum of enabled variables is computed
     * here. Under the rule in ConfigParamSelectionType, configParamMultiRanges would give 55 + 12
     * = 67 and configParamMultiConstants would give 1 + 1 = 2.
     */
    override fun parseConfigParamValues(
        rawConfigParam: RawConfigParam,
        variableValues: List<ConfigParamVariableValue>
    ) = ConfigParamValue(0)

    /**
     * The samples are private, read-only and created once, so every parse call returns the same
     * objects. Each has isCorrect = true and ids numbered from 0.
     */
    companion object {

        /**
         * Exactly one variable value could be turned on.
         */
        private val configParamSingle = ConfigParam(
            size = 4,
            isCorrect = true,
            selectionType = ConfigParamSelectionType.Single,
            variables = listOf(
                ConfigParamVariable(
                    id = 0,
                    value = 0,
                    from = 1,
                    to = 1,
                    isEnabled = false,
                    name = "Description 1"
                ),
                ConfigParamVariable(
                    id = 1,
                    value = 50,
                    from = 2,
                    to = 100,
                    isEnabled = true,
                    name = "Description 2"
                ),
                ConfigParamVariable(
                    id = 2,
                    value = 0,
                    from = 500,
                    to = 1000,
                    isEnabled = false,
                    name = "Description 3"
                )
            )
        )

        // Single sample where the constant first variable (from = to = 1) is enabled with value 1,
        // and the two range variables are off with value 0. This is the opposite of
        // configParamSingle, which enables the second variable at 50.
        private val configParamSingle2 = ConfigParam(
            size = 4,
            isCorrect = true,
            selectionType = ConfigParamSelectionType.Single,
            variables = listOf(
                ConfigParamVariable(
                    id = 0,
                    value = 1,
                    from = 1,
                    to = 1,
                    isEnabled = true,
                    name = "Description 1"
                ),
                ConfigParamVariable(
                    id = 1,
                    value = 0,
                    from = 11,
                    to = 100,
                    isEnabled = false,
                    name = "Description 2"
                ),
                ConfigParamVariable(
                    id = 2,
                    value = 0,
                    from = 500,
                    to = 1000,
                    isEnabled = false,
                    name = "Description 3"
                )
            )
        )

        // Single sample with size 1 and just one variable, a range from 1 to 200 enabled at 30.
        private val configParamSingle3 = ConfigParam(
            size = 1,
            isCorrect = true,
            selectionType = ConfigParamSelectionType.Single,
            variables = listOf(
                ConfigParamVariable(
                    id = 0,
                    value = 30,
                    from = 1,
                    to = 200,
                    isEnabled = true,
                    name = "Description 1"
                )
            )
        )

        /**
         * A range of the possible values could be in calculation.
         * Every variable could be turned on/off.
         */
        private val configParamMultiRanges = ConfigParam(
            size = 4,
            isCorrect = true,
            selectionType = ConfigParamSelectionType.Multi,
            variables = listOf(
                ConfigParamVariable(
                    id = 0,
                    value = 55,
                    from = 1,
                    to = 255,
                    isEnabled = true,
                    name = "Description 1"
                ),
                ConfigParamVariable(
                    id = 1,
                    value = 12,
                    from = 1,
                    to = 255,
                    isEnabled = true,
                    name = "Description 2"
                ),
                ConfigParamVariable(
                    id = 2,
                    value = 0,
                    from = 1,
                    to = 255,
                    isEnabled = false,
                    name = "Description 3"
                )
            )
        )

        /**
         * This configuration param has only constants, there is no an option
         * to be changed. A value is the sum of all enabled variable's values.
         */
        private val configParamMultiConstants = ConfigParam(
            size = 4,
            isCorrect = true,
            selectionType = ConfigParamSelectionType.Multi,
            variables = listOf(
                ConfigParamVariable(
                    id = 0,
                    value = 0,
                    from = 1,
                    to = 1,
                    isEnabled = false,
                    name = "Description 1"
                ),
                ConfigParamVariable(
                    id = 1,
                    value = 1,
                    from = 1,
                    to = 1,
                    isEnabled = true,
                    name = "Description 2"
                ),
                ConfigParamVariable(
                    id = 2,
                    value = 1,
                    from = 1,
                    to = 1,
                    isEnabled = true,
                    name = "Description 3"
                )
            )
        )
    }
}
