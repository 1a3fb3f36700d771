/*
 * Gives hub actions a target device chosen from the current hub at each read, and turns two
 * resource ids from subclasses into display text.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context

import com.fenletor.android.mezzo.scenes.devices.ActionDevice
import com.fenletor.android.mezzo.scenes.devices.MezzoDevice
import com.fenletor.android.mezzo.scenes.devices.NessCentralDevice
import com.fenletor.android.mezzo.utils.HubManager

sealed class MezzoSceneAction : SceneDeviceAction, SceneDeviceState {

    // Actions target the Ness Central device when the current hub is a Ness Central (any generation).
    override val device: ActionDevice
        get() = if (HubManager.hub?.type?.isNessCentralOrNessCentralGen2() == true) {
            NessCentralDevice
        } else {
            MezzoDevice
        }

    /**
     * One id serves both option and preview text.
     */
    abstract val option: Int
    abstract val description: Int

    override fun getOption(context: Context): String =
        context.getString(option)

    override fun getPreview(context: Context): String =
        context.getString(option)

    override fun getDescription(context: Context): String =
        context.getString(description)
}
