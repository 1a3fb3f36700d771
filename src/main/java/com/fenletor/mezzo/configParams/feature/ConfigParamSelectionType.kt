package com.fenletor.mezzo.configParams.feature

/**
 * if [Single] selection type - a value of every item from the
 * [ConfigParam.variables] is completely ignored, one possible item with the
 * option to choose between them.
 *
 * Example, there is a config param with two variables:
 * ```
 * 0: Back Light Off
 * 1: Back Light On
 * ```
 * One of them could be selected.
 *
 * if [Multi] selection type - a value of every item is taken into account in the calculation.
 * Every variable is switchable on/off.
 *
 * If the variable has type constant, then [ConfigParamVariable.from]
 * is equal [ConfigParamVariable.to].
 *
 * If the variable has type range, then [ConfigParamVariable.from] != [ConfigParamVariable.to].
 *
 * Example, there is a config param with the following set of [ConfigParamVariable]:
 *
 * ```
 * 0: Back Light (from 1 to 3) -> On
 * 1: Dimming Level, 1 is Slight, 2 is Deep (from 20 to 100) -> 50
 * 2: Temperature, Cold = 0, Warm = 17, Hot = 100 (from 0 to 100) -> Off.
 * ```
 * A value of the parameter is sum of every variable's [ConfigParamVariable.value], excluding
 * switched off variables.
 */
enum class ConfigParamSelectionType {
    /**
     * With Single, the mock fixtures each enable exactly one variable. With Multi, enabled values
     * add up: in configParamMultiRanges, 55 + 12 = 67, because the third variable is disabled.
     */
    Single, Multi
}
