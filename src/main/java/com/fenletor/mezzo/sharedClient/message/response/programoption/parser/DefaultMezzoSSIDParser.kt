/*
 * Takes the first lexeme as the default SSID text exactly as received; an empty lexeme list throws
 * IndexOutOfBoundsException at index 0.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class DefaultMezzoSSIDParser : ProgramOptionParser<ProgramOption.Success.DefaultMezzoSSID>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.DefaultMezzoSSID {
        return ProgramOption.Success.DefaultMezzoSSID(lexeme[0])
    }
}
