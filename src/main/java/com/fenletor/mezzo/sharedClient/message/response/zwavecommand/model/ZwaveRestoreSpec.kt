/*
 * Restore sub-command codes; the status-report value equals MezzoRestoreSubCommandType's code.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.model

object ZwaveRestoreSpec {

    const val APP_ZW_RESTORE_COMMAND = 1
    const val MEZZO_APP_RESTORE_STATUS_REPORT_COMMAND = 2;

}
