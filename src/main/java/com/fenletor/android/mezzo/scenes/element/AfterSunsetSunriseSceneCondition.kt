package com.fenletor.android.mezzo.scenes.element

import android.content.Context

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix

/**
 * Both sun conditions share these values: the description equals the preview, the prefix is IF,
 * and both are of the time-of-day type.
 */
interface AfterSunsetSunriseSceneCondition : SunPositionSceneCondition {

    override fun getDescription(context: Context): String {
        return getPreview(context)
    }

    override fun getPrefix(): ConditionPrefix {
        return ConditionPrefix.IF
    }

    override fun getTimeType(): Int {
        return R.string.new_scene_condition_time_of_day
    }
}
