/*
 * State a timer entity is matched against, each with a fixed code and a label.
 */
package com.fenletor.android.mezzo.scenes.element.condition.data

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum

enum class TimerEntityState(override val uniqueCode: Int) : UniqueCodeEnum {

    OFF(0), ON(1), ANY(2);

    /**
     * ANY shows the "any changes" label; the exhaustive when needs a branch for every constant.
     */
    val stringRes get() = when (this) {
        OFF -> R.string.new_scene_condition_off_state
        ON -> R.string.new_scene_condition_on_state
        ANY -> R.string.new_scene_condition_any_changes_state
    }

}
