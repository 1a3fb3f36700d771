/*
 * Z-Wave requests in which each nested subclass fixes the data payload. The private constructor
 * means only these nested classes can extend it.
 */
package com.fenletor.mezzo.sharedClient.message.request

sealed class ZWaveCommand private constructor(
        userAddress: Int,
        data: String
) : Command(
        userAddress,
        HubCommandType.Z_WAVE,
        data
) {
    class EnterRestoreModeCommand(
            userAddress: Int
    ) : ZWaveCommand(userAddress, "1E01")

    class EnterBackupModeCommand(
            userAddress: Int
    ) : ZWaveCommand(userAddress, "1D01")
}
