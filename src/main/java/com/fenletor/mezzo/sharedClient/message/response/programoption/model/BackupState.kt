/*
 * Maps backup state codes 0, 1 and 2 to END, START and FAIL; getByCode throws ParseException for
 * any other code.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.model

import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException

enum class BackupState(val code: Int) {

    END(0),
    START(1),
    FAIL(2);

    companion object {

        fun getByCode(code: Int) : BackupState
                = values().find { it.code == code } ?: throw ParseException("Unknown code for Backup State: $code")
    }
}
