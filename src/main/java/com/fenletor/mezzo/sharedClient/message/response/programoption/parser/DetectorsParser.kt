package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.DeviceType
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.RadioDetectorOption

class DetectorsParser : ProgramOptionParser<ProgramOption.Success.Detectors>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.Detectors {
        // Reads the five lexemes of the Detectors rule: indices 0 and 4 (the name) stay raw text,
        // while 1 and 2 are parseInt codes looked up by getByCode; the one-digit field at 3 is not
        // kept.
        return ProgramOption.Success.Detectors(
            lexeme[0],
            DeviceType.getByCode(lexeme[1].parseInt()),
            RadioDetectorOption.getByCode(lexeme[2].parseInt()),
            lexeme[4]
        )
    }
}
