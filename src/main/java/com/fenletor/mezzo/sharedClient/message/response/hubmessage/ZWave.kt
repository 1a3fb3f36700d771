/*
 * Holds backup and restore status replies with the same four fields. MezzoBackupStatus is a data
 * class with field-based equality and text, while MezzoRestoreStatus is a plain class compared by
 * identity.
 */
package com.fenletor.mezzo.sharedClient.message.response.hubmessage

sealed interface ZWave : Response {
    data class MezzoBackupStatus(
        val isReadyForRestore: Boolean,
        val binaryDataLength: Int,
        val zWaveDataSize: Int,
        val eerpromDataSize: Int
    ) : ZWave
    class MezzoRestoreStatus(
        val isReadyForRestore: Boolean,
        val binaryDataLength: Int,
        val zWaveDataSize: Int,
        val eerpromDataSize: Int
    ) : ZWave
}
