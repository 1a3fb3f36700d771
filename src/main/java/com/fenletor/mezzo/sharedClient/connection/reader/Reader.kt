package com.fenletor.mezzo.sharedClient.connection.reader

abstract class Reader {

    /**
     * A single-character buffer used by the no-argument [read], which
     * delegates to the three-argument [read].
     */
    private val charBuffer = CharArray(1)

    /**
     * Returns -1 at end of stream, otherwise the character's code.
     */
    open fun read(): Int {
        return if (read(charBuffer, 0, 1) == -1) {
            -1
        } else charBuffer[0].code
    }

    abstract fun close()

    abstract fun read(buffer: CharArray, offset: Int, length: Int): Int

    /**
     * Fills the buffer from offset 0 up to its full size.
     */
    fun read(buffer: CharArray): Int {
        return read(buffer, 0, buffer.size)
    }
}
