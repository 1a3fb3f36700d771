/*
 * Top-level command table: ZWaveCommandResponseParser turns the command byte into one of these
 * constants, and ZWaveCommandResponseRawData calls its handler on the remaining payload.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.model

import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler.AbstractZWaveCommandHandler
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler.MezzoBackupHandler
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler.MezzoRestoreHandler
import java.util.Arrays

/**
 * Each handler is built once with its enum constant, so every message with the same command shares
 * one handler instance.
 */
enum class ZWaveCommandType(val code: Int, val handler: AbstractZWaveCommandHandler) {
    APP_MEZZO_RESTORE(30, MezzoRestoreHandler()),
    APP_MEZZO_BACKUP(29, MezzoBackupHandler());


    companion object {
        /**
         * Codes must stay unique because the first match wins, so getByCode(29) gives
         * APP_MEZZO_BACKUP; unmatched codes throw ParseException.
         */
        fun getByCode(code: Int): ZWaveCommandType {
            return Arrays.stream(ZWaveCommandType.values())
                .filter { i -> i.code == code }
                .findFirst()
                .orElseThrow { ParseException("Could not get Z-Wave Command from code: $code") }
        }
    }
}
