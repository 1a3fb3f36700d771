/*
 * Describes a condition that fires when a numbered timer links an observing entity to a triggering
 * entity in a given on, off or any state. The model tags each entity's number with its
 * TimerEntityType, and only the triggering entity carries the state. Preview and description text
 * use the entity names and the state's string. toIntermediateModel turns it into a
 * TriggeringTimerCondition variant chosen by the state.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.RealSceneEntity
import com.fenletor.android.mezzo.scenes.devices.SceneGroup
import com.fenletor.android.mezzo.scenes.devices.SceneRoom
import com.fenletor.android.mezzo.scenes.devices.WirelessSceneDevice
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.condition.data.ObservingDevice
import com.fenletor.android.mezzo.scenes.element.condition.data.TimerEntityState
import com.fenletor.android.mezzo.scenes.element.condition.data.TimerEntityType
import com.fenletor.android.mezzo.scenes.element.condition.data.TriggeringDevice
import com.fenletor.android.mezzo.scenes.element.data.DeviceTimeoutConditionData
import com.fenletor.android.mezzo.scenes.model.DeviceTimeoutConditionModel

@Parcelize
data class DeviceTimeoutSceneCondition (
    override val operand: Operand,
    val timerNumber: Int,
    val observingDevice: RealSceneEntity,
    val triggeringDevice: RealSceneEntity,
    val deviceState: TimerEntityState
) : ClickableStatefulSceneCondition, Parcelable {
    override val prefix = ConditionPrefix.WHEN

    /**
     * A new model is built on each read, so changes made through copy are always reflected.
     */
    override val model: DeviceTimeoutConditionModel
        get() = DeviceTimeoutConditionModel(
            operand = operand,
            data = DeviceTimeoutConditionData(
                timerNumber = timerNumber,
                observingDevice = ObservingDevice(observingDevice.number, observingDevice.getEntityType()),
                triggeringDevice = TriggeringDevice(triggeringDevice.number, triggeringDevice.getEntityType(), deviceState)
            )
        )

    override fun getPreview(context: Context) = context.getString(
        R.string.new_scene_condition_scene_retriggering_timer_preview,
        observingDevice.name,
        triggeringDevice.name,
        context.getString(deviceState.stringRes)
    )

    /**
     * The description puts timerNumber first; the preview leaves it out.
     */
    override fun getDescription(context: Context) = context.getString(
        R.string.new_scene_condition_scene_retriggering_timer_description,
        timerNumber,
        observingDevice.name,
        triggeringDevice.name,
        context.getString(deviceState.stringRes)
    )

    override fun changeOperandTo(operand: Operand): SceneCondition = this.copy(operand = operand)

    /**
     * Each TimerEntityState maps to its variant, for example ON becomes
     * TriggeringTimerCondition.On. The observing device is not passed on.
     */
    fun toIntermediateModel(): TriggeringTimerCondition {
        return when(deviceState) {
            TimerEntityState.OFF -> TriggeringTimerCondition.Off(operand, triggeringDevice, timerNumber)
            TimerEntityState.ON -> TriggeringTimerCondition.On(operand, triggeringDevice, timerNumber)
            TimerEntityState.ANY -> TriggeringTimerCondition.Any(operand, triggeringDevice, timerNumber)
        }
    }

    /**
     * As an expression, this when must be exhaustive without an else. Any new RealSceneEntity
     * subtype therefore needs its own branch here.
     */
    private fun RealSceneEntity.getEntityType() = when(this) {
        is ZWaveSceneDevice -> TimerEntityType.ZWAVE
        is WirelessSceneDevice -> TimerEntityType.WIRELESS
        is SceneGroup -> TimerEntityType.GROUP
        is SceneRoom -> TimerEntityType.ROOM
    }
}
