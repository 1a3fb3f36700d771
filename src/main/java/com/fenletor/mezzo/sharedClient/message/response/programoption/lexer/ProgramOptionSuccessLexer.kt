/*
 * Cuts a success payload into one string per parameter, walking the build rule in order with the
 * inherited message cursor. A Strict parameter takes exactly its count of characters. An UpTo
 * parameter takes up to its count from what is left when it is last; otherwise it takes everything
 * except the characters reserved for the parameters after it. Each character read is checked
 * against the parameter's alphabet.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.lexer

import com.fenletor.mezzo.sharedClient.exceptions.parser.IllegalCharacterException
import com.fenletor.mezzo.sharedClient.message.response.Lexer
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.ProgramOptionFormat
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.ProgramOptionFormatCount

class ProgramOptionSuccessLexer : Lexer() {

    private lateinit var buildRule: List<ProgramOptionFormat>

    /**
     * Number of parameters not yet finished, counting the current one; getLexeme decrements it
     * after each parameter.
     */
    private var lexemesRemainCount : Int = 0

    private fun getCharsRemain() = message.length - currentCharIndex

    /**
     * fromIndex is size minus remaining, e.g. 3 rules with 2 remaining gives rules 1 and 2, the
     * current one first.
     */
    private fun getLexemesRemain() : List<ProgramOptionFormat>{
        val fromIndex = buildRule.size - lexemesRemainCount

        return buildRule.subList(fromIndex, buildRule.size)
    }

    fun getLexeme(buildRule: List<ProgramOptionFormat>, data: String) : List<String> {
        message = data
        currentCharIndex = 0
        this.buildRule = buildRule
        lexemesRemainCount = buildRule.size


        val lexeme = mutableListOf<String>()
        buildRule.forEach {

            lexeme.add(getParameterLexeme(it))
            lexemesRemainCount--
        }

        return lexeme
    }

    private fun getParameterLexeme(parameter: ProgramOptionFormat) : String {
        return when (parameter.count) {
            is ProgramOptionFormatCount.Strict -> {
                getParameterLexemeStrictCount(parameter.alphabet, parameter.count.count)
            }
            is ProgramOptionFormatCount.UpTo -> {
                getParameterLexemeUpTo(parameter.alphabet, parameter.count.count)
            }
        }
    }

    private fun getParameterLexemeStrictCount(alphabet: String, count: Int) : String {
        val stringBuilder = StringBuilder()
        for (i in 0 until count) {
            stringBuilder.append(getCharFromAlphabet(alphabet))
        }

        return stringBuilder.toString()
    }

    private fun getParameterLexemeUpTo(alphabet: String, count: Int) : String {
        val stringBuilder = StringBuilder()

        // As the last parameter, UpTo stops reading once hasNextChar is false rather than
        // requiring the full count.
        if (lexemesRemainCount == 1) {
            for (i in 0 until count) {
                if (hasNextChar()) stringBuilder.append(getCharFromAlphabet(alphabet))
            }
        }
        else {
            // Take every char except those reserved for the remaining parameters
            val remainLexemes = getLexemesRemain()

            // Following parameters reserve their count.count as a fixed width, UpTo or not. For
            // data "ABCDE12" with rules [UpTo 10, Strict 2], the first parameter has 7 chars left,
            // reserves 2 and takes "ABCDE". A negative result runs the loop zero times and yields
            // an empty string.
            var remainChars = getCharsRemain()
            val otherLexemes = remainLexemes.subList(1, remainLexemes.size)
            otherLexemes.forEach {
                remainChars -= it.count.count
            }
            return getParameterLexemeStrictCount(alphabet, remainChars)
        }

        return stringBuilder.toString()
    }

    private fun getCharFromAlphabet(alphabet: String) : Char {
        val char = getNextChar()

        // An empty alphabet accepts any character.
        if (alphabet.isNotEmpty() && !alphabet.contains(char)) {
            throw IllegalCharacterException("Found symbol $char that doesn't match the alphabet $alphabet")
        }

        return char
    }
}
