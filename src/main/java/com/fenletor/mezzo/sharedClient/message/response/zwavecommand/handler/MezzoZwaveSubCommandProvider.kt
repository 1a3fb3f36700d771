/*
 * Backup sub-command provider that hands each code straight to MezzoBackupSubCommandType.getByCode
 * and returns its result unchanged.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler

import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.model.MezzoBackupSubCommandType

class MezzoZwaveSubCommandProvider: IMezzoZwaveSubCommandProvider<MezzoBackupSubCommandType> {
    override fun getByCode(code: Int): MezzoBackupSubCommandType {
        return MezzoBackupSubCommandType.getByCode(code)
    }
}
