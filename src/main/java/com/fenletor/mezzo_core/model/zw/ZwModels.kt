package com.fenletor.mezzo_core.model.zw

import com.fenletor.mezzo_core.model.ColorSwitchComponentEnum

/**
 * Z-Wave device classes: basic, specific and generic.
 */
data class ZwType(@JvmField val basic: Int, @JvmField val specific: Int, @JvmField val generic: Int)

data class ZwFirmware(
    val appVersion: Int,
    val appSubVersion: Int,
    val hardwareVersion: Int,
    val protocolVersion: Int,
    val protocolSubVersion: Int,
    val libraryType: Int
)

/**
 * Manufacturer-specific identity of a Z-Wave device.
 */
data class ZwIdent(val manufacturer: Int, val productId: Int, val productType: Int, val firmware: ZwFirmware)

/**
 * A sensor a device reports: binary sensors have no scales, multilevel sensors list theirs.
 */
data class SensorDesc(val type: Int, val scales: IntArray)

/**
 * A notification type a device supports with its event codes.
 */
data class RawNotificationType(val type: Int, val events: IntArray)

/**
 * Which colour components a colour switch has.
 */
data class ZwColorCapabilities(
    val warmWhite: Boolean,
    val coldWhite: Boolean,
    val red: Boolean,
    val green: Boolean,
    val blue: Boolean,
    val amber: Boolean,
    val cyan: Boolean,
    val purple: Boolean,
    val indexed: Boolean
) {
    /**
     * Component ids of the components the device has.
     */
    val colorChannels: List<Int>
        get() = listOf(warmWhite, coldWhite, red, green, blue, amber, cyan, purple, indexed)
            .zip(ColorSwitchComponentEnum.values())
            .filter { it.first }
            .map { it.second.code }
}

data class CentralSceneNodeInfo(val sceneId: Int, val attributes: IntArray, val associatedZwaveNodes: IntArray)

data class CentralSceneInfo(val identical: Int, val slowRefreshSupport: Int, val nodesInfo: Array<CentralSceneNodeInfo>)

data class ZwaveEndpointType(val generic: Int, val specific: Int)

/**
 * One endpoint (sub device) of a multichannel device.
 */
data class ZwaveMultichannelEndpointInfo(
    val id: Int,
    val type: ZwaveEndpointType,
    val commandClasses: Array<Int>,
    val icon: Int,
    val enabled: Boolean,
    val name: String
)

data class SecurityTWRSupportedType(val notificationType: Int, val commandClass: Int, val eventTypes: IntArray)

/**
 * The alarm inputs a Z-Wave device can act as in the hub's alarm system.
 */
data class SecurityTWRInfo(val wirelessType: Int, val supportedTypes: Array<SecurityTWRSupportedType>?)

data class ZWaveMezzoAlarmSystemData(
    val canBeAddedToMezzoAlarmSystem: Boolean,
    val isAddedToMezzoAlarmSystem: Boolean,
    val option: Int = 0,
    val twrInfo: SecurityTWRInfo? = null
)

/**
 * The fields of a Z-Wave device that the app edits.
 */
class ZwaveUpdateData(
    val id: Int,
    val name: String,
    val icon: Int,
    val ecoMode: Boolean,
    val room: Int,
    val group: Int
)
