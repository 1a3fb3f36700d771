/*
 * Maps response command codes to singleton types, each owning the handler that interprets that
 * command's data. getByCode is the lookup used during header parsing. It returns null for any code
 * other than the five listed.
 */
package com.fenletor.mezzo.sharedClient.message.response

import com.fenletor.mezzo.sharedClient.message.response.programoption.handler.ProgramOptionResponseHandler
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler.SystemStatusReportHandler
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler.SystemStatusResponseHandler
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler.ZWaveCommandResponseHandler
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler.ZWaveEventReportHandler

sealed class MessageCommandType(val code: Int, val handler: AbstractMessageHandler) {
    companion object {
        /**
         * Keep these codes matched to the ones passed to each object's constructor. An unknown
         * code such as 0x62 returns null, and MessageHeaderParser turns that into an exception.
         */
        fun getByCode(code: Int): MessageCommandType? {
            return when (code) {
                0x60 -> SystemStatusResponse
                0x61 -> SystemStatusReport
                0x67 -> ProgramOptionResponse
                0x68 -> ZWaveCommandResponse
                0x69 -> ZWaveEventReport
                else -> null
            }
        }
    }

    /**
     * Each handler is created once along with its object and is shared by every message of that
     * type.
     */
    object SystemStatusResponse : MessageCommandType(0x60, SystemStatusResponseHandler())
    object SystemStatusReport : MessageCommandType(0x61, SystemStatusReportHandler())
    object ProgramOptionResponse : MessageCommandType(0x67, ProgramOptionResponseHandler())

    object ZWaveCommandResponse : MessageCommandType(0x68,
            ZWaveCommandResponseHandler()
    )

    object ZWaveEventReport : MessageCommandType(0x69, ZWaveEventReportHandler())
}
