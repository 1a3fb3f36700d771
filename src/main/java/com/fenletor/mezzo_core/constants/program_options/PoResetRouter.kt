/*
 * Converts between PoResetRouter entries and their contiguous raw values 0 to 4.
 */
package com.fenletor.mezzo_core.constants.program_options

enum class PoResetRouter(override val rawValue: Int) : ProgramOption {
    ROUTER(0),
    MEZZO(1),
    CELLULAR(2),
    TWR(3),
    ZWAVE(4);

    companion object {
        fun fromRawValue(value: Int): PoResetRouter {
            // Unlike the cloud connection mapping, an unmatched value throws
            // IllegalArgumentException instead of returning a default.
            return entries.find { it.rawValue == value } ?: throw IllegalArgumentException("Unknown value $value")
        }
    }
}
