/*
 * Maps a placeholder name to the kind of entity it names.
 */
package com.fenletor.android.mezzo.protocol.events.parser

/**
 * What a {placeholder} in an event message names.
 */
enum class EntityType(val placeholder: String) {
    USER("user"),
    DEVICE("device"),
    SCENE("scene"),
    AREA_NUMBER("area"),
    UNKNOWN("");

    companion object {
        /**
         * UNKNOWN is left out of the match, so it comes only from the fallback; "zone" and "" both
         * give UNKNOWN.
         */
        fun fromString(placeholder: String): EntityType =
            values().firstOrNull { it.placeholder == placeholder && it != UNKNOWN } ?: UNKNOWN
    }
}
