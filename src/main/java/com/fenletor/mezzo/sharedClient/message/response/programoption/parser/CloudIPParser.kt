/*
 * Keeps the first lexeme as the cloud server IP text, with no address parsing, so its form is
 * whatever the input held.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class CloudIPParser : ProgramOptionParser<ProgramOption.Success.NessCloudServerIP>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.NessCloudServerIP {
        return ProgramOption.Success.NessCloudServerIP(lexeme[0])
    }
}
