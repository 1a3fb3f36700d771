/*
 * Wraps one number, usable as both condition and action data.
 */
package com.fenletor.android.mezzo.scenes.element.data

data class NumberData(val number: Int) : ConditionData, ActionData
