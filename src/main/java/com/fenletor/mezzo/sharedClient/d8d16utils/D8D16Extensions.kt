package com.fenletor.mezzo.sharedClient.d8d16utils

internal const val decAlphabet = "0123456789"

internal const val hexAlphabet = "0123456789ABCDEF"

/**
 * Decodes as UTF-8.
 */
internal fun ByteArray.toStr() = this.decodeToString()

/**
 * Each char keeps only its low 8 bits, so only chars up to 0xFF survive unchanged.
 */
internal fun String.toByteArray(): ByteArray {
    return ByteArray(this.length) { index ->
        this[index].toByte()
    }
}

/**
 * Always two uppercase digits, e.g. -1 gives "FF" and 10 gives "0A".
 */
internal fun Byte.toHex(): String {
    return hexAlphabet[designate(this) / 16].toString() + hexAlphabet[designate(this) % 16]
}

/**
 * Converts signed byte value (-128 to 127) to unsigned int value (0..255)
 */
internal fun designate(b: Byte): Int {
    // e.g. -1 gives 255 and 127 stays 127.
    return (b + 256) % 256
}

@JvmName("designateExtension")
internal fun Byte.designate(): Int = designate(this)

/**
 * Splits the lower 16 bits of an Int into a pair of bytes, high byte first
 */
@Suppress("DEPRECATION")
internal fun Int.decompose(): Pair<Byte, Byte> {
    // e.g. 0x1234 gives (0x12, 0x34). Bits above 16 are ignored.
    val high = ((this and 0xFF00) shr 8).toByte()
    val low = (this and 0xFF).toByte()
    return high to low
}
