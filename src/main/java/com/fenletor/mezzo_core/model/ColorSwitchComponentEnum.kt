package com.fenletor.mezzo_core.model

/**
 * Z-Wave colour switch components and their component ids.
 */
enum class ColorSwitchComponentEnum(val code: Int) {
    MZ_ZWAVE_COLOR_WHITE_WARM(0),
    MZ_ZWAVE_COLOR_WHITE_COLD(1),
    MZ_ZWAVE_COLOR_RED(2),
    MZ_ZWAVE_COLOR_GREEN(3),
    MZ_ZWAVE_COLOR_BLUE(4),
    MZ_ZWAVE_COLOR_AMBER(5),
    MZ_ZWAVE_COLOR_CYAN(6),
    MZ_ZWAVE_COLOR_PURPLE(7),
    MZ_ZWAVE_COLOR_INDEXED(8)
}
