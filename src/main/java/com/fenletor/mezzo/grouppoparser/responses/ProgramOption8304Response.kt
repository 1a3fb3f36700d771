/*
 * Maps the seven fields of a PO8304 reply to the hub's token, cellular details, firmware revision
 * and IP server address. PO1338 has no field, so the indices run 0 to 6 without a gap.
 */
package com.fenletor.mezzo.grouppoparser.responses

import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo.grouppoparser.builders.GroupPoWithExpectedDataBuilder
import kotlinx.serialization.Serializable

/**
 * PO1337 and PO1339 to PO1344 in one reply.
 */
@Serializable
data class ProgramOption8304Response(
    val mezzoUnitToken: String,
    val cellularAntenna: Int,
    val mezzoFirmwareRevisionNumber: String,
    val cellularIMEINumber: String,
    val lowPowerOperation: Int,
    val armorIPServerAddress: String,
    val armorIPServerPort: Int
) : GetGroupProgramOptionResponse {

    companion object : GroupPoWithExpectedDataBuilder<ProgramOption8304Response> {
        override val programOption = GroupProgramOptionsEnum.PO8304
        override val containsProgramOptions = 7

        /**
         * cellularAntenna, lowPowerOperation and armorIPServerPort must be decimal. The IMEI stays
         * a string, so its digits and length are not changed by parsing.
         */
        override fun buildInstance(data: List<String>) = ProgramOption8304Response(
            mezzoUnitToken = data[0],
            cellularAntenna = data[1].toInt(),
            mezzoFirmwareRevisionNumber = data[2],
            cellularIMEINumber = data[3],
            lowPowerOperation = data[4].toInt(),
            armorIPServerAddress = data[5],
            armorIPServerPort = data[6].toInt()
        )
    }
}
