/*
 * Condition data holding number, notification type, event type and a defaulted endpointClass.
 */
package com.fenletor.android.mezzo.scenes.element.data

data class NotificationConditionData(val number: Int, val notificationType: Int, val eventType: Int,
                                     val endpointClass: Int = 0x71) : ConditionData
