/*
 * Supplies one byte per call to binary parsers such as BinaryMessageProvider.
 */
package com.fenletor.mezzo.sharedClient.connection.reader

interface ByteReader {
    fun getByte(): Byte
}
