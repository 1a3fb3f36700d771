/*
 * Condition data holding a number, value and channel, with no operand field.
 */
package com.fenletor.android.mezzo.scenes.element.data

data class ZWaveSceneControllerConditionData(
    val number: Int,
    val value: Int,
    val channel: Int
): ConditionData
