/*
 * Shares behavior for sun position conditions shifted by a signed number of minutes. Implementers
 * give the sun position, offset and comparison operand, and this interface builds the WHEN prefix,
 * the description and the condition model from them. The description wraps the implementer's own
 * getPreview text.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.data.ComparisonOperand
import com.fenletor.android.mezzo.scenes.element.condition.data.OffsetSign
import com.fenletor.android.mezzo.scenes.element.condition.data.SunPosition
import com.fenletor.android.mezzo.scenes.element.data.SunsetSunriseOffsetConditionData
import com.fenletor.android.mezzo.scenes.model.SunPositionOffsetConditionModel

import kotlin.math.absoluteValue

sealed interface SunPositionOffset : SunPositionSceneCondition {
    override val timeType: Int get() = R.string.new_scene_condition_time_of_day

    val comparisonOperand: ComparisonOperand

    override val prefix: ConditionPrefix get() = ConditionPrefix.WHEN

    override fun getDescription(context: Context): String =
        context.getString(R.string.new_scene_condition_scene_its_replaceable, getPreview(context))

    val sunPosition: SunPosition

    val offsetMinutes: Int

    /**
     * The signed offset is split into a sign and a magnitude: -30 gives MINUS and 30, 45 gives
     * PLUS and 45, and 0 gives PLUS and 0.
     */
    override val model: SunPositionOffsetConditionModel get() =
        SunPositionOffsetConditionModel(
            operand,
            SunsetSunriseOffsetConditionData(
                sunPosition,
                if (offsetMinutes < 0) OffsetSign.MINUS else OffsetSign.PLUS,
                offsetMinutes.absoluteValue,
                comparisonOperand
            )
        )
}
