/*
 * Maps integer program-option values to cloud connection modes; the numbering skips 7 and 8.
 */
package com.fenletor.mezzo_core.constants.program_options

enum class PoCloudConnectionValue(override val rawValue: Int) : ProgramOption {
    UNKNOWN(-1),
    UDP_ETHERNET_CELLULAR(0),
    UDP_ETHERNET(1),
    UDP_CELLULAR(2),
    DISABLED(3),
    TCP_ETHERNET_CELLULAR(4),
    TCP_ETHERNET(5),
    TCP_CELLULAR(6),
    DUAL_PORT(9);

    companion object {
        fun fromRawValue(value: Int): PoCloudConnectionValue {
            // Any value with no entry, such as 7, yields UNKNOWN instead of throwing.
            return entries.find { it.rawValue == value } ?: UNKNOWN
        }
    }
}
