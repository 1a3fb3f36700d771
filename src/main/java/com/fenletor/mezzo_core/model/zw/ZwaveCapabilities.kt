/*
 * Holds one flag per Z-Wave feature a device may support; every flag defaults to false, so a copy
 * or named arguments set only the features present, and equality compares all flags.
 */
package com.fenletor.mezzo_core.model.zw

data class ZwaveCapabilities(
        val wakeUp: Boolean = false,
        val batteryOperated: Boolean = false,
        val multiLevelSwitch: Boolean = false,
        val multiLevelSensor: Boolean = false,
        val binarySwitch: Boolean = false,
        val binarySensor: Boolean = false,
        val switchColor: Boolean = false,
        val meter: Boolean = false,
        val multichannel: Boolean = false,
        val centralScene: Boolean = false,
        val doorLock: Boolean = false,
        val configuration: Boolean = false,
        val multichannelAssociation: Boolean = false,
        val notification: Boolean = false,
        val zWavePlus: Boolean = false,
        val basic: Boolean = false,
)
