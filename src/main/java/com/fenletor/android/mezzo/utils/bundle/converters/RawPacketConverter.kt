/*
 * Builds an EventRawPacket from a string by removing quotes, brackets, commas and whitespace.
 */
package com.fenletor.android.mezzo.utils.bundle.converters

import com.fenletor.android.mezzo.model.EventRawPacket
import com.fenletor.android.mezzo.utils.bundle.Converter

class RawPacketConverter :
    Converter<String, EventRawPacket>(String::class.java, EventRawPacket::class.java) {
    override fun convert(value: String): EventRawPacket {
        val sb = StringBuilder()
        // For example, ["ab", "cd"] becomes "ab, cd", then "ab cd", then splits into ab and cd,
        // which are joined as "abcd".
        value.replace(Regex("[\"\\[\\]]"), "")
            .replace(',', ' ')
            .replace("  ", " ")
            .split(Regex("\\s"))
            .dropLastWhile { it.isEmpty() }
            .let { it ->
                for (el in it) {
                    sb.append(el)
                }
            }
        return EventRawPacket(sb.toString())
    }
}
