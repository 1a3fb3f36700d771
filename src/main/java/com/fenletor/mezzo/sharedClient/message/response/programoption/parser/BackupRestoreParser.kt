/*
 * Builds RestoreData from two numeric codes: lexeme 0 becomes a BackupMode and lexeme 1 a
 * BackupState, each by parseInt followed by that type's getByCode.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.BackupMode
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.BackupState

class BackupRestoreParser : ProgramOptionParser<ProgramOption.Success.RestoreData>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.RestoreData {
        return ProgramOption.Success.RestoreData(
            parseBackupMode(lexeme[0]),
            parseBackupState(lexeme[1])
        )
    }

    /**
     * Both helpers share the same parseInt-then-getByCode path, so a change to how codes are read
     * should be made in both.
     */
    private fun parseBackupMode(value: String) = BackupMode.getByCode(value.parseInt())
    private fun parseBackupState(value: String) = BackupState.getByCode(value.parseInt())
}
