/*
 * Turns a hub message holding up to four sensor entries into a serializable response with one
 * nullable field per entry. The companion builder splits the message, passes each piece in order
 * to RadioDetectorData.fromData and fills the fields from sensorDevice1 onward, leaving the rest
 * null.
 */
package com.fenletor.mezzo.grouppoparser.responses

import com.fenletor.mezzo.grouppoparser.builders.MultipleGroupPoWithUnexpectedDataBuilder
import kotlinx.serialization.Serializable

@Serializable
data class ProgramOption8101to8132Response(
    val sensorDevice1: RadioDetectorData? = null,
    val sensorDevice2: RadioDetectorData? = null,
    val sensorDevice3: RadioDetectorData? = null,
    val sensorDevice4: RadioDetectorData? = null
) : GetGroupProgramOptionResponse {
    companion object : MultipleGroupPoWithUnexpectedDataBuilder<ProgramOption8101to8132Response> {
        override fun buildInstance(hubMessage: String): ProgramOption8101to8132Response {
            // Splitting an empty string still yields one empty piece, so this check is what makes
            // an empty message produce an all-null response instead of calling fromData with an
            // empty string.
            if (hubMessage.isNotEmpty()) {
                // Sensor entries are separated by the ASCII unit separator
                val options = hubMessage.split("\u001f")
                // The piece count picks how many fields are filled. For example, "a␟b" gives 2
                // pieces and fills sensorDevice1 and sensorDevice2, while five or more pieces
                // throw IllegalArgumentException.
                return when (options.size) {
                    // With no separator present, the whole message is the only piece.
                    1 -> ProgramOption8101to8132Response(
                        RadioDetectorData.fromData(hubMessage)
                    )
                    2 -> ProgramOption8101to8132Response(
                        RadioDetectorData.fromData(options.first()),
                        RadioDetectorData.fromData(options[1])
                    )
                    3 -> ProgramOption8101to8132Response(
                        RadioDetectorData.fromData(options.first()),
                        RadioDetectorData.fromData(options[1]),
                        RadioDetectorData.fromData(options[2])
                    )
                    4 -> ProgramOption8101to8132Response(
                        RadioDetectorData.fromData(options.first()),
                        RadioDetectorData.fromData(options[1]),
                        RadioDetectorData.fromData(options[2]),
                        RadioDetectorData.fromData(options[3])
                    )
                    else -> throw IllegalArgumentException("Incorrect separators count: ${options.size}/4")
                }
            } else {
                return ProgramOption8101to8132Response()
            }
        }
    }
}
