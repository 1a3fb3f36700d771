package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class PhoneNumberParser : ProgramOptionParser<ProgramOption.Success.PhoneNumber>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.PhoneNumber {
        // Two lexemes in rule order, both kept as text: the B, S or M letter, then the digits.
        return ProgramOption.Success.PhoneNumber(lexeme[0], lexeme[1])
    }
}
