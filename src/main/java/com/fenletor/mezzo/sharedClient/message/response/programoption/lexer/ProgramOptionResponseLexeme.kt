package com.fenletor.mezzo.sharedClient.message.response.programoption.lexer

/**
 * A program-option response split by ProgramOptionResponseLexer, still as text.
 */
sealed class ProgramOptionResponseLexeme {

    class Success(val id: String, val data: String) : ProgramOptionResponseLexeme()

    class Failure(val errorCode: String) : ProgramOptionResponseLexeme()

    class Empty(val id: String) : ProgramOptionResponseLexeme()
}
