/*
 * Turns a restore status-report lexeme into ZWave.MezzoRestoreStatus, using the same field layout
 * and size arithmetic as the backup report parser.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.parser

import com.fenletor.mezzo.sharedClient.message.response.AbstractMessageParser
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ZWave
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.lexer.DataSizeLexeme
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.lexer.MezzoRestoreStatusReportLexeme

class MezzoRestoreStatusReportParser : AbstractMessageParser() {

    fun parse(lexeme: MezzoRestoreStatusReportLexeme): ZWave.MezzoRestoreStatus {
        val readyStatus = parseBoolean(lexeme.readyStatus)
        val binDataLength = parseByte(lexeme.binDataLength)
        val totalZWaveDataSize = parseDataSize(lexeme.totalZWaveDataSize)
        // The lexeme's eepromDataSize feeds the value named totalNvrDataSize, which is passed
        // fourth to MezzoRestoreStatus.
        val totalNvrDataSize = parseDataSize(lexeme.eepromDataSize)
        return ZWave.MezzoRestoreStatus(readyStatus, binDataLength, totalZWaveDataSize, totalNvrDataSize)
    }

    /**
     * Big-endian pair: high 2 and low 0 give 2*256 + 0 = 512.
     */
    private fun parseDataSize(lexeme: DataSizeLexeme): Int{
        val mostSignificantByte = parseByte(lexeme.mostSignificantByte)
        val leastSignificantByte = parseByte(lexeme.leastSignificantByte)
        return mostSignificantByte*256 + leastSignificantByte
    }
}
