/*
 * Turns hub event data into a display message. The hub's event config is read from storage, and
 * refreshed once if it is missing. The injected bytes parser then builds a template message. Each
 * {name} placeholder in that template is replaced by a name from the matching resolver, or by a
 * localized fallback. Every placeholder uses the same entity id, read from one fixed byte position
 * of the event.
 */
package com.fenletor.android.mezzo.protocol.events.parser

import com.google.gson.JsonObject
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.feature.events.storage.EventConfigStorage
import com.fenletor.android.mezzo.model.IModelName
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.sync.useCases.EventsSyncUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo_core.model.EventData
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Resolvers take (hub id, entity id) and return null when nothing is found; stringProvider turns a
 * string resource id into fallback text.
 */
class EventParser @JvmOverloads constructor(
    private val deviceResolver: (Long, Long) -> IModelName?,
    private val userResolver: (Long, Long) -> IModelName?,
    private val scenesResolver: (Long, Long) -> String?,
    private val stringProvider: (Int) -> String,
    private val bytesParser: IEventBytesParser = EventBytesParser(),
    private val eventConfigStorage: EventConfigStorage,
    private val refreshEventsConfigUseCase: EventsSyncUseCase
) : ILoggable {

    @Throws(EventParseFailException::class)
    fun parse(hub: Mezzo, eventData: EventData, locale: Locale): EventParseResult {
        val eventsConfig: JsonObject = getEventsConfig(hub.serial)
        val eventBytes = EventBytes(eventData)
        return parseRaw(
            hub = hub,
            rawResult = bytesParser.parse(eventBytes, eventsConfig, locale),
            eventData = eventBytes
        )
    }

    @Throws(EventParseFailException::class)
    private fun parseRaw(
        hub: Mezzo,
        rawResult: EventParseResult,
        eventData: EventBytes
    ): EventParseResult {
        log("parse IN: $rawResult")
        // Matches only lowercase letters inside braces: "{user}" gives group(1) "user", "{User1}"
        // is left as is, and "{}" matches with an empty type.
        val pattern: Pattern = Pattern.compile("\\{([a-z]*)\\}")
        val rawMessage: String = rawResult.message
        val matcher: Matcher = pattern.matcher(rawMessage)
        var resultMessage: String? = null
        // The matcher scans the original template while replacements build up in resultMessage, so
        // every placeholder is found even after earlier ones were substituted.
        while (matcher.find()) {
            val variableType: String = matcher.group(1) ?: ""
            // This is read on each pass but has the same value every time, so two placeholders in
            // one template resolve against the same id.
            val id: Long = eventData.getByByteOrder(REPLACEMENT_BYTE_NUM)
            val resolverInfo: EntityResolverInfo = getEntityResolverInfo(variableType, eventData)

            resultMessage = createResolvedMessage(
                hubModelId = hub.id,
                rawMessage = resultMessage ?: rawMessage,
                matcher = matcher,
                id = id,
                resolver = resolverInfo.resolver,
                ifUnknown = stringProvider(resolverInfo.defaultName),
                resolvedEventMessage = eventData.resolvedEvent
            )
        }

        // With no placeholders, resultMessage stays null and the raw message is returned
        // unchanged.
        return EventParseResult(resultMessage ?: rawMessage, rawResult).also {
            log("parse OUT: $it")
        }
    }

    /**
     * Any result of EntityType.fromString outside these four cases throws IllegalStateException,
     * which aborts the whole parse.
     */
    private fun getEntityResolverInfo(
        variableType: String,
        eventData: EventBytes
    ): EntityResolverInfo
            = when (EntityType.fromString(variableType)) {
            EntityType.USER -> EntityResolverInfo(
                resolver = userResolver,
                defaultName = R.string.event_unknown_user
            )
            EntityType.DEVICE -> EntityResolverInfo(
                resolver = deviceResolver,
                defaultName = R.string.event_unknown_device
            )
            // Blank scene names count as not found, so createResolvedMessage takes its fallback
            // path.
            EntityType.SCENE -> EntityResolverInfo(
                resolver = { hubModelId: Long, entityId: Long ->
                    scenesResolver(hubModelId, entityId )?.takeIf { it.isNotBlank() }?.let { name ->
                        IModelName { name }
                    }
                },
                defaultName = R.string.event_unknown_scene
            )
            // Ignores both ids and always returns the event's data as text, so the unknown-area
            // string is never used here.
            EntityType.AREA_NUMBER -> EntityResolverInfo(
                resolver = { _: Long, _: Long ->
                    IModelName { eventData.data.toString() }
                },
                defaultName = R.string.event_unknown_area_number
            )
            else -> throw IllegalStateException("Wrong param variableType $variableType")
        }

    private fun createResolvedMessage(
        hubModelId: Long,
        rawMessage: String,
        matcher: Matcher,
        id: Long,
        resolver: (hubModelId: Long, entityId: Long) -> IModelName?,
        ifUnknown: String,
        resolvedEventMessage: String?
    ): String {
        val entity: IModelName? = resolver(hubModelId, id)
        return if (entity != null) {
            // String.replace substitutes every occurrence of the matched text, so a repeated
            // "{device}" is filled in at once.
            rawMessage.replace(matcher.group(), entity.nameForReplacement, false)
        } else if (resolvedEventMessage.isNullOrEmpty().not()) {
            resolvedEventMessage!!
        } else {
            rawMessage.replace(matcher.group(), ifUnknown, false)
        }
    }

    private fun getConfigFromDb(hubSerial: String): JsonObject?
            = eventConfigStorage.getConfigByDeviceSerial(hubSerial)?.config

    private fun getEventsConfig(hubSerial: String): JsonObject {
        // The refresh runs only on a miss. The second read sees whatever the refresh stored, and a
        // config that is still missing throws.
        if (getConfigFromDb(hubSerial) == null) refreshEventsConfigUseCase.refreshEventsConfig()
        return getConfigFromDb(hubSerial) ?: throw IllegalStateException("Events config is null")
    }

    private class EntityResolverInfo(
        val resolver: (hubModelId : Long, entityId: Long) -> IModelName?,
        val defaultName: Int
    )

    companion object {
        private const val REPLACEMENT_BYTE_NUM = 2
    }
}
