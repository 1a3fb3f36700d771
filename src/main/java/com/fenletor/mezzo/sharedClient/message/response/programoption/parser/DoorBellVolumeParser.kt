/*
 * Converts the first lexeme with parseVolumeLevel, not parseInt, and wraps the result as
 * DoorBellVolume; only index 0 is read.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class DoorBellVolumeParser : ProgramOptionParser<ProgramOption.Success.DoorBellVolume>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.DoorBellVolume {
        return ProgramOption.Success.DoorBellVolume(lexeme[0].parseVolumeLevel())
    }
}
