/*
 * Stores the first lexeme as text in CustomerAccount, with no parseInt step, so non-numeric
 * characters and leading zeros are kept.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class CustomerAccountParser : ProgramOptionParser<ProgramOption.Success.CustomerAccount>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.CustomerAccount {
        return ProgramOption.Success.CustomerAccount(lexeme[0])
    }
}
