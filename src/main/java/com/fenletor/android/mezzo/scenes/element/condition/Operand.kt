/*
 * Names how a condition joins the one before it, with a code for each entry and string resources
 * for each phrasing.
 */
package com.fenletor.android.mezzo.scenes.element.condition

import androidx.annotation.StringRes
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum

enum class Operand(override val uniqueCode: Int) : UniqueCodeEnum {
    /**
     * FIRST has no joining word: stringRes is null for it, while both when strings give it a plain
     * opening text.
     */
    FIRST(255),
    AND(5),
    OR(6);

    @get:StringRes
    val stringRes: Int? get() {
        return when (this) {
            FIRST -> null
            AND -> R.string.new_scene_condition_scene_and_replaceable
            OR -> R.string.new_scene_condition_scene_or_replaceable
        }
    }

    @get:StringRes
    val whenStringRes: Int get() {
        return when (this) {
            FIRST -> R.string.scene_when_ellipsis
            AND -> R.string.new_scene_condition_scene_and_when_ellipsis
            OR -> R.string.new_scene_condition_scene_or_when_ellipsis
        }
    }

    @get:StringRes
    val whenMyStringRes: Int get() {
        return when (this) {
            FIRST -> R.string.new_scene_condition_when_my_prefix
            AND -> R.string.new_scene_condition_scene_and_when_my_ellipsis
            OR -> R.string.new_scene_condition_scene_or_when_my_ellipsis
        }
    }
}
