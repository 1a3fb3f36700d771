package com.fenletor.android.mezzo.protocol.events.parser

import com.google.gson.JsonObject
import java.util.Locale

/**
 * The returned message may hold lowercase {name} placeholders, which EventParser resolves
 * afterwards.
 */
interface IEventBytesParser {
    /**
     * parses event bytes, gets values from @param[parseConfig] configuration
     */
    fun parse(eventData: EventBytes, parseConfig: JsonObject, locale: Locale): EventParseResult
}
