/*
 * Contract for reading, writing and observing notification settings, looked up by hub model id or
 * followed as a flow.
 */
package com.fenletor.android.mezzo.feature.notifications

import com.fenletor.android.mezzo.model.NotificationSettings
import kotlinx.coroutines.flow.Flow

interface INotificationSettingsStorage {
    fun getNotificationSettings(hubModelId: Long): NotificationSettings?
    fun updateNotificationSettings(newSettings: NotificationSettings)
    fun fetchNotificationSettings(): Flow<NotificationSettings>
}
