/*
 * Turns each notification type into a display name by mapping it to a string resource and
 * resolving that resource through getStringBy. The JvmName annotation fixes the class name that
 * Java callers see for this top-level property.
 */
@file:JvmName("ZWaveNotificationTypeKt")

package com.fenletor.android.mezzo.model.devices.zw.notification

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.getStringBy

/**
 * The when lists every enum entry and has no else branch, so adding a type will not compile until
 * a resource is mapped here. The name is resolved again on each read rather than cached.
 */
val ZWaveNotificationType.notificationName: String
    get() = getStringBy(
        when (this) {
            ZWaveNotificationType.SMOKE_ALARM -> R.string.zw_notification_smoke_alarm
            ZWaveNotificationType.CO_ALARM -> R.string.zw_notification_co_alarm
            ZWaveNotificationType.CO2_ALARM -> R.string.zw_notification_co2_alarm
            ZWaveNotificationType.HEAT_ALARM -> R.string.zw_notification_heat_alarm
            ZWaveNotificationType.WATER_ALARM -> R.string.zw_notification_water_alarm
            ZWaveNotificationType.ACCESS_CONTROL -> R.string.zw_notification_access_control
            ZWaveNotificationType.HOME_SECURITY -> R.string.zw_notification_home_security
            ZWaveNotificationType.POWER_MANAGEMENT -> R.string.zw_notification_power_management
            ZWaveNotificationType.SYSTEM -> R.string.zw_notification_system
            ZWaveNotificationType.EMERGENCY_ALARM -> R.string.zw_notification_emergency_alarm
            ZWaveNotificationType.CLOCK -> R.string.zw_notification_clock
            ZWaveNotificationType.APPLIANCE -> R.string.zw_notification_appliance
            ZWaveNotificationType.HOME_HEALTH -> R.string.zw_notification_home_health
            ZWaveNotificationType.UNKNOWN -> R.string.zw_notification_unknown
        }
    )
