/*
 * Holds a scene's optional styled text with its conditions and actions. It also carries four
 * mutable flags that mark broken or unsupported conditions and actions.
 */
package com.fenletor.android.mezzo.scenes.shared

import android.text.Spanned
import com.fenletor.android.mezzo.scenes.element.SceneAction
import com.fenletor.android.mezzo.scenes.element.SceneCondition

data class SceneModelDescription(
    val text: Spanned?,
    val conditions: List<SceneCondition>,
    val actions: List<SceneAction>,
    var hasBrokenCondition: Boolean,
    var hasBrokenAction: Boolean,
    var hasUnsupportedCondition: Boolean,
    var hasUnsupportedAction: Boolean
)
