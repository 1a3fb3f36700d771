/*
 * Fetches the event configuration rules from the API and saves them together with a device type
 * derived from the current hub's serial. Any exception is logged instead of thrown, so callers get
 * no signal that a refresh failed.
 */
package com.fenletor.android.mezzo.sync.useCases

import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IEventApiRequester
import com.fenletor.android.mezzo.feature.events.storage.EventConfigStorage
import com.fenletor.android.mezzo.model.HubEventConfig
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.NessDeviceType
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

internal class EventsSyncUseCaseImpl(
    private val eventApiRequester: IEventApiRequester,
    private val hubProvider: HubProvider,
    private val eventConfigStorage: EventConfigStorage,
) : EventsSyncUseCase, ILoggable {

    override fun refreshEventsConfig() {
        try {
            // The request runs before the hub lookup. If either of them throws, saveConfig is
            // never reached and nothing new is stored.
            val (version, rules) = eventApiRequester.getConfigRules()
            eventConfigStorage.saveConfig(
                HubEventConfig(
                    version,
                    rules,
                    deviceType = NessDeviceType.fromDeviceSerial(hubProvider.requireHub().serial)
                )
            )
        } catch (e: Exception) {
            // Every Exception from the request, the hub lookup or the storage ends here and is
            // only logged.
            log("Get events config error", e)
        }
    }

}
