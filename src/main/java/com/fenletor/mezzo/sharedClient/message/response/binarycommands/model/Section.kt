/*
 * Maps a section code to a constant, and any code that is not listed, such as 0x03, becomes
 * UNKNOWN without failing.
 */
package com.fenletor.mezzo.sharedClient.message.response.binarycommands.model

enum class Section(val code: Int) {
    Z_WAVE(0x01),
    EPROM(0x02),
    UNKNOWN(-1);

    companion object {
        fun getByCode(code: Int): Section = values().firstOrNull { code == it.code } ?: UNKNOWN
    }
}
