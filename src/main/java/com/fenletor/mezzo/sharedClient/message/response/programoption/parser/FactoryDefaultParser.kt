/*
 * Reads the first lexeme as an integer code, maps it to a FactoryDefault model value and wraps
 * that in the matching success result.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.FactoryDefault

class FactoryDefaultParser : ProgramOptionParser<ProgramOption.Success.FactoryDefault>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.FactoryDefault =
        ProgramOption.Success.FactoryDefault(parseFactoryDefault(lexeme[0]))

    /**
     * Turns the text into an integer first, so FactoryDefault.getByCode decides what each number
     * means, including numbers it does not list.
     */
    private fun parseFactoryDefault(value: String): FactoryDefault = FactoryDefault.getByCode(parseInt(value))
}
