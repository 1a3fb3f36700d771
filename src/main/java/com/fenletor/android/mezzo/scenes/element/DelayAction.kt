/*
 * An action with an optional delay; changeDelay returns a DelayAction carrying the given delay.
 */
package com.fenletor.android.mezzo.scenes.element

import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDelay

interface DelayAction : HealthySceneAction {
    val delay: MezzoDelay?

    fun changeDelay(delay: MezzoDelay?): DelayAction
}
