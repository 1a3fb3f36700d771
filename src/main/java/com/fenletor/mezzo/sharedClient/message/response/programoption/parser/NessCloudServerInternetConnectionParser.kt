/*
 * Converts the first lexeme with the inherited parseInt, looks the number up with
 * ConnectionWithCloudServer.getByCode and wraps the result as a NessConnectionType success value.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption.Success
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.ConnectionWithCloudServer

class NessCloudServerInternetConnectionParser : ProgramOptionParser<Success.NessConnectionType>() {

    /**
     * Only the first lexeme is read, and an empty list throws an index exception.
     */
    override fun parse(lexeme: List<String>): Success.NessConnectionType {
        return Success.NessConnectionType(
                parseInternetConnectionType(code = lexeme[0])
        )
    }

    private fun parseInternetConnectionType(code: String): ConnectionWithCloudServer =
            ConnectionWithCloudServer.getByCode(parseInt(code = code))
}
