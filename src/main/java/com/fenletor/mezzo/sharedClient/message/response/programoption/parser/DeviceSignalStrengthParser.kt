/*
 * Builds DeviceSignalStrength from three lexemes: the first is a code mapped to DeviceGroupType,
 * and the other two are plain parseInt values passed in order.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.DeviceGroupType

class DeviceSignalStrengthParser : ProgramOptionParser<ProgramOption.Success.DeviceSignalStrength>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.DeviceSignalStrength {
        return ProgramOption.Success.DeviceSignalStrength(
            parseDeviceGroupType(lexeme[0]),
            lexeme[1].parseInt(),
            lexeme[2].parseInt()
        )
    }

    /**
     * Converts the text with parseInt, then looks the number up with DeviceGroupType.getByCode.
     */
    private fun parseDeviceGroupType(value: String) = DeviceGroupType.getByCode(value.parseInt())
}
