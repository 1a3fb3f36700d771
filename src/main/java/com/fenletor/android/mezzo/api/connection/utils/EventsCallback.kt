/*
 * Receives connection callbacks from the core library and routes them. Hub events go to
 * HubEventCatcher, tagged with whether the connection is direct. Z-Wave events go to a catcher
 * supplied by Koin, and a disconnect report runs the supplied disconnect function.
 */
package com.fenletor.android.mezzo.api.connection.utils

import com.fenletor.android.mezzo.api.connection.implementation.ConnectionType
import com.fenletor.android.mezzo.protocol.events.HubEventSource
import com.fenletor.android.mezzo.protocol.events.parser.HubEventCatcher
import com.fenletor.android.mezzo.protocol.events.processing.zwave.ZWaveEventCatcher
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo_core.callback.MezzoConnectionCallback
import com.fenletor.mezzo_core.model.D8D16Timestamp
import com.fenletor.mezzo_core.model.EventData
import com.fenletor.mezzo_core.model.zw.event.ZWaveEvent
import java.util.Date
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class EventsCallback(
    private val type: ConnectionType,
    private val disconnect: () -> Unit
) : MezzoConnectionCallback(), ILoggable, KoinComponent {

    override fun onEventReceived(data: EventData, timestamp: D8D16Timestamp){
        // Events are dropped silently when no hub is stored or the session is not authorized. The
        // received time is the phone's current time.
        HubManager.getHub()?.let { hub ->
            if (HubManager.isAuthorized) {
                // DIRECT maps to HUB; every other connection type is labelled CLOUD.
                HubEventCatcher.getInstance().handle(
                    hub, data, Date(System.currentTimeMillis()),
                    if (type == ConnectionType.DIRECT) {
                        HubEventSource.HUB
                    } else {
                        HubEventSource.CLOUD
                    }
                )
            }
        }
    }

    override fun onZWaveEventReceived(data: ZWaveEvent) {
        zwaveEventCatcher.handle(data)
    }

    override fun onDisconnectReceived(errnoCode: Int) {
        log("Disconnect callback was invoked by core socket $errnoCode")
        disconnect()
    }

    /**
     * The catcher is resolved from Koin when the object is constructed, so a missing binding fails
     * at creation, not at the first Z-Wave event.
     */
    private val zwaveEventCatcher: ZWaveEventCatcher = get()

}
