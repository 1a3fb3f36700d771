package com.fenletor.android.mezzo.scenes.element

import android.content.Context

import androidx.annotation.StringRes

import com.fenletor.android.mezzo.scenes.devices.SceneGroup
import com.fenletor.android.mezzo.scenes.devices.SceneRoom

/**
 * Base for switch actions on a room or group. A subclass supplies only a string resource id, and
 * that one resource serves as both the option label and the preview.
 */
sealed class RoomGroupDeviceSwitchSceneAction : RoomGroupSceneAction(), SceneDeviceState {

    override fun getOption(context: Context): String = context.getString(getOption())
    override fun getPreview(context: Context): String = context.getString(getOption())

    @StringRes
    abstract fun getOption(): Int

    /**
     * Copies roomGroup into a local so the type check can smart-cast it. The exhaustive when then
     * hands the concrete group or room to the matching family's getStates.
     */
    fun getStates(): List<RoomGroupDeviceSwitchSceneAction> = when (val roomGroup = roomGroup) {
        is SceneGroup -> GroupDeviceSwitchSceneAction.getStates(roomGroup)
        is SceneRoom -> RoomDeviceSwitchSceneAction.getStates(roomGroup)
    }

}
