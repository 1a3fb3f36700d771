/*
 * Models switching a group on or off as a group-control action. Each subclass stores its group
 * number with a fixed value in NumberValueData, and fromData rebuilds the subclass from such data.
 * Given a scene group, a subclass builds the matching switch scene action.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.SceneGroup
import com.fenletor.android.mezzo.scenes.element.GroupDeviceSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.data.NumberValueData

sealed class GroupControlActionModel
    : TypeActionModel(ActionType.GROUP_CONTROL), RoomGroupControl, GroupActionModel {

    // Narrows the return type, so callers holding this sealed type get a switch action without a
    // cast.
    abstract override fun getSceneAction(group: SceneGroup): GroupDeviceSwitchSceneAction

    class On(number: Int)
        : GroupControlActionModel() {

        override val data = NumberValueData(number, ON_VALUE)

        override fun getSceneAction(group: SceneGroup): GroupDeviceSwitchSceneAction.On {
            return GroupDeviceSwitchSceneAction.On(group)
        }
    }

    class Off(number: Int)
        : GroupControlActionModel() {

        override val data = NumberValueData(number, OFF_VALUE)

        override fun getSceneAction(group: SceneGroup): GroupDeviceSwitchSceneAction.Off {
            return GroupDeviceSwitchSceneAction.Off(group)
        }
    }

    companion object {

        private const val ON_VALUE = 1
        private const val OFF_VALUE = 0

        /**
         * e.g. NumberValueData(3, 0) gives Off(3); a value other than 0 or 1 returns the shared
         * BrokenActionModel, which takes no number, so the group number is dropped.
         */
        fun fromData(data: NumberValueData): ActionModel {
            val (number, value) = data
            return when (value) {
                OFF_VALUE -> {
                    Off(number)
                }
                ON_VALUE -> {
                    On(number)
                }
                else -> {
                    BrokenActionModel
                }
            }
        }
    }
}
