package com.fenletor.mezzo_core.model

/**
 * One hub event: its code, the entity id it is about and a data byte. rawData gives the bytes as
 * the hub sends them, event first, e.g. "[24, 05, 01]".
 */
open class EventData(
    var id: Int,
    var event: Int,
    var data: Int,
    var resolvedEvent: String
) {
    val rawData: String
        get() = listOf(event, id, data).joinToString(", ", "[", "]") { "%02X".format(it) }

    override fun toString(): String = "EventData(id=$id, event=$event, data=$data, resolvedEvent='$resolvedEvent')"
}
