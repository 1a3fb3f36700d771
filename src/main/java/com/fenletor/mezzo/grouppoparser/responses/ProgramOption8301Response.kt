package com.fenletor.mezzo.grouppoparser.responses

import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo.grouppoparser.builders.GroupPoWithExpectedDataBuilder
import com.fenletor.mezzo.grouppoparser.replaceWithRegex
import kotlinx.serialization.Serializable

@Serializable
data class ProgramOption8301Response(
    val entryDelayTime: Int,
    val exitDelayTime: Int,
    val supervisionTime: Int,
    val lockOut: Int,
    val voiceOnArm: Int,
    val voiceOnAlarm: Int,
    val isOpenForCIDReport: Boolean,
    val isBatteryLowForCIDReport: Boolean,
    val abortTime: Int,
    val medicalAbortTime: Int,
    val testCall: Int,
    val cellularAndDiallerMode: Int,
    val mainVolume: Int,
    val doorBell: Int,
    val doorBellVolume: Int,
    val lights: Int,
    val mezzoSSID: String,
    val mezzoPassword: String,
) : GetGroupProgramOptionResponse {

    companion object : GroupPoWithExpectedDataBuilder<ProgramOption8301Response> {
        /**
         * Matches runs of letters, digits, whitespace, the listed punctuation and the curly
         * apostrophe. Only the password uses it; the SSID is kept as received.
         */
        private val WIFI_REGEX = Regex("[a-zA-Z0-9!@#\$%^&*()?><:;'’\\s]+")

        override val programOption = GroupProgramOptionsEnum.PO8301
        /**
         * Must equal the count of indices buildInstance reads (0..17).
         */
        override val containsProgramOptions = 18

        /**
         * Fields are read by position, indices 0 to 17 in constructor order. Fewer entries throw,
         * and an empty list fails at first(). A non-numeric entry at 0–15 throws
         * NumberFormatException.
         */
        override fun buildInstance(data: List<String>): ProgramOption8301Response = data.let {
            // Only 1 sets the CID flags; 0, 2 or any other number gives false.
            ProgramOption8301Response(
                entryDelayTime = it.first().toInt(),
                exitDelayTime = it[1].toInt(),
                supervisionTime = it[2].toInt(),
                lockOut = it[3].toInt(),
                voiceOnArm = it[4].toInt(),
                voiceOnAlarm = it[5].toInt(),
                isOpenForCIDReport = it[6].toInt() == 1,
                isBatteryLowForCIDReport = it[7].toInt() == 1,
                abortTime = it[8].toInt(),
                medicalAbortTime = it[9].toInt(),
                testCall = it[10].toInt(),
                cellularAndDiallerMode = it[11].toInt(),
                mainVolume = it[12].toInt(),
                doorBell = it[13].toInt(),
                doorBellVolume = it[14].toInt(),
                lights = it[15].toInt(),
                mezzoSSID = it[16],
                mezzoPassword = it[17].replaceWithRegex(WIFI_REGEX)
            )
        }
    }
}
