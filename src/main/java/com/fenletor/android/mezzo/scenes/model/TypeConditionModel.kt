package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.WirelessSceneDevice
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.SceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType

/**
 * This class describes basic model of the condition [SceneCondition]. It is used
 * to create condition without device that they related to in the moment of creation.
 *
 * for [TypeImmutableDevice] - the devices that not need to select and it can process
 * whithout any other data. e.g.: Unsupported, user trigger, virtual switch.
 *
 * for [WirelessDevice] - conditions that need a [WirelessSceneDevice] to be built.
 *
 * for [ZWaveDevice] - the devices that definitively related to ZWave devices or
 * groups. to define conditions by only [ZWaveSceneDevice] model you need to use it.
 *
 */
sealed interface TypeConditionModel : ConditionModel {

    /**
     * Each implementation fixes this to a single ConditionType value.
     */
    val type: ConditionType

    /**
     * Needs neither a device nor a number to build its condition.
     */
    interface TypeImmutableDevice: TypeConditionModel, ImmutableConditionDevice

    /**
     * The number from NumberedCondition is available early; the condition itself is built only
     * once a WirelessSceneDevice is chosen.
     */
    interface WirelessDevice: TypeConditionModel, NumberedCondition {
        fun getSceneCondition(device: WirelessSceneDevice): SceneCondition
    }

    /**
     * Same two-step build as WirelessDevice, but the device is a ZWaveSceneDevice.
     */
    interface ZWaveDevice: TypeConditionModel, NumberedCondition {
        fun getSceneCondition(device: ZWaveSceneDevice): SceneCondition
    }

}
