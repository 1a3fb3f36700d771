/*
 * Fields of one data request: section, start address and byte count.
 */
package com.fenletor.mezzo.binarybackup.backup.processors

import com.fenletor.mezzo.sharedClient.message.response.binarycommands.model.Section

internal class BackupRequestDataCommand(
    val section: Section,
    val address: Int,
    val binaryDataLength: Byte,
)
