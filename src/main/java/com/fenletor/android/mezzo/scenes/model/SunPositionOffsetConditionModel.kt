/*
 * Turns sunset or sunrise offset data into a scene condition. The stored sign and magnitude are
 * folded into one signed value, and the sun position picks which condition class is built. The
 * result is rebuilt on every access of sceneCondition.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.SunPositionOffset
import com.fenletor.android.mezzo.scenes.element.SunriseOffsetSceneCondition
import com.fenletor.android.mezzo.scenes.element.SunsetOffsetSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.condition.data.OffsetSign
import com.fenletor.android.mezzo.scenes.element.condition.data.SunPosition
import com.fenletor.android.mezzo.scenes.element.data.SunsetSunriseOffsetConditionData

class SunPositionOffsetConditionModel(
    override val operand: Operand,
    override val data: SunsetSunriseOffsetConditionData
) : TypeConditionModel.TypeImmutableDevice, DataCondition {
    override val type: ConditionType
        get() = ConditionType.SUN_POSITION_OFFSET
    override val sceneCondition: SunPositionOffset
        get () {
            // Destructuring is positional, so it relies on the data class declaring position,
            // sign, value and unit in that order.
            val (position, sign, value, unit) = data
            // Any sign other than PLUS negates the value: MINUS with value 15 gives -15, PLUS with
            // 15 gives 15.
            val signedValue =
                if (sign == OffsetSign.PLUS) {
                    value
                } else {
                    (-1) * value
                }
            // This when has no else branch, so adding a new SunPosition stops it compiling until
            // the new case is handled.
            return when(position) {
                SunPosition.SUNSET -> SunsetOffsetSceneCondition(
                    operand,
                    signedValue,
                    unit
                )
                SunPosition.SUNRISE -> SunriseOffsetSceneCondition(
                    operand,
                    signedValue,
                    unit
                )
            }
        }
}
