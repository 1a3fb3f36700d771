/*
 * Builds a MobilePhonesAndRadioKeys success value from four positional lexemes: a user code
 * string, two numbers combined by the shared factory into a device option, and a name string.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption.Success
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.DeviceOptionFactory

class MobilePhonesAndRadioKeysParser : ProgramOptionParser<Success.MobilePhonesAndRadioKeys>() {

    private val factory = DeviceOptionFactory()

    override fun parse(lexeme: List<String>): Success.MobilePhonesAndRadioKeys {
        val phoneNumber = lexeme[0]
        // Lexemes 1 and 2 go through parseInt and reach the factory in that order; a list shorter
        // than four throws an index exception at the first missing position.
        val feedback = factory.build(
                parseInt(lexeme[1]),
                parseInt(lexeme[2])
        )
        val chirp = lexeme[3]
        return Success.MobilePhonesAndRadioKeys(
                userCode = phoneNumber,
                deviceOption = feedback,
                name =  chirp
        )
    }
}
