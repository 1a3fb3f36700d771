/*
 * Parses a fixed-position radio detector record string into a serializable value. fromData slices
 * the string by index and unpacks one flags character into an icon and two switches.
 */
package com.fenletor.mezzo.grouppoparser.responses

import com.fenletor.mezzo.grouppoparser.toBits
import kotlinx.serialization.Serializable

@Serializable
data class RadioDetectorData(
    val userCodeTxid: String,
    val type: Int,
    val option: Int,
    val flags: Flags,
    val name: String
) {

    @Serializable
    data class Flags(
        val icon: Icon,
        val isPushNotificationEnable: Boolean,
        val isInactivityEnable: Boolean
    )

    enum class Icon {
        REED_WINDOW, REED_DOOR
    }

    companion object {
        // Layout: 8 chars user code, 2-digit type, 1-digit option, 1 flags char, then the name
        fun fromData(data: String): RadioDetectorData {
            // Reversing the output of toBits makes flagsStr index 0 its last bit, index 1 the one
            // before, and so on.
            val flagsStr = data[11].toBits().reversed()
            val flags = Flags(if (flagsStr.first() == '1') Icon.REED_DOOR else Icon.REED_WINDOW, flagsStr[1] == '1', flagsStr[2] == '1')
            // Input shorter than 12 characters throws, as do non-digit type or option characters;
            // exactly 12 characters yields an empty name.
            return RadioDetectorData(
                data.take(8),
                data.substring(8, 10).toInt(),
                data[10].toString().toInt(),
                flags,
                data.substring(12)
            )
        }
    }

}
