/*
 * Comparison choices for scene conditions, each with a fixed code and a display label.
 */
package com.fenletor.android.mezzo.scenes.element.condition.data

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum

enum class ComparisonOperand(override val uniqueCode: Int) : UniqueCodeEnum {

    EQUALS(1),
    GREATER(3), LESS(4);

    /**
     * The when is exhaustive, so a new constant needs a label branch here.
     */
    val stringRes get() = when (this) {
        EQUALS -> R.string.new_scene_condition_scene_equals_to
        GREATER -> R.string.scene_greater_than
        LESS -> R.string.scene_less_than
    }

}
