/*
 * Declares a stateful, clickable scene condition that also exposes an integer timeType.
 */
package com.fenletor.android.mezzo.scenes.element

interface TimeCondition : ClickableStatefulSceneCondition {
    val timeType: Int
}
