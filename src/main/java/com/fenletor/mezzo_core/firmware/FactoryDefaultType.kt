package com.fenletor.mezzo_core.firmware

/**
 * What a factory reset wipes; value is written to the factory default program option.
 */
enum class FactoryDefaultType(val value: Int) {
    ALL(1),
    PROGRAM_OPTIONS(2),
    WIRELESS_DEVICES(3),
    ZWAVE_DEVICES(4)
}
