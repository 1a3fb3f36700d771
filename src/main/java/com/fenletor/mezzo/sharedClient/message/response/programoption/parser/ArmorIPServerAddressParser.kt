/*
 * Wraps the first lexeme as the ArmorIPServerAddress without conversion, so the text keeps
 * whatever form the input had.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class ArmorIPServerAddressParser : ProgramOptionParser<ProgramOption.Success.ArmorIPServerAddress>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.ArmorIPServerAddress {
        return ProgramOption.Success.ArmorIPServerAddress(lexeme[0])
    }
}
