/*
 * Converts stored room-control data into on or off action models, and those models into room
 * switch actions. fromData picks a subclass from the value, and each subclass rebuilds matching
 * data. getSceneAction then yields the switch action for a room.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.SceneRoom
import com.fenletor.android.mezzo.scenes.element.RoomDeviceSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.data.NumberValueData

sealed class RoomControlActionModel : TypeActionModel(ActionType.ROOM_CONTROL),
        RoomGroupControl, RoomActionModel {

    companion object {
        private const val OFF_VALUE = 0
        private const val ON_VALUE = 1

        fun fromData(data: NumberValueData): ActionModel {
            // Destructured as number then value, the same order the positional NumberValueData
            // calls in RoomConditionModel pass them.
            val (number, value) = data
            // Only 0 and 1 are known here. Any other value, including the 2 that room conditions
            // accept, returns BrokenActionModel and the number is lost.
            return when (value) {
                ON_VALUE -> On(number)
                OFF_VALUE -> Off(number)
                else -> BrokenActionModel
            }
        }
    }

    /**
     * Return type is narrowed so callers get a switch action, and On and Off narrow it further to
     * their own variants.
     */
    abstract override fun getSceneAction(room: SceneRoom): RoomDeviceSwitchSceneAction

    class On(number: Int) : RoomControlActionModel() {

        override val data: NumberValueData = NumberValueData(
                number = number,
                value = ON_VALUE
        )

        override fun getSceneAction(room: SceneRoom): RoomDeviceSwitchSceneAction.On {
            return RoomDeviceSwitchSceneAction.On(room)
        }
    }

    class Off(number: Int) : RoomControlActionModel() {

        override val data = NumberValueData(
                number = number,
                value = OFF_VALUE
        )

        override fun getSceneAction(room: SceneRoom): RoomDeviceSwitchSceneAction.Off {
            return RoomDeviceSwitchSceneAction.Off(room)
        }
    }
}
