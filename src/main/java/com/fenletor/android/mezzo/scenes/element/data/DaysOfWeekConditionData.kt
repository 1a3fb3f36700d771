/*
 * Condition listing days of the week as plain strings.
 */
package com.fenletor.android.mezzo.scenes.element.data

data class DaysOfWeekConditionData(
    val days: List<String>
) : ConditionData
