/*
 * Names integer error codes as Int constants rather than an enum, so any received value can be
 * compared with them without a lookup that can fail.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.model

object ProgramOptionErrorCode {
    /**
     * Zero is a real error code in this set, so a zero value cannot stand for "no error".
     */
    const val checksum = 0x00
    const val invalidPID = 0x01
    const val invalidOptionValue = 0x02
    const val userDoesNotExist = 0x03
    const val sensorDoesNotExist = 0x04
    const val unrecognisedType = 0x05
    const val notProgrammed = 0x06
    const val underDevelopment = 0x07
    const val dataLengthOverSized = 0x08
    const val alreadyProgrammed = 0x09
    const val complexError = 0x0A
    const val cannotRemoveMasterUser = 0x0B
    const val systemNoteReady = 0x0C
    const val invalidType = 0x0D
    const val dataLengthTooShort = 0x0E
    const val parameterOutOfRange = 0x0F
    const val deviceAlreadyInSetState = 0x10
    const val invalidAccessCode = 0x11
    const val invalidPermission = 0x12
    const val invalidAuthorization = 0x13
    const val zWaveFlashError = 0x14
    const val phoneDoesNotExist = 0x15
    const val invalidParameterValue = 0x16
    const val invalidZWaveCommandClass = 0x17
    const val invalidZWaveCommands = 0x18
    const val zWaveNotSupported = 0x19
    const val zWaveCommandClassUnsupported = 0x1A
    const val zWaveEndpointDoesNotExist = 0x1B
    const val zWaveEndpointInvalid = 0x1C
    const val unitNotDisarmed = 0x1D
    const val groupNotNamed = 0x1E
    /**
     * invalidSceneHomeMode breaks the consecutive run 0x00 to 0x1E, so a range check such as code
     * <= 0x1E would miss it.
     */
    const val invalidSceneHomeMode = 0x2E
}
