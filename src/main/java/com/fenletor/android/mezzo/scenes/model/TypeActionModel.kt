package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.SceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType

/**
 * This class describes basic model of the action [SceneAction]. It is used
 * to create actions without device that they related to in the moment of creation.
 *
 * for [ImmutableDevice] - the devices that not need to select and it can process
 * whithout any other data. e.g.: Unsupported.
 *
 * for [ZWaveDevice] - the devices that definitively related to ZWave devices or
 * groups. to define actions by only [ZWaveSceneDevice] model you need to use it.
 *
 */
sealed class TypeActionModel(
    val type: ActionType
): ActionModel {

    /**
     * Sealed, so every subclass must live in this package and module, and a `when` over the
     * variants can be exhaustive.
     */
    sealed class ImmutableDevice(
        type: ActionType
    ): TypeActionModel(type), ImmutableActionDevice


    sealed class ZWaveDevice(
        type: ActionType
    ): TypeActionModel(type) {
        /**
         * Read from the action data, so it is known before any device is chosen.
         */
        abstract val number: Int
        /**
         * The device is supplied only here, when the final SceneAction is built.
         */
        abstract fun getSceneAction(device: ZWaveSceneDevice): SceneAction
    }
}
