/*
 * Lists notification categories, each with a flag for whether it uses a fixed id; nine of the
 * sixteen set it.
 */
package com.fenletor.android.mezzo.utils.pushes

enum class NotificationTag(val isUsedFixedId: Boolean) {
    ALARM(false),
    ALERT(false),
    HEALTH(true),
    FIRMWARE(false),
    EVENT(false),
    GEOFENCE(false),
    USER_MANAGEMENT(false),
    ACTIVATION(true),
    INFO(false),
    HEALTH_SMS_STATUS(true),
    BACKUP(true),
    REMINDERS(true),
    REMINDER_RESPONSE(true),
    SYNC(true),
    SYNC_SERVICE(true),
    LOCATION_SERVICE(true)
}
