/*
 * Action model for a virtual switch that needs no device. Its data holds the switch number and a
 * command value, and reading sceneAction maps that value to an off, on or toggle
 * VirtualSwitchSceneAction for the same number.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.BrokenSceneAction
import com.fenletor.android.mezzo.scenes.element.SceneAction
import com.fenletor.android.mezzo.scenes.element.VirtualSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.data.NumberValueData

class VirtualSwitchActionModel(
    override val data: NumberValueData
): TypeActionModel.ImmutableDevice(ActionType.VIRTUAL_SWITCH_ACTION), DataAction {

    override val sceneAction: SceneAction get() {
        return with(data) {
            // Any value outside 0 to 2, for example 5, gives BrokenSceneAction instead of
            // throwing.
            when(value) {
                OFF -> VirtualSwitchSceneAction.Off(
                    number = number
                )
                ON -> VirtualSwitchSceneAction.On(
                    number = number
                )
                TOGGLE -> VirtualSwitchSceneAction.Toggle(
                    number = number
                )
                else -> BrokenSceneAction
            }
        }

    }

    /**
     * Command codes compared against NumberValueData.value in sceneAction.
     */
    companion object {
        const val OFF = 0
        const val ON = 1
        const val TOGGLE = 2
    }

}
