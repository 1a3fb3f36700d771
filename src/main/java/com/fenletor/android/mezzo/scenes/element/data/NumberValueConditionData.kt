/*
 * Condition-only number and value pair; NumberValueData also serves actions.
 */
package com.fenletor.android.mezzo.scenes.element.data

data class NumberValueConditionData(val number: Int, val value: Int) : ConditionData
