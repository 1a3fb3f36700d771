/*
 * Condition pairing a binary sensor's number and type with a value.
 */
package com.fenletor.android.mezzo.scenes.element.data

data class BinarySensorConditionData(val number: Int, val type: Int, val value: Int) : ConditionData
