package com.fenletor.android.mezzo.protocol.events.notify

import com.fenletor.android.mezzo.protocol.events.HubEvent
import com.fenletor.android.mezzo.utils.pushes.NotificationTag
import com.fenletor.android.mezzo.utils.pushes.NotifyLevel
import com.fenletor.android.mezzo.utils.pushes.notify

/**
 * Shows a hub event as a notification titled with the hub's name; each event is its own notification.
 */
class HubEventNotifier {
    fun notify(hubName: String?, event: HubEvent) {
        notify(
            title = hubName.orEmpty(),
            text = event.status,
            level = NotifyLevel.HIGH,
            tag = NotificationTag.EVENT
        )
    }
}
