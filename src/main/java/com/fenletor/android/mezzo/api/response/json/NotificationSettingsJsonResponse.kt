/*
 * Holds thirteen on/off notification switches from one response, one per event kind, such as zone
 * alarms, power failure or arming events.
 */
package com.fenletor.android.mezzo.api.response.json

/**
 * As a plain class, two instances compare by identity, not by their values.
 */
class NotificationSettingsJsonResponse(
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
) : BaseJsonResponse()
