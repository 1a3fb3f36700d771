/*
 * Holds seven push-notification flags decoded from JSON; each is required, since none has a
 * default, so a missing key fails decoding.
 */
package com.fenletor.mezzo.sphereUsers.data.dataSource.remote.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PushSettingsJson(
    val backup: Boolean,
    @SerialName("pills_reminders")
    val pillsReminders: Boolean,
    val result: Boolean,
    val system: Boolean,
    @SerialName("zone_of_user")
    val zoneOfUser: Boolean,
    val area: Boolean,
    val scene: Boolean,
)
