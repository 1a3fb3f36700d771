/*
 * Holds a mutable, serializable snapshot of alarm arming flags, built from a parser ArmingStatus
 * by copying its eleven flags.
 */
package com.fenletor.android.mezzo.model.utils

import com.fenletor.mezzo.grouppoparser.responses.ArmingStatus
import java.io.Serializable

/**
 * The fields are var, so equals and hashCode change when a flag is changed, and a copy stored in a
 * hash set can then no longer be found.
 */
data class ArmStatuses(
    var isAreaOneArmed: Boolean,
    var isAreaTwoArmed: Boolean,
    var isAreaOneFullyArmed: Boolean,
    var isAreaTwoFullyArmed: Boolean,
    var isHomeArmed: Boolean,
    var isDayModeArmed: Boolean,
    var isEntryDelayOneOn: Boolean,
    var isEntryDelayTwoOn: Boolean,
    var isManualExcludeOn: Boolean,
    var isInMemoryMode: Boolean,
    var isDayZoneSelect: Boolean
) : Serializable {

    /** The function form of [isHomeArmed] for Kotlin callers. */
    @JvmName("isHomeArmedNow")
    fun isHomeArmed(): Boolean = isHomeArmed

    companion object {

        /**
         * Arguments are positional and must follow the constructor order; memoryMode feeds
         * isInMemoryMode. Swapping two lines would still compile but would mislabel flags.
         */
        fun fromParserData(status: ArmingStatus): ArmStatuses {
            return ArmStatuses(
                status.areaOneArmed,
                status.areaTwoArmed,
                status.areaOneFullyArmed,
                status.areaTwoFullyArmed,
                status.homeArmed,
                status.dayModeArmed,
                status.entryDelayOneOn,
                status.entryDelayTwoOn,
                status.manualExcludeOn,
                status.memoryMode,
                status.dayZoneSelect
            )
        }
    }
}
