/*
 * Computes a 16-bit CRC over the first length bytes, starting from 0xFFFF with polynomial 0x1021
 * and the most significant bit first.
 */
package com.fenletor.mezzo.sharedClient.d8d16utils

internal fun calculateCrc(data: ByteArray, length: Int): Int {
    var crc = 0xFFFF
    var currentByte: Int
    for (byteToProceed in 0 until length) {
        currentByte = designate(data[byteToProceed])
        crc = crc xor (currentByte shl 8)
        for (bit in 0..7) {
            crc = if ((crc and 0x8000) != 0) crc shl 1 xor 0x1021 else crc shl 1
        }
    }
    // The shifts let crc grow beyond 16 bits, but the bits above 16 never feed back into the lower
    // ones, so masking once at the end gives the correct value.
    crc = crc and 0xFFFF
    return crc
}
