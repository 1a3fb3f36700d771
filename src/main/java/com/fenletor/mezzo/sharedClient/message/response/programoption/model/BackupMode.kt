/*
 * Maps backup mode codes 1 and 2 to BACKUP and RESTORE; getByCode throws IllegalCharacterException
 * for any other code, including 0.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.model

import com.fenletor.mezzo.sharedClient.exceptions.parser.IllegalCharacterException

enum class BackupMode(val code: Int) {

    BACKUP(1),
    RESTORE(2);

    companion object {

        fun getByCode(code: Int) = values().find { it.code == code }
            ?: throw IllegalCharacterException("Could not get BackupMode with code $code")
    }

}
