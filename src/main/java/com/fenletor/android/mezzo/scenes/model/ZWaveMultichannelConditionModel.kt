/*
 * Turns stored multichannel condition data into a scene condition bound to one sub-device of a
 * Z-Wave device, or into a broken condition when the data cannot be matched.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.BrokenSceneCondition
import com.fenletor.android.mezzo.scenes.element.SceneCondition
import com.fenletor.android.mezzo.scenes.element.ZWaveMultichannelSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.ZWaveMultichannelConditionData

class ZWaveMultichannelConditionModel(override val data: ZWaveMultichannelConditionData,
                                      override val operand: Operand) : TypeConditionModel.ZWaveDevice, DataCondition {
    override val type = ConditionType.ZWAVE_MULTICHANNEL

    override val number: Int
        get() = data.number

    override fun getSceneCondition(device: ZWaveSceneDevice): SceneCondition {
        val (_, response, sourceEndpoint, destinationEndpoint) = data
        // The sub-device is chosen by matching its number against the source endpoint; if none
        // matches, a broken condition is returned at once.
        val subDevice = device.subDevices.find { it.number == sourceEndpoint }
                ?: return BrokenSceneCondition(operand)

        // Only destination endpoint 1 is accepted, so destination 2 yields a broken condition even
        // when the sub-device was found.
        return if (destinationEndpoint != 1) {
            BrokenSceneCondition(operand)
        } else {
            // A response of 0 means Off; any other value, including negatives, means On.
            if (response == 0) ZWaveMultichannelSceneCondition.Off(operand, device, subDevice)
            else ZWaveMultichannelSceneCondition.On(operand, device, subDevice)
        }
    }
}
