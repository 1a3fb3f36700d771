/*
 * Splits a backup status report message into its fields with one Lexer built from the message. The
 * public method reads a ready-status byte, a binary-data-length byte, then two sizes of two bytes
 * each.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.lexer

import com.fenletor.mezzo.sharedClient.message.response.ByteLexeme
import com.fenletor.mezzo.sharedClient.message.response.Lexer

class MezzoBackupStatusReportLexer(message: String) {

    private val lexer = Lexer(message)

    /**
     * Kotlin evaluates arguments left to right, so the order of these calls decides which bytes
     * fill which field.
     */
    fun getMezzoBackupStatusReport(): MezzoBackupStatusReportLexeme {
        return MezzoBackupStatusReportLexeme(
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
