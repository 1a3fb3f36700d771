/*
 * Turns a hub reply for program option PO8309 into a serializable record holding the device SSID,
 * bootloader and firmware revisions, serial, an optional IP and a default state. The companion
 * object is the builder for this option: it splits the raw message and picks a field layout by how
 * many pieces it gets.
 */
package com.fenletor.mezzo.grouppoparser.responses

import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo.grouppoparser.builders.GroupPoWithUnexpectedDataBuilder
import kotlinx.serialization.Serializable

@Serializable
data class ProgramOption8309Response(
    val deviceSsid: String,
    val bootloaderRev: String,
    val deviceSerial: String,
    val firmwareRev: String,
    val deviceIp: String?,
    val defaultState: String
) : GetGroupProgramOptionResponse {

    companion object : GroupPoWithUnexpectedDataBuilder<ProgramOption8309Response> {
        override val programOption: GroupProgramOptionsEnum = GroupProgramOptionsEnum.PO8309

        override fun buildInstance(hubMessage: String): ProgramOption8309Response {
            // Fields are separated by the unit separator; the device IP may be absent
            val splits = hubMessage.split("\u001F")
            // Piece count decides the layout; any other count, such as one piece for a message
            // with no separator, throws IllegalStateException quoting the message.
            return when (splits.size) {
                // Example: five pieces a,b,c,d,e give defaultState e and a null deviceIp.
                5 -> {
                    ProgramOption8309Response(
                        deviceSsid = splits.first(),
                        bootloaderRev = splits[1],
                        deviceSerial = splits[2],
                        firmwareRev = splits[3],
                        deviceIp = null,
                        defaultState = splits[4]
                    )
                }

                // The IP sits at index 4, so defaultState moves to index 5.
                6 -> {
                    ProgramOption8309Response(
                        deviceSsid = splits.first(),
                        bootloaderRev = splits[1],
                        deviceSerial = splits[2],
                        firmwareRev = splits[3],
                        deviceIp = splits[4],
                        defaultState = splits[5]
                    )
                }

                else -> error("Incorrect response from Hub for PO8309:$hubMessage")
            }
        }
    }
}
