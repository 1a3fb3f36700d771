/*
 * Scene action with an optional typed duration, which changeDuration replaces by returning the
 * resulting action.
 */
package com.fenletor.android.mezzo.scenes.element

import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDuration

sealed interface DurationAction<D : MezzoDuration> : HealthySceneAction {
    val duration: D?
    val isDurationVisible: Boolean
    get() = true

    fun changeDuration(duration: D?): DurationAction<D>
}
