/*
 * Returns the byte that brings the low 8 bits of the sum back to zero.
 */
package com.fenletor.mezzo.sharedClient.d8d16utils

internal fun checksum(message: ByteArray, offset: Int, length: Int): Byte {
    var sum = 0
    for (i in offset until length) sum += message[i]
    return (256 - (sum and 0xFF)).toByte()
}
