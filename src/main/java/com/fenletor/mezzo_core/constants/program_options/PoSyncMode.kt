/*
 * Converts between sync-mode entries and raw values 0 to 5, where 0 is FINISHED and 1 to 5 are
 * started states.
 */
package com.fenletor.mezzo_core.constants.program_options

enum class PoSyncMode(override val rawValue: Int) : ProgramOption {
    FINISHED(0),
    STARTED(1),
    DEVICE_STATE_STARTED(2),
    ZWAVE_STARTED(3),
    SCENES_STARTED(4),
    PROGRAM_OPTIONS_STARTED(5);

    companion object {
        fun fromRawValue(value: Int): PoSyncMode {
            // Values outside 0 to 5 throw IllegalArgumentException.
            return entries.find { it.rawValue == value } ?: throw IllegalArgumentException("Unknown value $value")
        }
    }
}
