/*
 * Maps a restore sub-command code to the handler that decodes its payload; MezzoRestoreParser
 * looks it up and MezzoRestoreData runs it. It does not implement IZwaveSubCommandType, so it
 * cannot be the type argument of MezzoZwaveSubCommandParser.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.model

import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler.AbstractZWaveCommandHandler
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler.MezzoRestoreStatusReportHandler
import java.util.Arrays

enum class MezzoRestoreSubCommandType(val code: Int, val handler: AbstractZWaveCommandHandler) {
    MEZZO_APP_RESTORE_STATUS_REPORT(2, MezzoRestoreStatusReportHandler());

    companion object {
        /**
         * Linear scan over the constants; an unknown code such as 5 throws ParseException instead
         * of returning null.
         */
        fun getByCode(code: Int): MezzoRestoreSubCommandType {
            return Arrays.stream(MezzoRestoreSubCommandType.values())
                .filter { i -> i.code == code }
                .findFirst()
                .orElseThrow { ParseException("Could not get Mezzo Restore Subcommand from code: $code") }
        }
    }
}
