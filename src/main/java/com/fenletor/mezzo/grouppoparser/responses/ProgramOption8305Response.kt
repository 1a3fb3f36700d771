/*
 * Maps the seven fields of a PO8305 reply to the hub's default Wi-Fi credentials, cloud
 * connection, sync data and home router address. The last field has no name and keeps its option
 * number.
 */
package com.fenletor.mezzo.grouppoparser.responses

import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo.grouppoparser.builders.GroupPoWithExpectedDataBuilder
import kotlinx.serialization.Serializable

/**
 * PO1345 to PO1351 in one reply.
 */
@Serializable
data class ProgramOption8305Response(
    val defaultMezzoSSID: String,
    val defaultMezzoPassword: String,
    val cloudConnection: Int,
    val appSyncCounters: String,
    val homeRouterIp: String,
    val syncMode: String,
    val programOption1351: String
) : GetGroupProgramOptionResponse {

    companion object : GroupPoWithExpectedDataBuilder<ProgramOption8305Response> {
        override val programOption = GroupProgramOptionsEnum.PO8305
        override val containsProgramOptions = 7

        /**
         * Only cloudConnection is parsed, with toInt. appSyncCounters and syncMode are kept as raw
         * text, so their format is left to whoever reads them.
         */
        override fun buildInstance(data: List<String>) = ProgramOption8305Response(
            defaultMezzoSSID = data[0],
            defaultMezzoPassword = data[1],
            cloudConnection = data[2].toInt(),
            appSyncCounters = data[3],
            homeRouterIp = data[4],
            syncMode = data[5],
            programOption1351 = data[6]
        )
    }
}
