package com.fenletor.mezzo.grouppoparser.responses

import com.fenletor.mezzo.grouppoparser.builders.MultipleGroupPoWithUnexpectedDataBuilder
import kotlinx.serialization.Serializable

/**
 * Each slot defaults to null, so passing fewer arguments fills the leading slots and leaves the
 * rest null.
 */
@Serializable
data class ProgramOption8001to8032Response(val userDevice1: UserRadioKeyData? = null,
                                           val userDevice2: UserRadioKeyData? = null,
                                           val userDevice3: UserRadioKeyData? = null,
                                           val userDevice4: UserRadioKeyData? = null): GetGroupProgramOptionResponse {


    companion object: MultipleGroupPoWithUnexpectedDataBuilder<ProgramOption8001to8032Response> {
        override fun buildInstance(hubMessage: String): ProgramOption8001to8032Response {
            if (hubMessage.isNotEmpty()) {
                val separated = hubMessage.split("\u001f")
                // Four separators give five pieces and fall to the else branch.
                when (separated.size) {
                    1 -> return ProgramOption8001to8032Response(UserRadioKeyData.fromData(hubMessage))
                    2 -> return ProgramOption8001to8032Response(UserRadioKeyData.fromData(separated.first()),
                                                                UserRadioKeyData.fromData(separated[1]))
                    3 -> return ProgramOption8001to8032Response(UserRadioKeyData.fromData(separated.first()),
                                                             UserRadioKeyData.fromData(separated[1]),
                                                             UserRadioKeyData.fromData(separated[2]))
                    4 -> return ProgramOption8001to8032Response(UserRadioKeyData.fromData(separated.first()),
                                                             UserRadioKeyData.fromData(separated[1]),
                                                             UserRadioKeyData.fromData(separated[2]),
                                                             UserRadioKeyData.fromData(separated[3]))
                    else -> throw IllegalArgumentException("Incorrect separators count: ${separated.size}/4")
                }
            }
            // Reached only for an empty message, because every non-empty case returns or throws.
            return ProgramOption8001to8032Response()
        }
    }
}
