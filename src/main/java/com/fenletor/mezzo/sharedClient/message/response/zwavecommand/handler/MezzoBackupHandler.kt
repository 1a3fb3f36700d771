/*
 * Sub-command handler fixed to MezzoBackupSubCommandType, so the codes it parses resolve through
 * MezzoZwaveSubCommandProvider.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler

import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.model.MezzoBackupSubCommandType

class MezzoBackupHandler: MezzoZwaveSubCommandHandler<MezzoBackupSubCommandType>(
    MezzoZwaveSubCommandProvider()
)
