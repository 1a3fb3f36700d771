package com.fenletor.android.mezzo.protocol.events.parser

import com.fenletor.mezzo_core.model.EventData

/**
 * A hub event read as its three bytes in the order the hub sends them: 1 the event code, 2 the
 * entity it is about (zone, user, scene), 3 the data byte.
 */
class EventBytes(eventData: EventData) :
    EventData(eventData.id, eventData.event, eventData.data, eventData.resolvedEvent) {

    fun getByByteOrder(order: Int): Long = when (order) {
        1 -> event
        2 -> id
        3 -> data
        else -> throw IllegalArgumentException("An event has no byte $order")
    }.toLong()
}
