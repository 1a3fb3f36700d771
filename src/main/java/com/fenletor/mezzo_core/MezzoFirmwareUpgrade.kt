/*
 * Wraps the native mezzo_core library for firmware work: starting an upgrade, optionally from a
 * given step, reading upgrade progress as a response object, and checking whether the controller's
 * firmware version is supported. The native version check returns a small integer code, and
 * checkVersion turns that code into a FirmwareStatus type.
 */
package com.fenletor.mezzo_core

import com.fenletor.mezzo_core.firmware.Error
import com.fenletor.mezzo_core.firmware.FirmwareStatus
import com.fenletor.mezzo_core.firmware.NotSupportedYet
import com.fenletor.mezzo_core.firmware.SupportStopped
import com.fenletor.mezzo_core.firmware.Supported
import com.fenletor.mezzo_core.response.firmware.FirmwareUpgradeStatusResponse

object MezzoFirmwareUpgrade {
    init {
        System.loadLibrary("mezzo_core")
    }

    private const val FIRMWARE_SUPPORTED = 0
    private const val FIRMWARE_NOT_SUPPORTED_YET = 1
    private const val FIRMWARE_SUPPORT_STOPPED = 2

    external fun firmwareUpgrade(ip: String?, port: Int, filePath: String?): Int
    external fun firmwareUpgradeWithStep(ip: String?, port: Int, filePath: String?, step: Int): Int
    external fun firmwareStatus(): FirmwareUpgradeStatusResponse

    private external fun checkFirmwareVersion(context: Long): Int

    fun checkVersion(context: Long): FirmwareStatus {
        // Codes 0, 1 and 2 map to their status types. Any other value, such as 3, is passed
        // through inside Error so the caller still sees the raw code.
        return when (val status = checkFirmwareVersion(context)) {
            FIRMWARE_SUPPORTED -> Supported()
            FIRMWARE_NOT_SUPPORTED_YET -> NotSupportedYet()
            FIRMWARE_SUPPORT_STOPPED -> SupportStopped()
            else -> Error(status)
        }
    }
}
