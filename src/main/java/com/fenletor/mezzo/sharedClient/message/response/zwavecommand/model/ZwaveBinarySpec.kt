/*
 * Integer codes for backup and restore data transfers. Some names share a value (82, 3), so a code
 * alone doesn't tell which name applies.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.model

object ZwaveBinarySpec {

    const val APP_RESTORE_MEZZO_DATA = 87;
    const val APP_BACKUP_MEZZO_DATA = 82;

    const val ACK_APP_BACKUP_MEZZO_DATA = 82;

    const val NAK_APP_BACKUP_MEZZO_DATA = 3;

    const val APP_MEZZO_QUIT_RESTORE_MEZZO_DATA = 3;

    const val APP_STOP_BACKUP_MEZZO_DATA = 81;

    const val NAK_APP_RESTORE_MEZZO_DATA = 3

    const val ACK_APP_RESTORE_MEZZO_DATA = 252;

}
