/*
 * Gives sunrise and sunset conditions shared defaults: the description is the same text as the
 * preview, the prefix is IF, and the time type points to the time-of-day string.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix

interface AfterSunsetSunriseSceneCondition : SunPositionSceneCondition {

    override fun getDescription(context: Context): String {
        return getPreview(context)
    }

    override val prefix: ConditionPrefix get() {
        return ConditionPrefix.IF
    }

    /**
     * Returns a string resource id, not resolved text.
     */
    override val timeType: Int get() {
        return R.string.new_scene_condition_time_of_day
    }
}
