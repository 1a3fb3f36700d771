/*
 * Represents a scene condition that fires when a Z-Wave device reports one specific notification
 * event, and turns it into both UI text and a model. The preview and description strings are built
 * from the notification type's name and the lowercased event name, while model packs the device
 * number, the notification type's unique code and the event code. Parceling writes the operand
 * name, then the device, then the event, and CREATOR reads them back in that same order, so the
 * two sides must change together.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.model.devices.zw.notification.getEventName
import com.fenletor.android.mezzo.model.devices.zw.notification.getNotificationName
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.condition.data.SceneNotificationEvent
import com.fenletor.android.mezzo.scenes.element.data.NotificationConditionData
import com.fenletor.android.mezzo.scenes.model.NotificationConditionModel

data class NotificationSceneCondition(
    override val operand: Operand,
    override val device: ZWaveSceneDevice,
    val event: SceneNotificationEvent
) : ClickableSceneDeviceCondition, SceneDeviceState {

    override val prefix: ConditionPrefix
        get() = ConditionPrefix.WHEN

    /**
     * Lowercased so the event name reads naturally inside a sentence; it is recomputed on every
     * access.
     */
    private val eventName: String
        get() = getEventName(event.eventType).lowercase()

    override val model: NotificationConditionModel
        get() = NotificationConditionModel(
            operand,
            NotificationConditionData(
                device.number,
                event.notificationType.uniqueCode,
                event.eventCode
            )
        )

    /**
     * The option text is the same string as the preview.
     */
    override fun getOption(context: Context): String = getPreview(context)
    override fun getPreview(context: Context): String =
        context.getString(
            R.string.new_scene_condition_scene_is_replaceable,
            event.notificationType.getNotificationName(),
            eventName
        )

    override fun getDescription(context: Context): String = context.getString(
        R.string.new_scene_condition_scene_my_device_is,
        device.name,
        event.notificationType.getNotificationName(),
        eventName
    )

    /**
     * Returns copy of condition with applied [operand]
     *
     * @param operand applied to the condition
     */
    override fun changeOperandTo(operand: Operand): NotificationSceneCondition = copy(
        operand = operand
    )

    override fun describeContents(): Int = 0

    /**
     * The write order here must match createFromParcel: the operand name string first, then the
     * device's own fields, then the event's.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(operand.name)
        device.writeToParcel(parcel, flags)
        event.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationSceneCondition> {
            override fun createFromParcel(parcel: Parcel): NotificationSceneCondition {
                return NotificationSceneCondition(
                    Operand.valueOf(parcel.readString()!!),
                    ZWaveSceneDevice.CREATOR.createFromParcel(parcel),
                    SceneNotificationEvent.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<NotificationSceneCondition?> = arrayOfNulls(size)
        }
    }
}
