/*
 * Holds one set of notification switches as a Cupboard row in the notification-settings table,
 * linked to a hub through mezzoId. Every switch except pirEvent starts true, so a freshly created
 * row opts in to all other event kinds until the user turns them off.
 */
package com.fenletor.android.mezzo.model

import android.net.Uri

import com.fenletor.android.mezzo.db.MezzoContentProvider

import nl.qbusict.cupboard.annotation.Column

class NotificationSettings :DbModel<NotificationSettings>() {

    @Column("pir_event")
    var pirEvent: Boolean = false

    @Column("arming_events")
    var armingEvents: Boolean = true

    @Column("backup_reminders")
    var backupReminders: Boolean = true

    @Column("pills_reminders")
    var pillsReminders: Boolean = true

    /**
     * Stored under the column "result", whose name does not match the property.
     */
    @Column("result")
    var systemOutputs: Boolean = true


    /**
     * Unlike the other switches this is nullable, so a stored row can read back null here.
     */
    @Column("system_events")
    @Deprecated("Should be removed in future")
    var systemEvents: Boolean? = true  //should be removed in future

    @Deprecated("Should be removed in future")
    @Column("zone_events")
    var zoneEvents: Boolean? = true   //should be removed in future


    @Column("scene_activation")
    var sceneActivation: Boolean = true

    @Column("zone_sealed_unsealed")
    var zoneSealedUnsealedEvents: Boolean = true

    @Column("zone_alarms_restores")
    var zoneAlarmsRestoresEvents: Boolean = true

    @Column("zone_temper")
    var zoneTemperEvents: Boolean = true

    @Column("zone_other")
    var zoneOtherEvents: Boolean = true

    @Column("power_failure")
    var powerFailureEvents: Boolean = true

    @Column("battery_failure")
    var batteryFailureEvents: Boolean = true

    @Column("report_failure")
    var reportFailureEvents: Boolean = true

    @Column("other_system")
    var otherSystemEvents: Boolean = true


    /**
     * Holds -1 until the row is linked to a hub's id.
     */
    @Column("mezzo_id")
    var mezzoId: Long = -1L

    override fun getEntityClass():Class <NotificationSettings> {
        return NotificationSettings::class.java
    }

    override fun getTableUri(): Uri {
        return MezzoContentProvider.CONTENT_URI_NOTIFICATION_SETTINGS
    }

}
