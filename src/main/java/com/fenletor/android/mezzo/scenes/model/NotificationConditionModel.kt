/*
 * Turns a stored notification condition into a scene condition for a Z-Wave device, or into a
 * broken condition when its codes cannot be resolved. The type is fixed to NOTIFICATION and the
 * number is read from the data, so code working with NumberedCondition can read it without
 * building the condition.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.model.devices.zw.notification.ZWaveNotificationType
import com.fenletor.android.mezzo.model.devices.zw.notification.findEvent
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.BrokenSceneCondition
import com.fenletor.android.mezzo.scenes.element.NotificationSceneCondition
import com.fenletor.android.mezzo.scenes.element.SceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.condition.data.SceneNotificationEvent
import com.fenletor.android.mezzo.scenes.element.data.NotificationConditionData
import com.fenletor.android.mezzo.utils.interfaces.fromCode

class NotificationConditionModel(
    override val operand: Operand,
    override val data: NotificationConditionData
) : TypeConditionModel.ZWaveDevice, NumberedCondition {

    override val type: ConditionType
        get() = ConditionType.NOTIFICATION
    override val number: Int
        get() = data.number

    override fun getSceneCondition(device: ZWaveSceneDevice): SceneCondition {
        // The first component is skipped; the second and third are the notification type code and
        // the event code.
        val (_, notificationTypeCode, notificationEventCode) = data
        // A null result here, for a code that matches no type, is carried through by the safe call
        // on the next line.
        val type = ZWaveNotificationType.values().fromCode(notificationTypeCode)
        val event = type?.findEvent(notificationEventCode)
        // Both lookups must succeed; the stored event code is passed on together with the type of
        // the event that was found.
        return if (type != null && event != null) {
            NotificationSceneCondition(operand, device,
                SceneNotificationEvent(type, notificationEventCode, event.type)
            )
        } else {
            // Unknown type or event codes give a BrokenSceneCondition with the same operand
            // instead of an exception.
            BrokenSceneCondition(operand)
        }
    }
}
