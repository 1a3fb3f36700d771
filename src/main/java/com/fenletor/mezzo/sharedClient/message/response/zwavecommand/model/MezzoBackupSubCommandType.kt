/*
 * Maps a backup sub-command code to its handler; because it is an IZwaveSubCommandType, it can
 * drive the generic MezzoZwaveSubCommandParser.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.model

import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler.AbstractZWaveCommandHandler
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler.MezzoBackupStatusReportHandler
import java.util.Arrays

enum class MezzoBackupSubCommandType(val code: Int, override val handler: AbstractZWaveCommandHandler) : IZwaveSubCommandType{
    MEZZO_APP_BACKUP_STATUS_REPORT(2, MezzoBackupStatusReportHandler());

    companion object {
        /**
         * Scans every constant in declaration order and returns the first whose code matches, so
         * getByCode(2) yields MEZZO_APP_BACKUP_STATUS_REPORT; any other code throws
         * ParseException.
         */
        fun getByCode(code: Int): MezzoBackupSubCommandType {
            return Arrays.stream(MezzoBackupSubCommandType.values())
                .filter { i -> i.code == code }
                .findFirst()
                .orElseThrow { ParseException("Could not get Mezzo Restore Subcommand from code: $code") }
        }
    }
}
