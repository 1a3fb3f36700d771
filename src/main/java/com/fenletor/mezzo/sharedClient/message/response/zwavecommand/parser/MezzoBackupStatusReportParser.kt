/*
 * Turns a backup status-report lexeme into a ZWave.MezzoBackupStatus that holds a ready flag, a
 * one-byte data length and two sizes. Each size is split across a high and a low byte, and the
 * parser joins the two into one number.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.parser

import com.fenletor.mezzo.sharedClient.message.response.AbstractMessageParser
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ZWave
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.lexer.DataSizeLexeme
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.lexer.MezzoBackupStatusReportLexeme

class MezzoBackupStatusReportParser : AbstractMessageParser(){

    fun parse(lexeme: MezzoBackupStatusReportLexeme): ZWave.MezzoBackupStatus {
        val readyStatus = parseBoolean(lexeme.readyStatus)
        val binDataLength = parseByte(lexeme.binDataLength)
        val totalZwaveDataSize = parseDataSize(lexeme.totalZWaveDataSize)
        val totalEepromDataSize = parseDataSize(lexeme.eepromDataSize)
        return ZWave.MezzoBackupStatus(readyStatus, binDataLength, totalZwaveDataSize, totalEepromDataSize)
    }

    /**
     * Combines the two bytes big-endian: high 1 and low 44 give 1*256 + 44 = 300.
     * MezzoRestoreStatusReportParser repeats this logic, so change both together.
     */
    private fun parseDataSize(lexeme: DataSizeLexeme): Int{
        val mostSignificantByte = parseByte(lexeme.mostSignificantByte)
        val leastSignificantByte = parseByte(lexeme.leastSignificantByte)
        return mostSignificantByte*256 + leastSignificantByte
    }
}
