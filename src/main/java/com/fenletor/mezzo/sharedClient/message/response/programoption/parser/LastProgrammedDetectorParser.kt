/*
 * Parses the first lexeme through parseInt and returns the number as a
 * LastProgrammedDetectorNumber result. Other lexemes are ignored, and an empty list throws.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class LastProgrammedDetectorParser: ProgramOptionParser<ProgramOption.Success.LastProgrammedDetectorNumber>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.LastProgrammedDetectorNumber =
        ProgramOption.Success.LastProgrammedDetectorNumber(parseInt(lexeme[0]))

}
