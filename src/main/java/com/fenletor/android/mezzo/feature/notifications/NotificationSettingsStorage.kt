/*
 * Stores notification settings in the content provider through cupboard. Each settings row is tied
 * to a hub by its mezzo id. Single reads and updates run on the caller's thread. Only the observed
 * flow is moved onto the injected background dispatcher.
 */
package com.fenletor.android.mezzo.feature.notifications

import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.NotificationSettings
import com.fenletor.android.mezzo.utils.database.DatabaseObserver
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class NotificationSettingsStorage(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val hubProvider: HubProvider
) : INotificationSettingsStorage {
    /**
     * Filters on the mezzo_id column with the id as a string argument, and returns null when no
     * row matches.
     */
    override fun getNotificationSettings(hubModelId: Long): NotificationSettings? =
        cupboard
            .query(MezzoContentProvider.CONTENT_URI_NOTIFICATION_SETTINGS, NotificationSettings::class.java)
            .withSelection("mezzo_id = ?", hubModelId.toString())
            .get()

    override fun updateNotificationSettings(newSettings: NotificationSettings) {
        newSettings.updateDb()
    }

    /**
     * The predicate reads the current hub on each check, so emissions follow whichever hub is
     * active, and it matches nothing while getHub() returns null.
     */
    override fun fetchNotificationSettings(): Flow<NotificationSettings> =
        DatabaseObserver.observeOneEntity<NotificationSettings>(
            NotificationSettings::class.java,
            { it.mezzoId == hubProvider.getHub()?.id },
            backgroundDispatcher
        )
}
