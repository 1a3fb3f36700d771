/*
 * Maps the eight fields of a PO8302 reply, in order, to the hub's home network, cloud and account
 * settings. Text fields are kept as they arrive, and three fields are parsed as Int.
 */
package com.fenletor.mezzo.grouppoparser.responses

import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo.grouppoparser.builders.GroupPoWithExpectedDataBuilder
import kotlinx.serialization.Serializable

/**
 * PO1318 to PO1325 in one reply.
 */
@Serializable
data class ProgramOption8302Response(
    val homeSSID: String,
    val homePassword: String,
    val routerMode: Int,
    val cloudIP: String,
    val cloudPort: Int,
    val customerAccount: String,
    val cellularMac: String,
    val disableAllVoice: Int
) : GetGroupProgramOptionResponse {

    companion object : GroupPoWithExpectedDataBuilder<ProgramOption8302Response> {
        override val programOption = GroupProgramOptionsEnum.PO8302
        /**
         * buildInstance reads indices 0 to 7, so this count and those indices must change
         * together.
         */
        override val containsProgramOptions = 8

        /**
         * routerMode, cloudPort and disableAllVoice go through toInt, so an empty or non-numeric
         * value there throws; the other five fields may be empty strings.
         */
        override fun buildInstance(data: List<String>) = ProgramOption8302Response(
            homeSSID = data[0],
            homePassword = data[1],
            routerMode = data[2].toInt(),
            cloudIP = data[3],
            cloudPort = data[4].toInt(),
            customerAccount = data[5],
            cellularMac = data[6],
            disableAllVoice = data[7].toInt()
        )
    }
}
