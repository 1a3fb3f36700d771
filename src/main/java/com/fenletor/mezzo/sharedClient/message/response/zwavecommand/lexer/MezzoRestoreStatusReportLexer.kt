/*
 * Splits a restore status report message into its fields with one Lexer built from the message,
 * using the same layout as the backup status report.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.lexer

import com.fenletor.mezzo.sharedClient.message.response.ByteLexeme
import com.fenletor.mezzo.sharedClient.message.response.Lexer

class MezzoRestoreStatusReportLexer(message: String) {

    private val lexer = Lexer(message)

    /**
     * Arguments are evaluated left to right: a ready-status byte, a length byte, then total and
     * EEPROM sizes.
     */
    fun getMezzoRestoreStatusReport(): MezzoRestoreStatusReportLexeme {
        return MezzoRestoreStatusReportLexeme(
                getReadyStatus(),
                getBinaryDataLength(),
                getDataSize(),
                getDataSize()
        )
    }

    private fun getReadyStatus(): ByteLexeme {
        return lexer.getByte()
    }

    private fun getBinaryDataLength(): ByteLexeme {
        return lexer.getByte()
    }

    /**
     * Reads the high byte first, matching the DataSizeLexeme constructor order.
     */
    private fun getDataSize(): DataSizeLexeme {
        return DataSizeLexeme(
                lexer.getByte(),
                lexer.getByte()
        )
    }

}
