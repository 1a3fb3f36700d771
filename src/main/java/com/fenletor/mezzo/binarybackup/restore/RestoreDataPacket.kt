/*
 * Holds one chunk of file data with its offset and a last-chunk flag.
 */
package com.fenletor.mezzo.binarybackup.restore

class RestoreDataPacket(val data: ByteArray,
                        val isFinal: Boolean,
                        val offset: Int)
