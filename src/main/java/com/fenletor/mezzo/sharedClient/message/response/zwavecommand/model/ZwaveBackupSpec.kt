/*
 * Backup sub-command codes; the status-report value equals MezzoBackupSubCommandType's code.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.model

object ZwaveBackupSpec {

    const val APP_MEZZO_BACKUP_COMMAND = 1;
    const val MEZZO_APP_BACKUP_STATUS_REPORT_COMMAND = 2;

}
