/*
 * Common base: each subclass maps a lexeme list to one ProgramOption subtype, and out T makes the
 * parsers covariant.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.AbstractMessageParser
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

abstract class ProgramOptionParser<out T: ProgramOption> : AbstractMessageParser() {

    abstract fun parse(lexeme: List<String>): T
}
