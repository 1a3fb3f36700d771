/*
 * Condition data holding a number, value, channel and operand as plain integers.
 */
package com.fenletor.android.mezzo.scenes.element.data

data class ZWaveMultichannelConditionData(
    val number: Int,
    val value: Int,
    val channel: Int,
    val operand: Int
): ConditionData
