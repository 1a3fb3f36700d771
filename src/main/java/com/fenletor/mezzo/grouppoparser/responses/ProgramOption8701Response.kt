package com.fenletor.mezzo.grouppoparser.responses

import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo.grouppoparser.builders.GroupPoWithUnexpectedDataBuilder
import com.fenletor.mezzo.grouppoparser.bytesToBitsAndToBoolean
import kotlinx.serialization.Serializable

/**
 * Program Option 8701 – INQUIRY – Group Detector Status: which detectors are unsealed and which
 * are in alarm, one flag per programmed detector.
 */
@Serializable
data class ProgramOption8701Response(
    val isDetectorsUnsealed: List<Boolean>,
    val isDetectorsInAlarm: List<Boolean>
) : GetGroupProgramOptionResponse {
    companion object : GroupPoWithUnexpectedDataBuilder<ProgramOption8701Response> {
        override val programOption = GroupProgramOptionsEnum.PO8701

        override fun buildInstance(hubMessage: String): ProgramOption8701Response {
            val split = hubMessage.split("\u001f")
            // The first field is the hex detector count; each further field holds 16 detectors:
            // four hex digits of unsealed flags, then four of alarm flags.
            val detectorsCount = split.first().toInt(16)
            val unsealed = arrayListOf<Boolean>()
            val alarm = arrayListOf<Boolean>()
            split.drop(1).forEach {
                require(it.length == 8) { "Incorrect status block: $it" }
                unsealed.addAll(it.take(2).bytesToBitsAndToBoolean() + it.substring(2, 4).bytesToBitsAndToBoolean())
                alarm.addAll(it.substring(4, 6).bytesToBitsAndToBoolean() + it.takeLast(2).bytesToBitsAndToBoolean())
            }
            return ProgramOption8701Response(unsealed.take(detectorsCount), alarm.take(detectorsCount))
        }
    }
}
