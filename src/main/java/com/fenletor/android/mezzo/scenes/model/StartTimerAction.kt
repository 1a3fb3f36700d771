/*
 * Action model for START_TIMER that keeps the timer number in NumberData and builds a new
 * TimerSceneAction.On from it on every read of sceneAction.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.TimerSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.data.NumberData

class StartTimerAction(
    override val data: NumberData
) : TypeActionModel.ImmutableDevice(
    ActionType.START_TIMER
), DataAction {
    override val sceneAction: TimerSceneAction.On
        get() = TimerSceneAction.On(data.number)
}
