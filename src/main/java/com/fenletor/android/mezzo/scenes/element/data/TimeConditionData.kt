/*
 * Condition data pairing a TimeOperand with a TimeModel; neither field has a default.
 */
package com.fenletor.android.mezzo.scenes.element.data

import com.fenletor.android.mezzo.scenes.element.condition.time.TimeModel
import com.fenletor.android.mezzo.scenes.element.condition.time.TimeOperand

data class TimeConditionData(val operand: TimeOperand,
                             val time: TimeModel) : ConditionData
