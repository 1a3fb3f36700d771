/*
 * Maps the first lexeme through parseBoolean into a CIDCaller flag; no other lexeme is read.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class CIDDialerParser : ProgramOptionParser<ProgramOption.Success.CIDCaller>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.CIDCaller {
        return ProgramOption.Success.CIDCaller(lexeme[0].parseBoolean())
    }
}
