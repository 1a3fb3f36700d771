package com.fenletor.mezzo_core.model

import com.fenletor.mezzo_core.constants.ProgramOptionsValues

/**
 * A wireless device, key or user as the hub stores it. key is the hub number; detectors and keys
 * are numbered apart. For users (type 10) txid holds the user's code.
 */
class UserWirelessData(
    @JvmField var key: Int,
    @JvmField var isDetector: Boolean,
    @JvmField var txid: String,
    @JvmField var type: Int,
    @JvmField var option: Int,
    @JvmField var icon: Int,
    @JvmField var name: String,
    @JvmField var room: Int,
    @JvmField var group: Int,
    @JvmField var sirenOption: Int?
) {
    val isSiren: Boolean
        get() = txid.startsWith(SIREN_PREFIX)

    /**
     * Sirens keep their option in the device program option of their number.
     */
    val sirenProgramOption: Int
        get() = ProgramOptionsValues.MEZZO_PO_USER_DEVICE_FIRST + key - 1

    override fun toString(): String =
        "UserWirelessData(key=$key, isDetector=$isDetector, txid='$txid', type=$type, option=$option, name='$name')"

    companion object {
        private const val SIREN_PREFIX = "340"
    }
}
