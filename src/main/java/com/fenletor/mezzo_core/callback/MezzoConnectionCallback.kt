package com.fenletor.mezzo_core.callback

import com.fenletor.mezzo_core.model.D8D16Timestamp
import com.fenletor.mezzo_core.model.EventData
import com.fenletor.mezzo_core.model.zw.event.ZWaveEvent

/**
 * Receives what the hub sends on an open connection.
 */
abstract class MezzoConnectionCallback {
    abstract fun onEventReceived(data: EventData, timestamp: D8D16Timestamp)

    abstract fun onZWaveEventReceived(data: ZWaveEvent)

    abstract fun onDisconnectReceived(errnoCode: Int)
}
