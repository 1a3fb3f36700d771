/*
 * Models switching all devices of one scene group on or off as a sealed pair of parcelable
 * actions, each bound to a single SceneGroup. Each variant supplies its option label resource, a
 * description formatted with the group's name, and a GroupControlActionModel built from the
 * group's number. The companion's getStates builds both variants for one group so callers can
 * offer them as choices.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.SceneGroup
import com.fenletor.android.mezzo.scenes.model.GroupControlActionModel

import kotlinx.parcelize.Parcelize

/**
 * Device actions for devices in groups.
 */
sealed class GroupDeviceSwitchSceneAction : RoomGroupDeviceSwitchSceneAction() {

    /**
     * Redeclared abstract with the SceneGroup type, so every variant must be built with a
     * SceneGroup.
     */
    abstract override val roomGroup: SceneGroup

    @Parcelize
    data class Off(override val roomGroup: SceneGroup) : GroupDeviceSwitchSceneAction() {

        override fun getOption() = R.string.new_scene_action_action_state_turn_off

        /**
         * Recomputed on each read from roomGroup.number, so it reflects the group at the time of
         * access.
         */
        override val model: GroupControlActionModel.Off get() {
            return GroupControlActionModel.Off(roomGroup.number)
        }

        override fun getDescription(context: Context): String {
            return context.getString(
                    R.string.new_scene_action_scene_turn_off_description,
                    roomGroup.name
            )
        }
    }

    @Parcelize
    data class On(override val roomGroup: SceneGroup) : GroupDeviceSwitchSceneAction() {

        override fun getOption() = R.string.new_scene_action_action_state_turn_on

        override val model: GroupControlActionModel.On get() {
            return GroupControlActionModel.On(roomGroup.number)
        }


        override fun getDescription(context: Context): String {
            return context.getString(
                    R.string.new_scene_action_scene_turn_on_description,
                    roomGroup.name
            )
        }
    }

    companion object {
        /**
         * Returns a new two-element list with On first, then Off, both sharing the same group
         * instance.
         */
        fun getStates(group: SceneGroup): List<GroupDeviceSwitchSceneAction> {
            return listOf(
                    On(group),
                    Off(group)
            )
        }
    }
}
