package com.fenletor.android.mezzo.protocol.events.parser

/**
 * An event's text and picture as the events config gives them, with the bytes they were read from.
 */
data class EventParseResult(
    val message: String,
    val event: Int,
    val id: Int,
    val data: Int,
    val iconId: String?
) {
    /** [raw] with its message replaced, e.g. once the placeholders are resolved. */
    constructor(message: String, raw: EventParseResult) : this(message, raw.event, raw.id, raw.data, raw.iconId)
}
