/*
 * Holds the thirteen boolean notification flags in one place and converts them between three
 * layers: the JSON API response, the NotificationSettings database entity and the
 * UpdateNotificationSettingsRequest sent back to the API. The two secondary constructors read
 * either source into the DTO, and toApiModel and toDbModel write it back out. Field names differ
 * per layer; for example, the API's zoneTamper and the entity's zoneTemperEvents both map to
 * zoneTemperEvents here. Every flag is Boolean, so the compiler cannot catch a mis-paired field; a
 * swapped pair silently exchanges two settings.
 */
package com.fenletor.android.mezzo.mvi.dto

import com.fenletor.android.mezzo.api.request.UpdateNotificationSettingsRequest
import com.fenletor.android.mezzo.api.response.json.NotificationSettingsJsonResponse
import com.fenletor.android.mezzo.model.NotificationSettings

data class NotificationSettingsDto(
    val armingEvents: Boolean,
    val pillsReminders: Boolean,
    val systemOutputsEvents: Boolean,
    val sceneActivationEvents: Boolean,
    val pirEventReports: Boolean,
    val zoneSealedUnsealedEvents: Boolean,
    val zoneAlarmsRestoresEvents: Boolean,
    val zoneTemperEvents: Boolean,
    val zoneOtherEvents: Boolean,
    val powerFailureEvents: Boolean,
    val batteryFailureEvents: Boolean,
    val reportFailureEvents: Boolean,
    val otherSystemEvents: Boolean
) {

    /**
     * Builds the DTO from the server response, renaming shorter API fields such as scene, pirEvent
     * and otherZone to their event-suffixed names.
     */
    constructor(apiResponse: NotificationSettingsJsonResponse) : this(
        armingEvents = apiResponse.armingEvents,
        pillsReminders = apiResponse.pillsReminders,
        systemOutputsEvents = apiResponse.systemOutputs,
        sceneActivationEvents = apiResponse.scene,
        pirEventReports = apiResponse.pirEvent,
        zoneSealedUnsealedEvents = apiResponse.zoneSealed,
        zoneAlarmsRestoresEvents = apiResponse.zoneAlarms,
        zoneTemperEvents = apiResponse.zoneTamper,
        zoneOtherEvents = apiResponse.otherZone,
        powerFailureEvents = apiResponse.powerFailure,
        batteryFailureEvents = apiResponse.batteryFailure,
        reportFailureEvents = apiResponse.reportFailure,
        otherSystemEvents = apiResponse.otherSystem
    )

    /**
     * Builds the DTO from the stored entity, whose names mostly match the DTO except
     * systemOutputs, sceneActivation and pirEvent.
     */
    constructor(dbModel: NotificationSettings) : this(
        armingEvents = dbModel.armingEvents,
        pillsReminders = dbModel.pillsReminders,
        systemOutputsEvents = dbModel.systemOutputs,
        sceneActivationEvents = dbModel.sceneActivation,
        pirEventReports = dbModel.pirEvent,
        zoneSealedUnsealedEvents = dbModel.zoneSealedUnsealedEvents,
        zoneAlarmsRestoresEvents = dbModel.zoneAlarmsRestoresEvents,
        zoneTemperEvents = dbModel.zoneTemperEvents,
        zoneOtherEvents = dbModel.zoneOtherEvents,
        powerFailureEvents = dbModel.powerFailureEvents,
        batteryFailureEvents = dbModel.batteryFailureEvents,
        reportFailureEvents = dbModel.reportFailureEvents,
        otherSystemEvents = dbModel.otherSystemEvents
    )

    /**
     * Named arguments make the order here irrelevant, but each API name must pair with the DTO
     * flag that the response constructor read it from, so a value survives a read and write round
     * trip.
     */
    fun toApiModel(): UpdateNotificationSettingsRequest {
        return UpdateNotificationSettingsRequest(
            pillsReminders = pillsReminders,
            systemOutputs = systemOutputsEvents,
            scene = sceneActivationEvents,
            pirEvent = pirEventReports,
            zoneSealed = zoneSealedUnsealedEvents,
            zoneAlarms = zoneAlarmsRestoresEvents,
            otherZone = zoneOtherEvents,
            zoneTamper = zoneTemperEvents,
            powerFailure = powerFailureEvents,
            batteryFailure = batteryFailureEvents,
            reportFailure = reportFailureEvents,
            otherSystem = otherSystemEvents,
            armingEvents = armingEvents
        )
    }

    /**
     * Always creates a new entity instance rather than editing an existing one. When modelId is
     * null, id keeps whatever default NotificationSettings() gives it, so callers pass an existing
     * id to carry it over. With modelId 5 and hubId 9, the result has id 5 and mezzoId 9.
     */
    fun toDbModel(modelId: Long?, hubId: Long): NotificationSettings {
        return NotificationSettings().also {
            if (modelId != null) {
                it.id = modelId
            }
            it.pillsReminders = pillsReminders
            it.systemOutputs = systemOutputsEvents
            it.armingEvents = armingEvents
            it.sceneActivation = sceneActivationEvents
            it.pirEvent = pirEventReports
            it.zoneSealedUnsealedEvents = zoneSealedUnsealedEvents
            it.zoneAlarmsRestoresEvents = zoneAlarmsRestoresEvents
            it.zoneTemperEvents = zoneTemperEvents
            it.zoneOtherEvents = zoneOtherEvents
            it.powerFailureEvents = powerFailureEvents
            it.batteryFailureEvents = batteryFailureEvents
            it.reportFailureEvents = reportFailureEvents
            it.otherSystemEvents = otherSystemEvents
            // Links the record to the hub whose settings these are; it comes only from the hubId
            // argument, never from the DTO.
            it.mezzoId = hubId
        }
    }
}
