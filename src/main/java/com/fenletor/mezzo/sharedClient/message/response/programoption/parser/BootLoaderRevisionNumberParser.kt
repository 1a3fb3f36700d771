/*
 * Reads the revision from the first lexeme with parseHex rather than the parseInt used for other
 * numeric options.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class BootLoaderRevisionNumberParser : ProgramOptionParser<ProgramOption.Success.BootLoaderRevisionNumber>() {
  override fun parse(lexeme: List<String>): ProgramOption.Success.BootLoaderRevisionNumber {
    return ProgramOption.Success.BootLoaderRevisionNumber(lexeme[0].parseHex())
  }
}
