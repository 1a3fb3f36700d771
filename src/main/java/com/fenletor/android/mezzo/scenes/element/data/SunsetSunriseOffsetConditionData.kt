/*
 * Condition data for a time relative to a SunPosition, shifted by minutes in the OffsetSign
 * direction and tested with a ComparisonOperand; the amount and its sign are kept apart.
 */
package com.fenletor.android.mezzo.scenes.element.data

import com.fenletor.android.mezzo.scenes.element.condition.data.ComparisonOperand
import com.fenletor.android.mezzo.scenes.element.condition.data.OffsetSign
import com.fenletor.android.mezzo.scenes.element.condition.data.SunPosition

data class SunsetSunriseOffsetConditionData(val sunTime: SunPosition,
                                            val offsetDirection: OffsetSign,
                                            val minutes: Int,
                                            val operand: ComparisonOperand) : ConditionData
