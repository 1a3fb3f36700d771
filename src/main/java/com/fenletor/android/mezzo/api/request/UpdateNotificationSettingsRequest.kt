package com.fenletor.android.mezzo.api.request

/**
 * Simple wrapper object that is mapped to a notification request body.
 */
class UpdateNotificationSettingsRequest(
    val pillsReminders: Boolean,
    val systemOutputs: Boolean,
    val scene: Boolean,
    val pirEvent: Boolean,
    val zoneSealed: Boolean,
    val zoneAlarms: Boolean,
    val otherZone: Boolean,
    val zoneTamper: Boolean,
    val powerFailure: Boolean,
    val batteryFailure: Boolean,
    val reportFailure: Boolean,
    val otherSystem: Boolean,
    val armingEvents: Boolean
)
