/*
 * Reads the first lexeme as a number with the inherited parseInt, maps it to a
 * MezzoUnitTamperSensitivity through getByCode and wraps that as a success value.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption.Success
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.MezzoUnitTamperSensitivity

class MezzoUnitTamperSensitivityParser : ProgramOptionParser<Success.MezzoUnitTamperSensitivity>() {

    /**
     * Only the first lexeme is read, and an empty list throws IndexOutOfBoundsException here.
     */
    override fun parse(lexeme: List<String>): Success.MezzoUnitTamperSensitivity {
        return Success.MezzoUnitTamperSensitivity(
                parseMezzoUnitTamperSensitivity(code = lexeme[0])
        )
    }

    private fun parseMezzoUnitTamperSensitivity(code: String): MezzoUnitTamperSensitivity =
            MezzoUnitTamperSensitivity.getByCode(parseInt(code))
}
