/*
 * Supplies the open-state texts and the value 1 to reed switch conditions that mix it in.
 */
package com.fenletor.android.mezzo.scenes.element

import com.fenletor.android.mezzo.R

interface Open : ReedSwitchSceneCondition{

    override val description: Int
        get() = R.string.new_scene_condition_scene_open_description
    override val preview: Int
        get() = R.string.scene_open
    override val value: Int
        get() = 1
}
