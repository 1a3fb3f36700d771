/*
 * Maps the eleven fields of a PO8303 reply to the hub's APN, the revision strings of its parts,
 * its serial number and three numeric settings. It uses the same expected-data builder as PO8201
 * to PO8307.
 */
package com.fenletor.mezzo.grouppoparser.responses

import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo.grouppoparser.builders.GroupPoWithExpectedDataBuilder
import kotlinx.serialization.Serializable

/**
 * PO1326 to PO1336 in one reply.
 */
@Serializable
data class ProgramOption8303Response(
    val apnName: String,
    val mainBoardRevisionNumber: String,
    val zWaveRevisionNumber: String,
    val bootLoaderRevisionNumber: String,
    val voiceFileRevisionNumber: String,
    val cellularModuleRevisionNumber: String,
    val mezzoRouterRevisionNumber: String,
    val mezzoProductSerialNumber: String,
    val homeRouterSecurity: Int,
    val mezzoUnitTamperSensitivity: Int,
    val mezzoClockMode: Int
) : GetGroupProgramOptionResponse {

    companion object : GroupPoWithExpectedDataBuilder<ProgramOption8303Response> {
        override val programOption = GroupProgramOptionsEnum.PO8303
        /**
         * This counts fields, not characters; indices 0 to 10 are read below.
         */
        override val containsProgramOptions = 11

        /**
         * Revision and serial numbers stay strings, so leading zeros and letters survive. Only
         * fields 8 to 10 are parsed with toInt, e.g. "02" becomes 2.
         */
        override fun buildInstance(data: List<String>) = ProgramOption8303Response(
            apnName = data[0],
            mainBoardRevisionNumber = data[1],
            zWaveRevisionNumber = data[2],
            bootLoaderRevisionNumber = data[3],
            voiceFileRevisionNumber = data[4],
            cellularModuleRevisionNumber = data[5],
            mezzoRouterRevisionNumber = data[6],
            mezzoProductSerialNumber = data[7],
            homeRouterSecurity = data[8].toInt(),
            mezzoUnitTamperSensitivity = data[9].toInt(),
            mezzoClockMode = data[10].toInt()
        )
    }
}
