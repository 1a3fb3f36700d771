/*
 * Runs each lexeme through the inherited parseInt and wraps the results, in input order, as
 * MezzoSystemErrorCode, so an empty input gives an empty list.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption.Success

class MezzoSystemErrorCodeParser: ProgramOptionParser<Success.MezzoSystemErrorCode>() {

    override fun parse(lexeme: List<String>): Success.MezzoSystemErrorCode =
            Success.MezzoSystemErrorCode(lexeme.map{ parseInt(it) })
}
