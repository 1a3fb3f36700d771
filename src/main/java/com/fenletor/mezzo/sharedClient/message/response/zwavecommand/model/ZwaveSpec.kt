/*
 * Command codes matching the values carried by ZWaveCommandType's constants.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.model

object ZwaveSpec {

    const val APP_MEZZO_BACKUP = 29;
    const val APP_MEZZO_RESTORE = 30

}
