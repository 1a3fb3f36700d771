/*
 * Holds the lexed fields of a backup status report: two single bytes, then two two-byte sizes,
 * total and EEPROM.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.lexer

import com.fenletor.mezzo.sharedClient.message.response.ByteLexeme

class MezzoBackupStatusReportLexeme(
        val readyStatus: ByteLexeme,
        val binDataLength: ByteLexeme,
        val totalZWaveDataSize: DataSizeLexeme,
        val eepromDataSize: DataSizeLexeme
)
