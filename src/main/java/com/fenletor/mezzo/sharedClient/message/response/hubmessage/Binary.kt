/*
 * Models the replies to binary backup and restore commands. Every variant carries the Section and
 * the address it refers to. A backup step is only acknowledged, with a data chunk. A restore step
 * is either acknowledged with a length or refused with a NakAppBackupRestoreMezzoData reason.
 */
package com.fenletor.mezzo.sharedClient.message.response.hubmessage

import com.fenletor.mezzo.sharedClient.message.response.binarycommands.model.NakAppBackupRestoreMezzoData
import com.fenletor.mezzo.sharedClient.message.response.binarycommands.model.Section

sealed interface Binary : Response {

    sealed class Backup(
        val section: Section,
        val address: Int
    ) : Binary {
        /**
         * This is a plain class, not a data class, so equality is by identity and the ByteArray
         * content is never compared.
         */
        class Ack(
            section: Section,
            address: Int,
            val isEndOfFile: Boolean,
            val binaryDataLength: Int,
            val data: ByteArray
        ) :
            Backup(
                section,
                address
            ) {
            /**
             * The section is left out, and the bytes print as signed decimals joined by commas, so
             * a byte 0xFF appears as -1.
             */
            override fun toString(): String = "Ack(isEndOfFile=$isEndOfFile, address=$address, binaryDataLength=$binaryDataLength, data=${data.joinToString(",")}})"
        }
    }

    sealed class Restore(
        val section: Section,
        val address: Int
    ) : Binary {
        class Nak(
            section: Section,
            address: Int,
            val nak: NakAppBackupRestoreMezzoData
        ) :
            Restore(
                section,
                address
            )
        class Ack(
            section: Section,
            address: Int,
            val binaryDataLength: Int
        ) : Restore(section, address)
    }
}
