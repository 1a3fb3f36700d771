package com.fenletor.mezzo_core.response

import com.fenletor.mezzo_core.model.UserWirelessData
import com.fenletor.mezzo_core.model.zw.ZwaveData
import com.fenletor.mezzo_core.response.base.BaseMezzoCoreResponse
import java.util.Date

class AddWirelessResponse(result: Int, val wirelessData: UserWirelessData?) : BaseMezzoCoreResponse(result)

class UpdateWirelessResponse(result: Int, val wirelessData: UserWirelessData?) : BaseMezzoCoreResponse(result)

/**
 * The device type the hub reads from a transmitter id.
 */
class WirelessInfoResponse(result: Int, val type: Int) : BaseMezzoCoreResponse(result)

class DeviceSignalLevelResponse(result: Int, val signalLevel: Int) : BaseMezzoCoreResponse(result)

/**
 * The program option's value as text.
 */
class GetProgramOptionResponse(result: Int, val msg: String) : BaseMezzoCoreResponse(result)

/**
 * A group program option: its fields as UTF-8 text separated by the unit separator (0x1F).
 */
class GetGroupProgramOptionCoreResponse(result: Int, val msg: ByteArray?) : BaseMezzoCoreResponse(result)

/**
 * Daylight saving as the hub keeps it; start and end are null when it is off.
 */
class DaylightResponse(result: Int, val start: Date?, val end: Date?, val offset: Long) : BaseMezzoCoreResponse(result)

class ZwDeviceStateResponse(result: Int, val value: Int) : BaseMezzoCoreResponse(result)

class ColorSwitchRgbResponse(result: Int, val red: Int, val green: Int, val blue: Int) : BaseMezzoCoreResponse(result)

/**
 * The hub's change counters.
 */
class SyncCountersCoreResponse(result: Int, val general: Int, val scene: Int, val zwave: Int) : BaseMezzoCoreResponse(result) {
    override fun toString(): String = "SyncCounters(result=$result, general=$general, scene=$scene, zwave=$zwave)"
}

/**
 * Virtual switches as (number, value) pairs, or the error code.
 */
sealed class VirtualSwitchResponse

class SuccessResponse(val switches: List<Pair<Int, Int>>) : VirtualSwitchResponse()

class FailResponse(val errorCode: Int) : VirtualSwitchResponse()

/**
 * A Z-Wave node as the hub answers for it (included, excluded, replaced or described); null on an
 * error.
 */
class ZwDeviceResponse(result: Int, val device: ZwaveData?) : BaseMezzoCoreResponse(result)

/**
 * One value read from a Z-Wave node: a configuration parameter, the battery level or a colour
 * component.
 */
class ZwValueResponse(result: Int, val value: Int) : BaseMezzoCoreResponse(result)

/**
 * A meter reading in the asked scale; subDevice is the endpoint that answered, 0 for the node itself.
 */
class ZwMeterResponse(result: Int, val subDevice: Int, val value: Double) : BaseMezzoCoreResponse(result)

/**
 * The home id of the hub's Z-Wave network, as hex text.
 */
class ZwHomeIdResponse(result: Int, val homeId: String) : BaseMezzoCoreResponse(result)
