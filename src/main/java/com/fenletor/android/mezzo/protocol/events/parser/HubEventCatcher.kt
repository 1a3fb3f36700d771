/*
 * Records events reported by a hub and alerts the user about them. handle passes the data through
 * handleInternal. When processing is required, handleInternal first runs side-effect processing
 * chosen by event code, then has EventParser build the event, using this class's wireless, user
 * and scene lookups. Otherwise it copies the fields already on the data. The finished HubEvent is
 * written to the events content URI, and only then is a notification shown, gated by the hub's
 * per-category notification settings. One shared instance is obtained through getInstance.
 */
package com.fenletor.android.mezzo.protocol.events.parser

import android.util.Log

import androidx.work.WorkManager

import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.api.exception.CommandFailedException
import com.fenletor.android.mezzo.api.requester.programOptions.IPoSocketRequester
import com.fenletor.android.mezzo.api.requester.scene.database.SceneDatabase
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.devicesInfo.twrInfo.dao.ITwrProvider
import com.fenletor.android.mezzo.devicesList.useCase.IsDeviceSyncRequiredUseCase
import com.fenletor.android.mezzo.feature.events.storage.EventConfigStorage
import com.fenletor.android.mezzo.feature.notifications.INotificationSettingsStorage
import com.fenletor.android.mezzo.model.IModelName
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.model.devices.HubUser
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.protocol.events.HubEvent
import com.fenletor.android.mezzo.protocol.events.HubEventIcon
import com.fenletor.android.mezzo.protocol.events.HubEventSource
import com.fenletor.android.mezzo.protocol.events.notify.HubEventNotifier
import com.fenletor.android.mezzo.protocol.events.processing.mezzo.processAlarmEvent
import com.fenletor.android.mezzo.protocol.events.processing.mezzo.processArmEvent
import com.fenletor.android.mezzo.protocol.events.processing.mezzo.processScene
import com.fenletor.android.mezzo.protocol.events.processing.mezzo.processSceneActivatedEvent
import com.fenletor.android.mezzo.protocol.events.processing.mezzo.processResultEvent
import com.fenletor.android.mezzo.protocol.events.processing.mezzo.processWirelessDeviceBatteryEvent
import com.fenletor.android.mezzo.protocol.events.processing.mezzo.processWirelessDeviceSealedUnsealedEvent
import com.fenletor.android.mezzo.scenes.model.NewScene
import com.fenletor.android.mezzo.sync.useCases.EventsSyncUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.DisposableManager
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.default
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import com.fenletor.mezzo_core.model.EventData

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import java.util.Date
import java.util.Locale

/**
 * The constructor is private, so callers go through getInstance. All collaborators are
 * Koin-injected, so a Koin graph providing them must exist before the first handle call.
 */
class HubEventCatcher private constructor(): KoinComponent,ILoggable,DisposableManager by default() {
    private val eventConfigStorage: EventConfigStorage by inject()
    private val refreshEventsConfigUseCase:EventsSyncUseCase by inject()
    private val wirelessStorage: ITwrProvider by inject()
    private val scenesStorage: SceneDatabase by inject()
    private val notificationSettingsStorage: INotificationSettingsStorage by inject()
    private val stringProvider: StringProvider by inject()
    private val workManager: WorkManager by inject()
    private val poSocketRequester: IPoSocketRequester by inject()
    private val zwSocketRequester: IZwaveSocketRequester by inject()
    private val isDevicesSyncRequiredUseCase: IsDeviceSyncRequiredUseCase by inject()
    /**
     * The lookups are passed as references bound to this instance, so the parser resolves names
     * through the same storages this class uses. String resources are fetched lazily through
     * stringProvider on each call.
     */
    private val eventParser = EventParser(
        ::getWireless,
        ::getUser,
        ::getSceneName,
        { stringProvider.getString(it) },
        eventConfigStorage = eventConfigStorage,
        refreshEventsConfigUseCase = refreshEventsConfigUseCase
    )
    private val hubEventNotifier = HubEventNotifier()

    /**
     * This is the public entry point. It never throws: any exception escaping handleInternal is
     * caught here and only printed. isProcessingRequired defaults to true, so callers must opt out
     * explicitly to skip processing and parsing.
     */
    fun handle(
        hub: Mezzo,
        data: EventData,
        date: Date,
        source: HubEventSource,
        isProcessingRequired: Boolean = true
    ) {
        Log.d(TAG, "handle: $data $date for Hub: ${hub.ssid}")
        try {
            // The raw EventData is wrapped in EventBytes before going to handleInternal, which
            // works only with that wrapped form.
            handleInternal(hub, EventBytes(data), date, source, isProcessingRequired)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleInternal(
        hub: Mezzo,
        data: EventData,
        date: Date,
        source: HubEventSource,
        isProcessingRequired: Boolean
    ) {
        try {
            var event: HubEvent
            // Processing runs before parsing, so its side effects (storage updates, work
            // scheduling, socket requests) have already happened even if parse then throws
            // EventParseFailException and nothing is stored.
            if (isProcessingRequired) {
                data.process(hub)
                val eventBuilder = eventParser.parse(hub, data, Locale.getDefault())
                // The icon falls back to UNIVERSAL when the parser gives no iconId or getById
                // finds no match for it.
                val eventViewModel = eventBuilder.iconId?.let { HubEventIcon.getById(it) } ?: HubEventIcon.UNIVERSAL
                event = HubEvent(eventBuilder, eventViewModel, date, data.rawData, source, hub.id)
            } else {
                // This branch does no processing or parsing. It rebuilds the event from the event
                // code, id, data and resolvedEvent already carried by the data.
                event = HubEvent(
                    data.event,
                    data.id,
                    data.data,
                    data.resolvedEvent,
                    date,
                    data.rawData,
                    source,
                    hub.id
                )
            }

            // The event is stored before the notification. If the put throws, the generic catch
            // below logs the error and no notification is shown.
            cupboard.put(MezzoContentProvider.CONTENT_URI_EVENTS, event)

            showNotification(hub, event)

        } catch (e: EventParseFailException) {
            log("Parse event data error", e)
        } catch (e: CommandFailedException) {
            log("Send command to Hub error", e)
        } catch (e: Exception) {
            log("Event handling unexpected error", e)
        }
    }

    private fun showNotification(hub: Mezzo, event: HubEvent) {
        if (isNotificationAllowed(hub.id, event.event)) {
            hubEventNotifier.notify(hub.name, event)
        }
    }

    /**
     * If the hub has no stored settings, the answer is false. Otherwise the event code is mapped
     * to an EventType, and each category is allowed only when its own flag is on. For example, a
     * code mapped to SCENE_EVENT is allowed only if sceneActivation is true. A type not listed
     * here always yields false.
     */
    private fun isNotificationAllowed(hubModelId: Long, code: Int): Boolean {
        val notificationSettings = notificationSettingsStorage.getNotificationSettings(hubModelId)
            ?: return false

        val eventType = EventType.getEventType(code)

        if (eventType == EventType.AREA_EVENT && notificationSettings.armingEvents) {
            return true
        } else if (eventType == EventType.SYSTEM_OUTPUTS && notificationSettings.systemOutputs) {
            return true
        } else if (eventType == EventType.SCENE_EVENT && notificationSettings.sceneActivation) {
            return true
        } else if (eventType == EventType.ZONE_ALARMS_RESTORES_EVENT && notificationSettings.zoneAlarmsRestoresEvents) {
            return true
        } else if (eventType == EventType.ZONE_SEALED_UNSEALED_EVENT && notificationSettings.zoneSealedUnsealedEvents) {
            return true
        } else if (eventType == EventType.ZONE_OTHER_EVENT && notificationSettings.zoneOtherEvents) {
            return true
        } else if (eventType == EventType.ZONE_TEMPER_UNSEALED_NORMAL_EVENT && notificationSettings.zoneTemperEvents) {
            return true
        } else if (eventType == EventType.POWER_FAILURE_EVENT && notificationSettings.powerFailureEvents) {
            return true
        } else if (eventType == EventType.REPORT_FAILURE_EVENT && notificationSettings.reportFailureEvents) {
            return true
        } else if (eventType == EventType.BATTERY_FAILURE_EVENT && notificationSettings.batteryFailureEvents) {
            return true
        } else if (eventType == EventType.SYSTEM_EVENT && notificationSettings.otherSystemEvents) {
            return true
        }

        return false
    }

    /**
     * A null number returns null without a lookup. Otherwise the number is converted with
     * WirelessDevice.keyDecoding(number, true) before being used as the device index, unlike the
     * fallback in getUser, which uses number.toInt() as-is.
     */
    private fun getWireless(hubModelId: Long, number: Long?): WirelessDevice? {
        return number?.let {
            val wireless = wirelessStorage.getWireless(
                hubModelId,
                WirelessDevice.keyDecoding(number, true).toInt()
            )

            if (wireless == null) {
                log("Could not find Wireless with number: $number for Hub with id: $hubModelId")
            }

            wireless
        }
    }

    /**
     * The user is looked up in the phones table by hub id and the hub-side id. Both are bound as
     * strings in the selection arguments.
     */
    private fun getUser(
        hubModelId: Long,
        number: Long?
    ): IModelName? {
        val user: HubUser? = cupboard.query(
            MezzoContentProvider.CONTENT_URI_PHONES,
            HubUser::class.java
        )
            .withSelection(
                "mezzo_id = ? AND id_on_hub = ?",
                hubModelId.toString(),
                number.toString()
            )
            .get()

        if (user == null) {
            log("Could not find User with number: $number for Hub with id: $hubModelId")
        }

        // Falls back to a wireless device with the same number when no user matches
        val wireless: WirelessDevice? by lazy {
            // With a null number there is nothing to look up, so this logs and yields null.
            if (number != null) {
                wirelessStorage.getWireless(
                    hubModelId,
                    number.toInt()
                )
            } else {
                log("Could not find Wireless with number: $number for Hub with id: $hubModelId")
                null
            }
        }

        // Because wireless is lazy and the elvis operator short-circuits, the wireless lookup runs
        // only when no user was found.
        return user ?: wireless
    }

    /**
     * A null id skips the lookup and returns null. A found scene with a blank name gets a
     * generated label: id 5 with name " " returns "Scene 5". A missing scene returns null, and any
     * other scene returns its own name.
     */
    private fun getSceneName(hubModelId: Long, id: Long?): String? {
        val scene: NewScene? = id?.let {
            scenesStorage.getScene(
                hubModelId,
                it.toInt()
            )
        }

        if (scene == null) {
            log("Could not find Scene with number: $id for Hub with id: $hubModelId")
        }

        return when {
            scene?.name?.isBlank() ?: false -> "Scene $id"
            else -> scene?.name
        }
    }

    /**
     * Dispatches processing on the event code. Each pair of opposite codes (sealed/unsealed,
     * alarm/restore, battery low/normal, scene enabled/disabled, result on/off) shares one
     * handler. Codes not matched here are only logged.
     */
    private fun EventData.process(hub: Mezzo) {
        when (this.event) {
            SEALED_EVENT, UNSEALED_EVENT -> processWirelessDeviceSealedUnsealedEvent(
                hub,
                wirelessStorage
            )
            ALARM_EVENT, ALARM_RESTORE_EVENT -> processAlarmEvent(
                hub,
                workManager
            )
            BATTERY_LOW_EVENT, BATTERY_NORMAL_EVENT ->{
                processWirelessDeviceBatteryEvent(hub, wirelessStorage)
            }
            SCENE_ENABLED_EVENT, SCENE_DISABLED_EVENT -> processScene(
                hub,
                scenesStorage
            )
            SCENE_ACTIVATED ->{
                // Scene-activation processing, which is given the program-options and Z-Wave
                // requesters, runs only when the device-sync use case reports that a sync is
                // required. Otherwise the event is just logged.
                if(isDevicesSyncRequiredUseCase.isSyncRequired()) {
                    processSceneActivatedEvent(scenesStorage, poSocketRequester, zwSocketRequester, hub)
                }else{
                    Log.d("EventData", "Processing of scene activation event:[number=$id,event=${event}] is not required")
                }
                }
            RESULT_ON_EVENT, RESULT_OFF_EVENT -> processResultEvent(
                hub
            )
            ARM_EVENT, ARM_HOME_EVENT, DISARM_EVENT -> processArmEvent(
                hub
            )
            else -> Log.d(
                "EventData.process",
                "Received unprocessed hub event"
            )
        }
    }

    companion object {
        private const val TAG = "HubEventCatcher"

        /**
         * These are the event codes matched in process. Any other code reaches its else branch and
         * is only logged.
         */
        const val UNSEALED_EVENT = 0

        const val SEALED_EVENT = 1

        const val ALARM_EVENT = 2

        const val ALARM_RESTORE_EVENT = 3

        const val BATTERY_LOW_EVENT = 18

        const val BATTERY_NORMAL_EVENT = 19

        const val ARM_EVENT = 36

        const val ARM_HOME_EVENT = 37

        const val DISARM_EVENT = 47

        const val RESULT_ON_EVENT = 49

        const val RESULT_OFF_EVENT = 50

        const val SCENE_ENABLED_EVENT = 241

        const val SCENE_DISABLED_EVENT = 242

        const val SCENE_ACTIVATED = 240

        /**
         * Creates the instance on first call and returns the same one afterwards. The check and
         * assignment are not synchronized.
         */
        @JvmStatic
        fun getInstance(): HubEventCatcher {
            if (instance == null) {
                instance = HubEventCatcher()
            }
            return instance!!
        }

        private var instance: HubEventCatcher? = null

    }
}
