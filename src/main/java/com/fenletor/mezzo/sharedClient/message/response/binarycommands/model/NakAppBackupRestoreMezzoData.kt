/*
 * Lists the result codes of a backup or restore step, where 0x00 means no error, and turns a raw
 * code into its constant.
 */
package com.fenletor.mezzo.sharedClient.message.response.binarycommands.model

import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException

enum class NakAppBackupRestoreMezzoData(val code: Int) {
    NONE_ERROR(0x00),
    PACKET_CRC_ERROR(0x01),
    ADDRESS_ERROR(0x02),
    LENGTH_ERROR(0x03),
    TIMEOUT_ERROR(0x04),
    WRITE_NVM_ERROR(0x05),
    OFFSET_OVER_SIZE_ERROR(0x06),
    STOPPED_BY_APP(0x07),
    RESTORE_CRC_MISMATCH_ERROR(0x08);

    companion object {
        /**
         * For a code that is not listed, such as 0x09, this throws ParseException and does not
         * return null or a default.
         */
        fun getByCode(code: Int): NakAppBackupRestoreMezzoData =
            values().firstOrNull { it.code == code }
                ?: throw ParseException("Could not get NAK value from code: $code")
    }
}
