/*
 * Pairs a numeric event code with its resolved event type.
 */
package com.fenletor.android.mezzo.model.devices.zw.notification

data class ZWaveNotificationEvent(
        val code: Int,
        val type: ZWaveNotificationEventType)
