/*
 * Parses a hub's text reply to the group interior status inquiry into battery, alarm, arming,
 * version, aux and radio fields. The text is cut at the first "M" into a battery section and a
 * status section. Each section is split on the unit separator character. The companion builder's
 * buildInstance reads the fields by position, and the battery flags are cut to the detector count
 * given in the first field.
 */
package com.fenletor.mezzo.grouppoparser.responses

import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo.grouppoparser.bytesToBitsAndToBoolean
import com.fenletor.mezzo.grouppoparser.builders.GroupPoWithUnexpectedDataBuilder
import kotlinx.serialization.Serializable

/**
 *
 * Program Option 8702 – INQUIRY – Group Interior Status
Response – Group Interior Status
Description: This Program Option returns the hub detector
status for all the Zones within the selected group on the hub.

*/
@Serializable
data class ProgramOption8702Response(
    val isDetectorsBatteriesLow: List<Boolean>,
    val alarmStatus: MiscellaneousAlarmsStatus,
    val armingStatus: ArmingStatus,
    val softwareVersionNumber: String,
    val auxStates: List<Boolean>,
    val radioIdNumber: String,
) : GetGroupProgramOptionResponse {
    companion object : GroupPoWithUnexpectedDataBuilder<ProgramOption8702Response> {
        override val programOption: GroupProgramOptionsEnum
            get() = GroupProgramOptionsEnum.PO8702

        override fun buildInstance(hubMessage: String): ProgramOption8702Response {
            val firstSplit = hubMessage.substringBefore("M")
            val secondSplit = hubMessage.substringAfter("M")
            val splittedFirst = firstSplit.split("\u001f")
            val splittedSecond = secondSplit.split("\u001f")
            // The first field is a hexadecimal detector count, so "1A" gives 26; text that is not
            // hex throws NumberFormatException.
            val sensorsCount = splittedFirst.first().toInt(16)

            val batStat = arrayListOf<Boolean>().apply {
                splittedFirst.drop(1).forEach {
                    // Fields shorter than four characters are skipped; from longer ones only the
                    // first two and the last two characters add flags.
                    if (it.length >= 4) {
                        addAll(it.take(2).bytesToBitsAndToBoolean())
                        addAll(it.takeLast(2).bytesToBitsAndToBoolean())
                    }
                }
            }.take(sensorsCount)
            // The status section needs at least four fields, or indexing throws.
            val alarms = MiscellaneousAlarmsStatus.fromData(splittedSecond[0])
            val arm = ArmingStatus.fromData(splittedSecond[1])
            val softwareVersion = buildVersion(splittedSecond[2])
            // The fourth field holds the aux flags in its first two characters and the radio id in
            // its last two.
            val radioId = splittedSecond[3].takeLast(2)
            val aux = splittedSecond[3].take(2).bytesToBitsAndToBoolean()
            return ProgramOption8702Response(
                isDetectorsBatteriesLow = batStat,
                alarmStatus = alarms,
                armingStatus = arm,
                softwareVersionNumber = softwareVersion,
                radioIdNumber = radioId,
                auxStates = aux
            )
        }

        private fun buildVersion(data: String): String = try {
            // "0012" gives "1.2"; "01B5" gives "11.5", since a to d map to 10 to 13. Any other
            // third character gives "??". Data too short to index is caught and also gives "??".
            if (data.take(2) == "00") {
                "${data[2]}.${data[3]}"
            } else {
                "${
                    when (data[2].lowercaseChar()) {
                        'a' -> "10"
                        'b' -> "11"
                        'c' -> "12"
                        'd' -> "13"
                        else -> "??"
                    }
                }.${data[3]}"
            }
        } catch (e: Exception) {
            "??"
        }
    }
}
