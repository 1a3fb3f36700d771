/*
 * Action model for STOP_TIMER that keeps the timer number in NumberData and builds a new
 * TimerSceneAction.Off from it on every read of sceneAction.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.TimerSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.data.NumberData

class StopTimerAction(
    override val data: NumberData
) : TypeActionModel.ImmutableDevice(
    ActionType.STOP_TIMER
), DataAction {
    override val sceneAction: TimerSceneAction.Off
        get() = TimerSceneAction.Off(data.number)
}
