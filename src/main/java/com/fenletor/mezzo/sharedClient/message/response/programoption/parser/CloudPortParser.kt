/*
 * Turns the first lexeme into the cloud server port through parseInt; only index 0 is read, and an
 * empty list throws IndexOutOfBoundsException.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class CloudPortParser : ProgramOptionParser<ProgramOption.Success.NessCloudServerPort>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.NessCloudServerPort {
        return ProgramOption.Success.NessCloudServerPort(lexeme[0].parseInt())
    }
}
