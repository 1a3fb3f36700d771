/*
 * Fixes the closed state of a reed switch condition: stored value 0, with its own preview and
 * description string resources.
 */
package com.fenletor.android.mezzo.scenes.element

import com.fenletor.android.mezzo.R

interface Closed : ReedSwitchSceneCondition {

    override val description: Int
        get() = R.string.new_scene_condition_scene_closed_description
    override val preview: Int
        get() = R.string.scene_closed
    override val value: Int
        get() = 0

}
