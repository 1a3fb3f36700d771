/*
 * Shared helpers for parsers that turn hex or decimal text and lexemes into integers, booleans and
 * volume levels. Each helper reads characters by their position in an alphabet. The string forms
 * throw ParseException on unknown characters. The extension forms let subclasses call the same
 * helpers directly on strings.
 */
package com.fenletor.mezzo.sharedClient.message.response

import com.fenletor.mezzo.sharedClient.d8d16utils.decAlphabet
import com.fenletor.mezzo.sharedClient.d8d16utils.hexAlphabet
import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.VolumeLevel

abstract class AbstractMessageParser {

    /**
     * The left lexeme is the high digit: its alphabet index is multiplied by 16 and the right
     * one's index is added.
     */
    protected fun parseByte(lexeme: ByteLexeme): Int {
        return 16 * parseHex(lexeme.leftChar) + parseHex(lexeme.rightChar)
    }

    protected fun parseHex(hex: HexLexeme): Int {
        return hexAlphabet.indexOf(hex.representation)
    }

    /**
     * Builds the value left to right: the result is multiplied by 10 and then the character's
     * index in decAlphabet is added, so an empty string gives 0.
     */
    protected fun parseInt(code: String) : Int {
        var parsedInt = 0

        for (char in code) {
            val order = decAlphabet.indexOf(char)
            if (order == invalidValue)
                throw ParseException("Unable to parse decimal value: $char")

            parsedInt = parsedInt * 10 + order
        }

        return parsedInt
    }

    /**
     * Any non-zero parsed value counts as true, so an empty string gives false.
     */
    protected fun parseBoolean(string: String) = parseInt(string) != 0

    protected fun parseBoolean(lexeme: ByteLexeme) = parseByte(lexeme) != 0

    /**
     * Same accumulation as parseInt, but in base 16, using each character's position in
     * hexAlphabet as its digit value.
     */
    protected fun parseHex(string: String) : Int {
        var parsedInt = 0

        for (char in string) {
            val order = hexAlphabet.indexOf(char)
            if (order == invalidValue)
                throw ParseException("Unable to parse hex value: $char")

            parsedInt = parsedInt * 16 + order
        }

        return parsedInt
    }

    protected fun parseVolumeLevel(string: String): VolumeLevel = VolumeLevel.getByCode(parseInt(string))

    /**
     * JvmName gives these extensions their own JVM names; without it they would compile to the
     * same signature as the String members above and clash.
     */
    @JvmName("parseIntExtension")
    protected fun String.parseInt() = parseInt(this)

    @JvmName("parseHexExtension")
    protected fun String.parseHex() = parseHex(this)

    @JvmName("parseBooleanExtension")
    protected fun String.parseBoolean() = parseBoolean(this)

    @JvmName("parseVolumeLevelExtension")
    protected fun String.parseVolumeLevel() = parseVolumeLevel(this)

    companion object {
        // Marks a character that indexOf did not find in an alphabet.
        protected const val invalidValue = -1
    }
}
