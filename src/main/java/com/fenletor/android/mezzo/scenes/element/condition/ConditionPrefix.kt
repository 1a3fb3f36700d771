/*
 * Gives each condition prefix word a pair of string resource ids, one for capitalized and one for
 * lowercase text, so callers pick the casing by property.
 */
package com.fenletor.android.mezzo.scenes.element.condition

import androidx.annotation.StringRes
import com.fenletor.android.mezzo.R

enum class ConditionPrefix(
        @StringRes val capitalized: Int,
        @StringRes val lowercase: Int
) {
    WHEN(
            R.string.new_scene_condition_scene_when_capital_replaceable,
            R.string.new_scene_condition_scene_when_lowercase_replaceable
    ),
    IF(
            R.string.new_scene_condition_scene_if_capital_replaceable,
            R.string.new_scene_condition_scene_if_lowercase_replaceable
    )
}
