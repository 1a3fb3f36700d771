/*
 * Serializable wrapper around a list of item entities; the companion only declares string code
 * constants, which this class never reads itself.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.Serializable

@Serializable
class AppConfigApplicationEntity(
    val items: List<AppConfigItemEntity>
) {
    companion object {
        const val CODE_CAMERA_SETTINGS = "camera_app_settings"
        const val CODE_NOTIFICATION_SETTINGS = "notification_settings"
        const val CODE_DATA_CLEANSING = "data_cleansing"
        const val CODE_TRUSTED_SSIDS = "trusted_ssids"
        const val CODE_REMINDERS = "reminders"
        const val CODE_ALERT_CONTACTS = "alert_contacts"
        const val CODE_SYNC_ALL = "sync_all"
    }
}
