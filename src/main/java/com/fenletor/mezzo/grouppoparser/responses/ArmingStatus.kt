/*
 * Holds arming and mode flags decoded from a status string. fromData turns the string's first two
 * and last two characters into boolean sequences, then maps those sequences by position onto the
 * eleven flags.
 */
package com.fenletor.mezzo.grouppoparser.responses

import com.fenletor.mezzo.grouppoparser.bytesToBitsAndToBoolean
import kotlinx.serialization.Serializable

@Serializable
data class ArmingStatus(
                        val areaOneArmed: Boolean,
                        val areaTwoArmed: Boolean,
                        val areaOneFullyArmed: Boolean,
                        val areaTwoFullyArmed: Boolean,
                        val homeArmed: Boolean,
                        val dayModeArmed: Boolean,
                        val entryDelayOneOn: Boolean,
                        val entryDelayTwoOn: Boolean,
                        val manualExcludeOn: Boolean,
                        val memoryMode: Boolean,
                        val dayZoneSelect: Boolean) {

    companion object {
        fun fromData(data: String): ArmingStatus {
            // The leading pair sets only the last three flags, so its sequence needs entries at
            // indexes 0 to 2.
            val bytesToLReadiness = data.take(2).bytesToBitsAndToBoolean()
            // The trailing pair sets the eight area, mode and entry-delay flags, so indexing
            // throws unless its sequence has at least eight entries. On strings shorter than four
            // characters the two pairs overlap; "AB" feeds both.
            val bytesToHReadiness = data.takeLast(2).bytesToBitsAndToBoolean()
            return ArmingStatus(
                areaOneArmed = bytesToHReadiness.first(),
                areaTwoArmed = bytesToHReadiness[1],
                areaOneFullyArmed = bytesToHReadiness[2],
                areaTwoFullyArmed = bytesToHReadiness[3],
                homeArmed = bytesToHReadiness[4],
                dayModeArmed = bytesToHReadiness[5],
                entryDelayOneOn = bytesToHReadiness[6],
                entryDelayTwoOn = bytesToHReadiness[7],
                manualExcludeOn = bytesToLReadiness.first(),
                memoryMode = bytesToLReadiness[1],
                dayZoneSelect = bytesToLReadiness[2]
            )
        }
    }

}
