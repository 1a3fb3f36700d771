/*
 * Condition holding a time range from one TimeModel to another.
 */
package com.fenletor.android.mezzo.scenes.element.data

import com.fenletor.android.mezzo.scenes.element.condition.time.TimeModel

data class BetweenTimesConditionData(val from: TimeModel, val to: TimeModel) : ConditionData
