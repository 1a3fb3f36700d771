package com.fenletor.android.mezzo.protocol.events.parser

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Locale

/**
 * Reads an event's text and icon from the events config: an object keyed by the event code (decimal),
 * each entry holding "message" (one text, or texts by language code) and "icon" (a HubEventIcon id).
 */
class EventBytesParser : IEventBytesParser {

    override fun parse(eventData: EventBytes, parseConfig: JsonObject, locale: Locale): EventParseResult {
        val rule = parseConfig.get(eventData.event.toString())?.takeIf { it.isJsonObject }?.asJsonObject
            ?: throw EventParseFailException("No rule for event ${eventData.event}")
        val message = text(rule.get(MESSAGE), locale)
            ?: throw EventParseFailException("No message for event ${eventData.event}")
        val icon = rule.get(ICON)?.takeIf { it.isJsonPrimitive }?.asString
        return EventParseResult(message, eventData.event, eventData.id, eventData.data, icon)
    }

    /** The text in the locale's language, else in English, else the first given. */
    private fun text(message: JsonElement?, locale: Locale): String? = when {
        message == null || message.isJsonNull -> null
        message.isJsonPrimitive -> message.asString
        message.isJsonObject -> message.asJsonObject.let { texts ->
            (texts.get(locale.language) ?: texts.get(DEFAULT_LANGUAGE) ?: texts.entrySet().firstOrNull()?.value)?.asString
        }
        else -> null
    }

    private companion object {
        const val MESSAGE = "message"
        const val ICON = "icon"
        const val DEFAULT_LANGUAGE = "en"
    }
}
