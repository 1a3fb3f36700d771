/*
 * Number and value pair, usable as both condition and action data.
 */
package com.fenletor.android.mezzo.scenes.element.data

data class NumberValueData(val number: Int, val value: Int) : ConditionData, ActionData
