/*
 * Contract for condition models that supply their scene condition without any device argument.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.SceneCondition

interface ImmutableConditionDevice {
    val sceneCondition: SceneCondition
}
