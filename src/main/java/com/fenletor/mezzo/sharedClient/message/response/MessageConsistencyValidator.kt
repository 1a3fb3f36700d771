/*
 * Checks whether the checksum carried in a raw message matches one computed over the bytes before
 * it.
 */
package com.fenletor.mezzo.sharedClient.message.response

import com.fenletor.mezzo.sharedClient.d8d16utils.checksum

class MessageConsistencyValidator {
    companion object {
        private const val checksumLength = 3
    }

    fun isValid(message: ByteArray) : Boolean {
        if (message.size <= checksumLength) return false

        val actualChecksum = getChecksum(message)
        // The end argument is size - 4, which is the index of the high checksum character; for a
        // ten-byte message that is 6.
        val mustBeChecksum = checksum(message, 0, message.size - checksumLength - 1)

        return mustBeChecksum == actualChecksum
    }

    private fun getChecksum(message: ByteArray) : Byte {
        // The two checksum characters sit fourth and third from the end, and the last two bytes
        // come after them.
        val checksumHigh = message[message.size - 4].toChar()
        val checksumLow = message[message.size - 3].toChar()

        val hexChars = "0123456789ABCDEF"
        // For "A5" this gives 10*16+5 = 165, which toByte wraps to -91 so it can be compared with
        // a Byte checksum.
        return (hexChars.indexOf(checksumHigh) * 16 + hexChars.indexOf(checksumLow)).toByte()
    }
}
