/*
 * Stand-in for the hub device behind the native library mezzo_core (which can't be had): the
 * stand-in library stubs/native/mezzo_core.c hands every native call here. It keeps the hub's
 * state in memory (users and codes, wireless and Z-Wave devices, rooms, groups, scenes, timers,
 * program options, time, location, daylight saving, virtual switches, arm state, geofences,
 * firmware) and answers from it in the native shapes; StandInHubSocket serves its binary backup and
 * restore on the hub's port. A remote connection's calls and the hub's events for it travel as
 * packets through the cloud's /unit relay: out by the app's transit socket (MezzoUnitCallback), in
 * at the hub's own end of the transit (joinCloud), and back to the app's socket, which hands them to
 * receive.
 */
package com.fenletor.stubs.hub

import com.fenletor.mezzo_core.callback.MezzoConnectionCallback
import com.fenletor.mezzo_core.callback.MezzoUnitCallback
import com.fenletor.mezzo_core.callback.ZwDeviceAddCallback
import com.fenletor.mezzo_core.constants.wireless.WirelessOptions
import com.fenletor.mezzo_core.model.D8D16MezzoTime
import com.fenletor.mezzo_core.model.D8D16Timestamp
import com.fenletor.mezzo_core.model.EventData
import com.fenletor.mezzo_core.model.GeofenceData
import com.fenletor.mezzo_core.model.HubDevice
import com.fenletor.mezzo_core.model.HubGroup
import com.fenletor.mezzo_core.model.HubRoom
import com.fenletor.mezzo_core.model.RoomGroupBase
import com.fenletor.mezzo_core.model.UserData
import com.fenletor.mezzo_core.model.UserWirelessData
import com.fenletor.mezzo_core.model.timer.MezzoTimer
import com.fenletor.mezzo_core.model.timer.TimerTime
import com.fenletor.mezzo_core.model.timer.TimerType
import com.fenletor.mezzo_core.model.zw.RawNotificationType
import com.fenletor.mezzo_core.model.zw.SensorDesc
import com.fenletor.mezzo_core.model.zw.ZWaveMezzoAlarmSystemData
import com.fenletor.mezzo_core.model.zw.ZwColorCapabilities
import com.fenletor.mezzo_core.model.zw.ZwFirmware
import com.fenletor.mezzo_core.model.zw.ZwIdent
import com.fenletor.mezzo_core.model.zw.ZwType
import com.fenletor.mezzo_core.model.zw.ZwaveCapabilities
import com.fenletor.mezzo_core.model.zw.ZwaveData
import com.fenletor.mezzo_core.model.zw.ZwaveMultichannelEndpointInfo
import com.fenletor.mezzo_core.model.zw.ZwaveUpdateData
import com.fenletor.mezzo_core.model.zw.event.ZWaveEvent
import com.fenletor.mezzo_core.model.zw.event.ZWaveStatusEvent
import com.fenletor.mezzo_core.model.zw.event.ZWaveSubDeviceStateEvent
import com.fenletor.mezzo_core.response.ColorSwitchRgbResponse
import com.fenletor.mezzo_core.response.AddWirelessResponse
import com.fenletor.mezzo_core.response.DaylightResponse
import com.fenletor.mezzo_core.response.DeviceSignalLevelResponse
import com.fenletor.mezzo_core.response.GetGroupProgramOptionCoreResponse
import com.fenletor.mezzo_core.response.GetProgramOptionResponse
import com.fenletor.mezzo_core.response.SuccessResponse
import com.fenletor.mezzo_core.response.SyncCountersCoreResponse
import com.fenletor.mezzo_core.response.UpdateWirelessResponse
import com.fenletor.mezzo_core.response.WirelessInfoResponse
import com.fenletor.mezzo_core.response.ZwDeviceResponse
import com.fenletor.mezzo_core.response.ZwDeviceStateResponse
import com.fenletor.mezzo_core.response.ZwHomeIdResponse
import com.fenletor.mezzo_core.response.ZwMeterResponse
import com.fenletor.mezzo_core.response.ZwValueResponse
import com.fenletor.mezzo_core.response.firmware.FirmwareUpgradeStatusResponse
import com.fenletor.mezzo_core.response.scenes.CreateSceneResponse
import com.fenletor.mezzo_core.response.scenes.SceneListResponse
import com.fenletor.mezzo_core.response.scenes.SceneResponse
import com.fenletor.mezzo_core.response.scenes.SceneStatusResponse
import com.fenletor.mezzo_core.response.wireless.UpdateUserResponse
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.google.gson.InstanceCreator
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import java.io.File
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

object StandInHub {
    const val SSID = "MEZZO_0001"
    const val SERIAL = "0000041501000002"
    const val IP = "127.0.0.1"
    /** The raw-socket port, chosen when the hub starts listening. */
    val port: Int get() = StandInHubSocket.port
    const val FIRMWARE = "05.01.00"
    const val BOOTLOADER = "01.00"

    const val OK = 0
    const val NOT_CONNECTED = -100
    const val NOT_FOUND = -2
    const val INVALID = -3
    const val WRONG_CODE = -15
    const val ROOMS_GROUPS_FULL = -151
    const val NOT_SUPPORTED = -1001

    private const val PO_FIRMWARE = 1340
    private const val PO_SSID = 1316
    private const val PO_BOOTLOADER = 1329
    private const val PO_SERIAL = 1333
    private const val PO_CLOUD_CONNECTION = 1347
    /** The hub's own light: its level (0 off .. 3 high) is held from the factory on. */
    private const val PO_LIGHT = 1315
    private const val PO_FACTORY_DEFAULT = 2000
    /** The app's sync under way, set around its counter reads: no change of the hub's data. */
    private const val PO_SYNC_MODE = 1350
    /** The hub's unit token, which its end of the cloud transit goes by. */
    private const val PO_UNIT_TOKEN = 1337
    private const val GROUP_PO_DEVICE_INFO = 8309
    private const val GROUP_PO_INTERIOR_STATUS = 8702
    /** The single program options that each group reads, in the order of its reply. */
    private val GROUP_POS = mapOf(8301 to (1300..1317).toList(), 8302 to (1318..1325).toList(), 8303 to (1326..1336).toList(),
        8304 to listOf(1337) + (1339..1344), 8305 to (1345..1351).toList(), 8306 to (1352..1360).toList())
    private const val USER_TYPE = 10
    private val KEY_TYPES = setOf(5, 7, 8, USER_TYPE)
    private const val MAX_NUMBER = 127
    private const val MAX_ROOMS_GROUPS = 30
    private const val TIMERS = 8
    private const val SWITCHES_PER_BANK = 5
    private const val EVENT_ARM = 36
    private const val EVENT_ARM_HOME = 37
    private const val EVENT_DISARM = 47
    private const val EVENT_SCENE_ENABLED = 241
    private const val EVENT_SCENE_DISABLED = 242
    private const val ARMED = 2
    private const val DISARMED = 1
    private const val ARMING_AREAS = 0x0F
    private const val ARMING_HOME = 0x10

    private class Connection(val address: Int, val callback: MezzoConnectionCallback?, val unit: MezzoUnitCallback? = null)

    /** A native call of a remote connection, kept by its packet's id while the packets travel; the hub's answer. */
    private class RemoteCall(val objectName: String, val method: String, val args: Array<Any?>) {
        @Volatile var answer: Result<Any?>? = null
        val answered = CountDownLatch(1)
    }

    private const val TRANSIT_TIMEOUT_SECONDS = 10L
    private val remoteCalls = ConcurrentHashMap<Long, RemoteCall>()
    private val packetIds = AtomicLong()
    /** The hub's end of its cloud transit, once joined. */
    @Volatile private var transit: WebSocket? = null
    @Volatile private var transitUrl: String? = null
    /** The library hands a remote connection's events on from a thread of its own, as the app's handling may call the hub. */
    private val eventThread = Executors.newSingleThreadExecutor { Thread(it, "mezzo_core events").apply { isDaemon = true } }

    private class Scene(var name: String, var active: Boolean, var conditions: JsonArray, var actions: JsonArray) {
        var hasActioned = false
    }

    private class State {
        @Transient val connections = HashMap<Long, Connection>()
        @Transient var nextContext = 1L
        val detectors = sortedMapOf<Int, UserWirelessData>()
        val keys = sortedMapOf(1 to UserWirelessData(1, false, "12345678", USER_TYPE,
            WirelessOptions.OPTION_MOBILE_MASTER, 0, "Master User 1", 0, 0, null))
        val unsealed = HashSet<Int>()
        val programOptions = hashMapOf(PO_FIRMWARE to FIRMWARE, PO_SSID to SSID, PO_BOOTLOADER to BOOTLOADER, PO_SERIAL to SERIAL,
            PO_CLOUD_CONNECTION to "0", PO_LIGHT to "0")
        /** Change counters: never 0, the value the app stores for data it has not read yet (a new hub, a cleaned cache). */
        var general = 1
        var sceneCounter = 1
        var zwaveCounter = 1
        var armStatus = DISARMED
        var homeArmed = false
        val timers = HashMap<Int, MezzoTimer>()
        val runningTimers = HashSet<Int>()
        val geofences = sortedMapOf<Long, GeofenceData>()
        val insideGeofences = HashSet<Long>()
        val zwaveDevices = sortedMapOf<Int, ZwaveData>()
        val zwaveStates = HashMap<Int, Int>()
        /** Per node: configuration parameters set away from their default (0), colour components. */
        val zwaveParams = HashMap<Int, HashMap<Int, Long>>()
        val zwaveColors = HashMap<Int, HashMap<Int, Int>>()
        /** Sub-device states by "node:endpoint". */
        val zwaveSubStates = HashMap<String, Int>()
        val rooms = sortedMapOf<Int, String>()
        val groups = sortedMapOf<Int, String>()
        val scenes = sortedMapOf<Int, Scene>()
        var clockShiftMillis = 0L
        var timeOffset = 0.0
        var daylightStart: Date? = null
        var daylightEnd: Date? = null
        var daylightOffset = 0L
        var location = doubleArrayOf(0.0, 0.0)
        val switches = HashMap<Int, Int>()
        var upgrade = FirmwareUpgradeStatusResponse(OK, 0, 0, 0)
    }

    private var state = State()

    /**
     * Puts the hub back to its factory state.
     */
    @JvmStatic
    @Synchronized
    fun reset() {
        state = State()
    }

    /**
     * The entry of every native call: object is the simple name of the class that declares it.
     */
    @JvmStatic
    fun call(objectName: String, method: String, args: Array<Any?>): Any? {
        if (method == "firmwareUpgrade") return upgrade(args[0] as String, args[2] as String)
        val unit = synchronized(this) { (args.getOrNull(0) as? Long)?.let { state.connections[it]?.unit } }
        return when {
            unit == null || method == "closeRemoteConnection" -> synchronized(this) { state.dispatch(objectName, method, args) }
            method == "receive" -> receive(args[0] as Long, (args[1] as ByteArray).decodeToString().split(' '))
            else -> callRemotely(unit, RemoteCall(objectName, method, args))
        }
    }

    /**
     * The library's side of a remote connection: the call leaves as a packet by the app's transit
     * socket and completes once the hub's answer packet came back to receive; without one it fails
     * as on a closed connection.
     */
    private fun callRemotely(unit: MezzoUnitCallback, call: RemoteCall): Any? {
        val id = packetIds.incrementAndGet()
        remoteCalls[id] = call
        unit.toSend("call $id".encodeToByteArray())
        val answered = call.answered.await(TRANSIT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        remoteCalls.remove(id)
        return if (answered) call.answer!!.getOrThrow() else notConnected(call.objectName, call.method)
    }

    private fun receive(context: Long, packet: List<String>): Int {
        when (packet[0]) {
            "answer" -> remoteCalls[packet[1].toLong()]?.answered?.countDown()
            "event" -> synchronized(this) { state.connections[context]?.callback }?.let { callback ->
                val data = EventData(packet[1].toInt(), packet[2].toInt(), packet[3].toInt(), "")
                eventThread.execute { callback.onEventReceived(data, D8D16Timestamp(Date(packet[4].toLong()))) }
            }
            "zwave" -> synchronized(this) { state.connections[context]?.callback }?.let { callback ->
                val numbers = packet.drop(2).map(String::toInt)
                val report = if (packet[1] == "sub") ZWaveSubDeviceStateEvent(numbers[0], numbers[1], numbers[2], numbers[3])
                    else ZWaveStatusEvent(numbers[0], numbers[1], numbers[2])
                eventThread.execute { callback.onZWaveEventReceived(report) }
            }
        }
        return OK
    }

    /**
     * The hub joins its cloud: its end of the transit, the cloud's unit socket at [url] with the
     * hub's unit token, where it answers the calls of remote connections and sends its events.
     */
    @JvmStatic
    fun joinCloud(url: String, token: String) {
        val joined = CountDownLatch(1)
        transit?.cancel()
        transitUrl = url
        val request = Request.Builder().url("$url?token=$token&role=unit").build()
        transit = OkHttpClient().newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) = joined.countDown()

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                val id = bytes.utf8().substringAfter("call ")
                val call = remoteCalls[id.toLong()] ?: return
                call.answer = runCatching { synchronized(this@StandInHub) { state.dispatch(call.objectName, call.method, call.args) } }
                webSocket.send("answer $id".encodeUtf8())
            }
        })
        joined.await(TRANSIT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
    }

    private fun State.dispatch(objectName: String, method: String, args: Array<Any?>): Any? {
        when (method) {
            "openDirectConnection" -> return open(args[2] as Int, args[3] as MezzoConnectionCallback?)
            "openRemoteConnection" -> return open(args[0] as Int, args[1] as MezzoConnectionCallback, args[2] as MezzoUnitCallback)
            "searchDevices" -> return if (args[0] == null || args[0] == SSID) arrayOf(HubDevice(IP, port, SSID, SERIAL)) else emptyArray()
            "stopSearchHubDevices" -> return OK
            "getDeviceTypeByTXID" -> return (detectors.values + keys.values).firstOrNull { it.txid == args[0] }
                ?.let { WirelessInfoResponse(OK, it.type) } ?: WirelessInfoResponse(NOT_FOUND, 0)
            "firmwareStatus" -> return upgrade
            "firmwareUpgradeWithStep" -> return NOT_SUPPORTED
        }
        val context = args[0] as Long
        val connection = connections[context] ?: return notConnected(objectName, method)
        val int1 = args.getOrNull(1) as? Int ?: 0
        val long1 = args.getOrNull(1) as? Long ?: 0L
        return when (method) {
            "closeDirectConnection", "closeRemoteConnection" -> OK.also { connections.remove(context) }
            "receive" -> OK
            "arm" -> arm(connection, args[1] as String, args[2] as Int)
            "getArmStatus" -> armStatus
            "checkFirmwareVersion" -> if (programOptions[PO_FIRMWARE].orEmpty() >= "05") 0 else 1
            "getCountersValue" -> SyncCountersCoreResponse(OK, general, sceneCounter, zwaveCounter)
            "getProgramOption" -> GetProgramOptionResponse(OK, programOptions[args[1] as Int].orEmpty())
            "setProgramOption" -> setProgramOption(args[1] as Int, args[2] as String)
            "getGroupPo" -> if (args[1] == GROUP_PO_DEVICE_INFO) {
                GetGroupProgramOptionCoreResponse(OK, listOf(SSID, BOOTLOADER, SERIAL, programOptions[PO_FIRMWARE], IP, "0")
                    .joinToString("\u001F").toByteArray(Charsets.UTF_8))
            } else if (args[1] == GROUP_PO_INTERIOR_STATUS) {
                GetGroupProgramOptionCoreResponse(OK, interiorStatus().toByteArray(Charsets.UTF_8))
            } else GROUP_POS[args[1]]?.let { numbers ->
                GetGroupProgramOptionCoreResponse(OK, numbers.joinToString("\u001F") { programOptions[it] ?: "0" }.toByteArray(Charsets.UTF_8))
            } ?: GetGroupProgramOptionCoreResponse(NOT_SUPPORTED, null)
            "getDevices" -> detectors.values.map { it.copy() }.toTypedArray()
            "getUsers" -> keys.values.map { it.copy() }.toTypedArray()
            "addWirelessDevice" -> addWireless(args[1] as UserWirelessData)
            "updateWirelessDevice" -> updateWireless(args[1] as UserWirelessData)
            "removeWirelessDevice" -> (args[1] as UserWirelessData).let { device ->
                val list = if (device.isDetector) detectors else keys
                if (list.remove(device.key) == null) NOT_FOUND else OK.also { general++ }
            }
            "getSignalLevel" -> if ((if (args[2] as Boolean) detectors else keys).containsKey(int1)) {
                DeviceSignalLevelResponse(OK, SIGNAL_LEVEL)
            } else DeviceSignalLevelResponse(NOT_FOUND, 0)
            "getUnsealStatus" -> (1..32).filter { (args[1] as Int) * 32 + it in unsealed }.sumOf { 1 shl (it - 1) }
            "updateUser" -> updateUser(args[1] as UserData)
            "getTimers" -> (1..TIMERS).map { timers[it] ?: MezzoTimer(it, TimerType.INVALID, TimerTime(0, 0, 0, 0)) }.toTypedArray()
            "setTimer" -> (args[1] as MezzoTimer).let { if (it.number in 1..TIMERS) OK.also { _ -> timers[it.number] = it; general++ } else NOT_FOUND }
            "resetTimer" -> if (args[1] as Int in 1..TIMERS) OK.also { timers.remove(int1); runningTimers.remove(int1) } else NOT_FOUND
            "resetAllTimers" -> OK.also { timers.clear(); runningTimers.clear() }
            "startTimer" -> if (timers.containsKey(int1)) OK.also { runningTimers.add(int1) } else NOT_FOUND
            "stopTimer" -> if (runningTimers.remove(int1)) OK else NOT_FOUND
            "addGeofence" -> (args[1] as GeofenceData).let {
                val number = (geofences.keys.maxOrNull() ?: 0L) + 1
                geofences[number] = GeofenceData(number, it.latitude, it.longitude, it.name, it.size)
                number
            }
            "updateGeofence" -> (args[1] as GeofenceData).let { if (geofences.containsKey(it.id)) OK.also { _ -> geofences[it.id] = it } else NOT_FOUND }
            "removeGeofence" -> if (geofences.remove(long1) != null) OK else NOT_FOUND
            "getGeofences" -> geofences.values.toTypedArray()
            "geofenceEntered" -> if (geofences.containsKey(long1)) OK.also { insideGeofences.add(long1) } else NOT_FOUND
            "geofenceExited" -> if (geofences.containsKey(long1)) OK.also { insideGeofences.remove(long1) } else NOT_FOUND
            "getZwaveDevices" -> zwaveDevices.values.toTypedArray()
            "getZwaveState" -> zwaveStates[int1]?.let { ZwDeviceStateResponse(OK, it) } ?: ZwDeviceStateResponse(NOT_FOUND, 0)
            "setZwaveState" -> if (zwaveDevices.containsKey(int1)) {
                zwaveStates[args[1] as Int] = args[2] as Int
                zwaveCounter++
                reportState(int1, args[2] as Int)
                ZwDeviceStateResponse(OK, args[2] as Int)
            } else ZwDeviceStateResponse(NOT_FOUND, 0)
            "addZwaveDevice" -> include(args[1] as ZwDeviceAddCallback)
            "excludeZwaveDevice" -> exclude(int1)
            "cancelZwaveIncludeExclude", "zwaveNetworkUpdate" -> OK
            "getZwaveHomeId" -> ZwHomeIdResponse(OK, HOME_ID)
            "getZwaveDevice" -> ZwDeviceResponse(if (zwaveDevices.containsKey(int1)) OK else NOT_FOUND, zwaveDevices[int1])
            "updateZwaveDevice" -> (args[1] as ZwaveUpdateData).let { data ->
                zwaveDevices[data.id]?.let { zwaveDevices[data.id] = it.copy(data.name, data.icon, data.ecoMode, data.room, data.group) }
                    ?.let { OK.also { zwaveCounter++ } } ?: NOT_FOUND
            }
            "updateZwaveSubDevice" -> zwaveDevices[int1]?.takeIf { node -> node.subDevices.any { it.id == args[2] } }?.let { node ->
                val subs = node.subDevices.map { if (it.id == args[2]) it.copy(name = args[3] as String, icon = args[4] as Int) else it }
                OK.also { zwaveDevices[int1] = node.copy(subDevices = subs.toTypedArray()); zwaveCounter++ }
            } ?: NOT_FOUND
            "getZwaveSubDeviceState" -> subDevice(int1, args[2] as Int)
                ?.let { ZwDeviceStateResponse(OK, zwaveSubStates[it] ?: 0) } ?: ZwDeviceStateResponse(NOT_FOUND, 0)
            "setZwaveSubDeviceState" -> subDevice(int1, args[2] as Int)
                ?.let { ZwDeviceStateResponse(OK, (args[4] as Int).also { value -> zwaveSubStates[it] = value }) }
                    ?.also { zwaveEvent(ZWaveSubDeviceStateEvent(args[3] as Int, int1, args[2] as Int, it.value)) }
                ?: ZwDeviceStateResponse(NOT_FOUND, 0)
            "getZwaveConfigParam" -> configurable(int1, args[2] as Int)
                ?.let { ZwValueResponse(OK, (it[args[2] as Int] ?: 0L).toInt()) } ?: ZwValueResponse(INVALID, 0)
            "setZwaveConfigParam" -> configurable(int1, args[2] as Int)?.let {
                if (args[3] !in PARAM_SIZES) INVALID else OK.also { _ -> it[args[2] as Int] = args[4] as Long }
            } ?: INVALID
            "setZwaveConfigParamDefault" -> configurable(int1, args[2] as Int)?.let { it.remove(args[2] as Int); OK } ?: INVALID
            "getZwaveBatteryLevel" -> if (zwaveDevices[int1]?.capabilities?.batteryOperated == true) {
                ZwValueResponse(OK, BATTERY_LEVEL)
            } else ZwValueResponse(NOT_SUPPORTED, 0)
            "getZwaveMeterValue" -> meter(int1, Char(args[2] as Int))
            "resetZwaveMeter" -> if (zwaveDevices[int1]?.capabilities?.meter == true) OK else NOT_SUPPORTED
            "addZwaveToAlarmSystem", "removeZwaveFromAlarmSystem" -> zwaveDevices[int1]?.let { node ->
                val alarm = node.mezzoAlarmSystemData
                if (!alarm.canBeAddedToMezzoAlarmSystem) return@let INVALID
                val added = method == "addZwaveToAlarmSystem"
                zwaveDevices[int1] = node.copy(alarm = alarm.copy(isAddedToMezzoAlarmSystem = added,
                    option = if (added) args[2] as Int else alarm.option))
                OK.also { zwaveCounter++ }
            } ?: NOT_FOUND
            "isZwaveDeviceFailed" -> if (zwaveDevices.containsKey(int1)) 0 else NOT_FOUND
            // Every node of the stand-in answers, so none can be removed or replaced as failed.
            "removeFailedZwaveDevice" -> if (zwaveDevices.containsKey(int1)) NODE_NOT_FAILED else NOT_FOUND
            "replaceFailedZwaveDevice" -> ZwDeviceResponse(if (zwaveDevices.containsKey(int1)) NODE_NOT_FAILED else NOT_FOUND, null)
            "forceZwaveInterview" -> if (zwaveDevices.containsKey(int1)) OK else NOT_FOUND
            "zwaveNeighborUpdate" -> if (int1 == ALL_NODES || zwaveDevices.containsKey(int1)) OK else NOT_FOUND
            "getZwaveColorComponent" -> colorChannel(int1, args[2] as Int)
                ?.let { ZwValueResponse(OK, zwaveColors[int1]?.get(it) ?: 0) } ?: ZwValueResponse(INVALID, 0)
            "setZwaveColorComponent" -> colorChannel(int1, args[2] as Int)
                ?.let { zwaveColors.getOrPut(int1) { HashMap() }[it] = args[3] as Int; OK } ?: INVALID
            "getZwaveColorRgb" -> if (RGB.all { colorChannel(int1, it) != null }) {
                val colors = zwaveColors[int1].orEmpty()
                ColorSwitchRgbResponse(OK, colors[RED] ?: 0, colors[GREEN] ?: 0, colors[BLUE] ?: 0)
            } else ColorSwitchRgbResponse(INVALID, 0, 0, 0)
            "setZwaveColorRgb" -> if (RGB.all { colorChannel(int1, it) != null }) {
                OK.also { RGB.forEachIndexed { i, channel -> zwaveColors.getOrPut(int1) { HashMap() }[channel] = args[2 + i] as Int } }
            } else INVALID
            "getHubRoomList" -> rooms.map { HubRoom(it.key, it.value) }.toTypedArray()
            "getHubGroupList" -> groups.map { HubGroup(it.key, it.value) }.toTypedArray()
            "createRoom" -> HubRoom(create(rooms, args[1] as RoomGroupBase), (args[1] as RoomGroupBase).name)
            "createGroup" -> HubGroup(create(groups, args[1] as RoomGroupBase), (args[1] as RoomGroupBase).name)
            "updateRoom" -> update(rooms, args[1] as RoomGroupBase)
            "updateGroup" -> update(groups, args[1] as RoomGroupBase)
            "deleteRoom" -> delete(rooms, args[1] as Int) { it.room = 0 }
            "deleteGroup" -> delete(groups, args[1] as Int) { it.group = 0 }
            "getSceneList" -> SceneListResponse(OK, scenes.map { sceneJson(it.key, it.value) })
            "getScene" -> scenes[int1]?.let { SceneResponse(OK, sceneJson(int1, it)) } ?: SceneResponse(NOT_FOUND, null)
            "getSceneStatus" -> scenes[int1]?.let { SceneStatusResponse(OK, it.active) } ?: SceneStatusResponse(NOT_FOUND, false)
            "addJsonScene" -> addScene(args[1] as String, args[2] as String, args[3] as String)
            "updateJsonScene" -> updateScene(args[1] as String, args[2] as String?, args[3] as String?)
            "deleteScene" -> if (scenes.remove(int1) != null) OK.also { sceneCounter++ } else NOT_FOUND
            "triggerScene", "sceneForceTrigger" -> scenes[int1]?.let { it.hasActioned = true; OK } ?: NOT_FOUND
            "activateScene", "deactivateScene" -> scenes[int1]?.let {
                it.active = method == "activateScene"
                sceneCounter++
                event(EventData(int1, if (it.active) EVENT_SCENE_ENABLED else EVENT_SCENE_DISABLED, 0, ""))
                OK
            } ?: NOT_FOUND
            "setTime" -> (args[1] as D8D16MezzoTime).let {
                clockShiftMillis = it.timestamp.millis - System.currentTimeMillis()
                timeOffset = it.offset
                OK
            }
            "getTime" -> (args[1] as D8D16MezzoTime).let {
                it.timestamp = D8D16Timestamp(Date(System.currentTimeMillis() + clockShiftMillis))
                it.offset = timeOffset
                OK
            }
            "setDaylightOff" -> OK.also { daylightStart = null; daylightEnd = null; daylightOffset = 0 }
            "setDaylightStart" -> OK.also { daylightStart = args[1] as Date?; daylightOffset = args[2] as Long }
            "setDaylightStop" -> OK.also { daylightEnd = args[1] as Date? }
            "getDaylight" -> DaylightResponse(OK, daylightStart, daylightEnd, daylightOffset)
            "setLocation" -> OK.also { location = doubleArrayOf(args[1] as Double, args[2] as Double) }
            "getLocation" -> (args[1] as DoubleArray).let { location.copyInto(it); OK }
            "setVirtualSwitch" -> if (args[1] as Int in 1..2 * SWITCHES_PER_BANK && args[2] as Int in 0..1) {
                OK.also { switches[args[1] as Int] = args[2] as Int }
            } else NOT_FOUND
            "getVirtualSwitchesWithQuantity" -> SuccessResponse((1..(args[1] as Int) * SWITCHES_PER_BANK).map { it to (switches[it] ?: 0) })
            else -> throw UnsupportedOperationException("$objectName.$method")
        }
    }

    private const val SIGNAL_LEVEL = 80
    private const val HOME_ID = "E1A5F00D"
    private const val CONTROLLER_NODE = 1
    private const val MAX_NODE = 232
    private const val ALL_NODES = 255
    private const val NODE_NOT_FAILED = -21
    /** The command classes whose reports carry a node's state. */
    private const val BASIC = 0x20
    private const val SWITCH_BINARY = 0x25
    private const val SWITCH_MULTILEVEL = 0x26
    private val PARAM_SIZES = setOf(1, 2, 4)
    private const val BATTERY_LEVEL = 100
    private const val RED = 2
    private const val GREEN = 3
    private const val BLUE = 4
    private val RGB = listOf(RED, GREEN, BLUE)
    private const val MAINS_VOLTAGE = 230.0
    private const val BULB_WATTS = 9.0
    private val ZWAVE_FIELDS = setOf("zwaveDevices", "zwaveStates", "zwaveParams", "zwaveColors", "zwaveSubStates")

    /**
     * The hub's memory as the two sections of a binary backup: the Z-Wave controller's (its
     * devices and states) and the EEPROM's (all the rest), each as JSON.
     */
    @Synchronized
    fun backupSections(): List<ByteArray> = listOf(true, false).map { gson(it, state).toJson(state).toByteArray() }

    /**
     * Puts back the memory of a binary restore (zero bytes after the JSON are padding); open
     * connections stay.
     */
    @Synchronized
    fun restoreSections(zwave: ByteArray, eeprom: ByteArray) {
        val restored = State()
        gson(true, restored).fromJson(zwave.decodeToString().trimEnd('\u0000'), State::class.java)
        gson(false, restored).fromJson(eeprom.decodeToString().trimEnd('\u0000'), State::class.java)
        state = restored.also { it.connections.putAll(state.connections); it.nextContext = state.nextContext }
    }

    private fun gson(zwave: Boolean, target: State) = GsonBuilder()
        .setExclusionStrategies(object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes) = f.declaringClass == State::class.java && (f.name in ZWAVE_FIELDS) != zwave
            override fun shouldSkipClass(c: Class<*>) = false
        })
        .registerTypeAdapter(State::class.java, InstanceCreator { target })
        .registerTypeAdapter(Date::class.java, JsonSerializer<Date> { date, _, _ -> JsonPrimitive(date.time) })
        .registerTypeAdapter(Date::class.java, JsonDeserializer { json, _, _ -> Date(json.asLong) })
        .create()

    private fun State.open(address: Int, callback: MezzoConnectionCallback?, unit: MezzoUnitCallback? = null): Long =
        nextContext++.also { connections[it] = Connection(address, callback, unit) }

    /** An event goes to the direct connections' callbacks and, as a packet, out at the hub's transit end. */
    private fun State.event(data: EventData) {
        val time = Date()
        connections.values.forEach { if (it.unit == null) it.callback?.onEventReceived(data, D8D16Timestamp(time)) }
        transit?.send("event ${data.id} ${data.event} ${data.data} ${time.time}".encodeUtf8())
    }

    /** A node's new state, in the report of its switch's command class. */
    private fun State.reportState(node: Int, value: Int) {
        val capabilities = zwaveDevices.getValue(node).capabilities
        val commandClass = if (capabilities.multiLevelSwitch) SWITCH_MULTILEVEL else if (capabilities.binarySwitch) SWITCH_BINARY else BASIC
        zwaveEvent(ZWaveStatusEvent(commandClass, node, value))
    }

    /** A Z-Wave report goes to the direct connections' callbacks and, as a packet, out at the hub's transit end. */
    private fun State.zwaveEvent(report: ZWaveEvent) {
        connections.values.forEach { if (it.unit == null) it.callback?.onZWaveEventReceived(report) }
        val packet = when (report) {
            is ZWaveSubDeviceStateEvent -> "sub ${report.packet} ${report.deviceNumber} ${report.subDeviceNumber} ${report.value}"
            is ZWaveStatusEvent -> "status ${report.packet} ${report.deviceNumber} ${report.value}"
            else -> return
        }
        transit?.send("zwave $packet".encodeUtf8())
    }

    /**
     * A call on a closed or unknown context fails with the answer type's error form.
     */
    private fun notConnected(objectName: String, method: String): Any? = when (method) {
        "getSceneList" -> SceneListResponse(NOT_CONNECTED, emptyList())
        "getProgramOption" -> GetProgramOptionResponse(NOT_CONNECTED, "")
        "getGroupPo" -> GetGroupProgramOptionCoreResponse(NOT_CONNECTED, null)
        "setProgramOption", "updateRoom", "updateGroup", "deleteRoom", "deleteGroup" -> false
        "addGeofence" -> NOT_CONNECTED.toLong()
        "getCountersValue" -> SyncCountersCoreResponse(NOT_CONNECTED, 0, 0, 0)
        "getDevices", "getUsers", "getHubRoomList", "getHubGroupList", "getDaylight" -> null
        "addWirelessDevice" -> AddWirelessResponse(NOT_CONNECTED, null)
        "updateWirelessDevice" -> UpdateWirelessResponse(NOT_CONNECTED, null)
        "updateUser" -> UpdateUserResponse(NOT_CONNECTED, null)
        "getZwaveState", "setZwaveState", "getZwaveSubDeviceState", "setZwaveSubDeviceState" -> ZwDeviceStateResponse(NOT_CONNECTED, 0)
        "addZwaveDevice", "excludeZwaveDevice", "getZwaveDevice", "replaceFailedZwaveDevice" -> ZwDeviceResponse(NOT_CONNECTED, null)
        "getZwaveHomeId" -> ZwHomeIdResponse(NOT_CONNECTED, "")
        "getZwaveConfigParam", "getZwaveBatteryLevel", "getZwaveColorComponent" -> ZwValueResponse(NOT_CONNECTED, 0)
        "getZwaveMeterValue" -> ZwMeterResponse(NOT_CONNECTED, 0, 0.0)
        "getZwaveColorRgb" -> ColorSwitchRgbResponse(NOT_CONNECTED, 0, 0, 0)
        "getSignalLevel" -> DeviceSignalLevelResponse(NOT_CONNECTED, 0)
        "getTimers", "getGeofences", "getZwaveDevices" -> throw IllegalStateException("$objectName.$method: not connected")
        else -> NOT_CONNECTED
    }

    /**
     * Include mode: the stand-in "finds" a new node at once, under the first free node id. The ids
     * join in turn as a dimmable RGB bulb with a meter (2, 5, ...), a battery door sensor that can
     * join the alarm system (3, 6, ...) and a wall plug (4, 7, ...).
     */
    private fun State.include(callback: ZwDeviceAddCallback): ZwDeviceResponse {
        callback.onStateChanged(ZwDeviceAddCallback.STATE_WAITING)
        val id = (CONTROLLER_NODE + 1..MAX_NODE).firstOrNull { it !in zwaveDevices } ?: return ZwDeviceResponse(INVALID, null)
        callback.onStateChanged(ZwDeviceAddCallback.STATE_INTERVIEW)
        val node = if (id % 3 == 2) ZwaveData(id, "", 0, false, 0, 0, 0, true, ZwType(4, 1, 0x11),
            ZwaveCapabilities(multiLevelSwitch = true, switchColor = true, meter = true, configuration = true, zWavePlus = true, basic = true),
            ZwIdent(0x0086, 0x0062, 0x0103, ZwFirmware(1, 2, 1, 6, 4, 3)), 1, 1, emptyArray(),
            ZwColorCapabilities(true, false, true, true, true, false, false, false, false), emptyArray(), null,
            ZWaveMezzoAlarmSystemData(false, false))
        else if (id % 3 == 1) ZwaveData(id, "", 0, false, 0, 0, 0, true, ZwType(4, 1, 0x10),
            ZwaveCapabilities(binarySwitch = true, configuration = true, zWavePlus = true, basic = true),
            ZwIdent(0x010F, 0x1001, 0x0200, ZwFirmware(3, 2, 1, 6, 4, 3)), 1, 1, emptyArray(), null, emptyArray(), null,
            ZWaveMezzoAlarmSystemData(false, false))
        else ZwaveData(id, "", 0, false, 0, 0, 0, true, ZwType(4, 1, 0x20),
            ZwaveCapabilities(wakeUp = true, batteryOperated = true, binarySensor = true, configuration = true, notification = true, zWavePlus = true),
            ZwIdent(0x010F, 0x1002, 0x0700, ZwFirmware(3, 2, 1, 6, 4, 3)), 1, 1, arrayOf(SensorDesc(10, IntArray(0))), null,
            emptyArray(), null, ZWaveMezzoAlarmSystemData(true, false), arrayOf(RawNotificationType(6, intArrayOf(22, 23))))
        zwaveDevices[id] = node
        zwaveStates[id] = 0
        zwaveCounter++
        return ZwDeviceResponse(OK, node)
    }

    /**
     * Exclude mode: the node asked for leaves, or for 0 the most recently included one; with no
     * node left a device of another network is reset (id 0).
     */
    private fun State.exclude(number: Int): ZwDeviceResponse {
        val id = if (number == 0) zwaveDevices.keys.maxOrNull() ?: return ZwDeviceResponse(OK, ZwaveData(0, "", 0, false, 0, 0, 0,
            false, ZwType(0, 0, 0), ZwaveCapabilities(), ZwIdent(0, 0, 0, ZwFirmware(0, 0, 0, 0, 0, 0)), 0, 0, emptyArray(), null,
            emptyArray(), null, ZWaveMezzoAlarmSystemData(false, false))) else number
        val node = zwaveDevices.remove(id) ?: return ZwDeviceResponse(NOT_FOUND, null)
        zwaveStates.remove(id)
        zwaveParams.remove(id)
        zwaveColors.remove(id)
        zwaveSubStates.keys.removeAll { it.startsWith("$id:") }
        zwaveCounter++
        return ZwDeviceResponse(OK, node)
    }

    private fun State.subDevice(node: Int, endpoint: Int): String? =
        zwaveDevices[node]?.subDevices?.firstOrNull { it.id == endpoint }?.let { "$node:$endpoint" }

    /** The node's parameters, when it has the configuration class and the number is a parameter's (1-255). */
    private fun State.configurable(node: Int, parameter: Int): HashMap<Int, Long>? =
        if (zwaveDevices[node]?.capabilities?.configuration == true && parameter in 1..255) zwaveParams.getOrPut(node) { HashMap() } else null

    private fun State.colorChannel(node: Int, component: Int): Int? =
        component.takeIf { zwaveDevices[node]?.colorCapabilities?.colorChannels?.contains(it) == true }

    /**
     * A bulb's readings follow its dimmer level (0-99, 255 for the last level: full).
     */
    private fun State.meter(node: Int, scale: Char): ZwMeterResponse {
        if (zwaveDevices[node]?.capabilities?.meter != true) return ZwMeterResponse(NOT_SUPPORTED, 0, 0.0)
        val level = (zwaveStates[node] ?: 0).let { if (it > 99) 99 else it }
        val watts = BULB_WATTS * level / 99
        return when (scale) {
            'W' -> ZwMeterResponse(OK, 0, watts)
            'V' -> ZwMeterResponse(OK, 0, MAINS_VOLTAGE)
            'A' -> ZwMeterResponse(OK, 0, watts / MAINS_VOLTAGE)
            else -> ZwMeterResponse(INVALID, 0, 0.0)
        }
    }

    private fun ZwaveData.copy(
        name: String = this.name, icon: Int = this.icon, ecoMode: Boolean = this.ecoMode, room: Int = this.room,
        group: Int = this.group, subDevices: Array<ZwaveMultichannelEndpointInfo> = this.subDevices,
        alarm: ZWaveMezzoAlarmSystemData = mezzoAlarmSystemData
    ) = ZwaveData(id, name, icon, ecoMode, secureMode, room, group, isSupportedByMezzo, type, capabilities, ident,
        interviewStatus, interviewCompleteStatus, sensorsRaw, colorCapabilities, subDevices, centralSceneInfo, alarm, notificationsRaw)

    private fun State.arm(connection: Connection, code: String, type: Int): Int {
        if (keys.values.none { it.type == USER_TYPE && it.txid == code }) return WRONG_CODE
        val event = when (type) {
            0 -> EVENT_ARM.also { armStatus = ARMED }
            1 -> EVENT_DISARM.also { armStatus = DISARMED }
            2 -> EVENT_ARM_HOME.also { armStatus = ARMED }
            else -> return OK
        }
        homeArmed = type == 2
        event(EventData(connection.address, event, 1, ""))
        return OK
    }

    /**
     * The group interior status: detector count and battery flags, then after "M" the alarm flags,
     * the arming flags (areas one and two armed and fully armed, or home), version and aux/radio.
     */
    private fun State.interiorStatus(): String {
        val arming = if (armStatus != ARMED) 0 else if (homeArmed) ARMING_HOME else ARMING_AREAS
        return "%02X\u001F0000M0000\u001F%04X\u001F0050\u001F0000".format(detectors.size, arming)
    }

    private fun State.setProgramOption(number: Int, value: String): Boolean {
        if (number == PO_FACTORY_DEFAULT) {
            val connectionsKept = HashMap(connections)
            state = State().also { it.connections.putAll(connectionsKept); it.nextContext = nextContext }
            return true
        }
        programOptions[number] = value
        if (number != PO_SYNC_MODE) general++
        // a new unit token (the hub's activation): the hub joins its cloud again under it
        if (number == PO_UNIT_TOKEN) transitUrl?.let { url -> Thread { joinCloud(url, value) }.start() }
        return true
    }

    private fun UserWirelessData.copy() =
        UserWirelessData(key, isDetector, txid, type, option, icon, name, room, group, sirenOption)

    private fun State.addWireless(device: UserWirelessData): AddWirelessResponse {
        if ((detectors.values + keys.values).any { it.txid == device.txid }) return AddWirelessResponse(INVALID, null)
        val isDetector = device.type !in KEY_TYPES
        val list = if (isDetector) detectors else keys
        val key = (1..MAX_NUMBER).firstOrNull { it !in list } ?: return AddWirelessResponse(INVALID, null)
        val added = device.copy().also { it.key = key; it.isDetector = isDetector }
        list[key] = added
        general++
        return AddWirelessResponse(OK, added.copy())
    }

    private fun State.updateWireless(device: UserWirelessData): UpdateWirelessResponse {
        val list = if (device.isDetector) detectors else keys
        if (!list.containsKey(device.key)) return UpdateWirelessResponse(NOT_FOUND, null)
        list[device.key] = device.copy()
        general++
        return UpdateWirelessResponse(OK, device.copy())
    }

    private fun State.updateUser(user: UserData): UpdateUserResponse {
        val entry = keys[user.id]?.takeIf { it.type == USER_TYPE } ?: return UpdateUserResponse(NOT_FOUND, null)
        entry.txid = user.pin ?: entry.txid
        entry.option = user.option
        entry.name = user.name
        general++
        return UpdateUserResponse(OK, user)
    }

    private fun State.create(list: MutableMap<Int, String>, item: RoomGroupBase): Int {
        val number = (1..MAX_ROOMS_GROUPS).firstOrNull { it !in list } ?: return ROOMS_GROUPS_FULL
        list[number] = item.name
        general++
        return number
    }

    private fun State.update(list: MutableMap<Int, String>, item: RoomGroupBase): Boolean {
        if (!list.containsKey(item.id)) return false
        list[item.id] = item.name
        general++
        return true
    }

    private fun State.delete(list: MutableMap<Int, String>, number: Int, clear: (UserWirelessData) -> Unit): Boolean {
        if (list.remove(number) == null) return false
        (detectors.values + keys.values).forEach { if ((if (list === rooms) it.room else it.group) == number) clear(it) }
        general++
        return true
    }

    private fun sceneJson(number: Int, scene: Scene): String = JsonObject().apply {
        add("scene", JsonObject().apply {
            addProperty("number", number)
            addProperty("name", scene.name)
            addProperty("is_active", scene.active)
            addProperty("is_valid", true)
            addProperty("has_actioned", scene.hasActioned)
        })
        add("conditions", scene.conditions)
        add("actions", scene.actions)
    }.toString()

    private fun State.addScene(info: String, actions: String, conditions: String): CreateSceneResponse {
        val scene = try {
            val infoJson = JsonParser.parseString(info).asJsonObject
            Scene(infoJson.get("name").asString, infoJson.get("is_active")?.asBoolean ?: true,
                JsonParser.parseString(conditions).asJsonArray, JsonParser.parseString(actions).asJsonArray)
        } catch (e: RuntimeException) {
            return CreateSceneResponse(INVALID, -1)
        }
        val number = (1..MAX_NUMBER).firstOrNull { it !in scenes } ?: return CreateSceneResponse(INVALID, -1)
        scenes[number] = scene
        sceneCounter++
        return CreateSceneResponse(OK, number)
    }

    private fun State.updateScene(info: String, actions: String?, conditions: String?): Int = try {
        val infoJson = JsonParser.parseString(info).asJsonObject
        val scene = scenes[infoJson.get("number").asInt] ?: return NOT_FOUND
        scene.name = infoJson.get("name").asString
        infoJson.get("is_active")?.let { scene.active = it.asBoolean }
        conditions?.let { scene.conditions = JsonParser.parseString(it).asJsonArray }
        actions?.let { scene.actions = JsonParser.parseString(it).asJsonArray }
        sceneCounter++
        OK
    } catch (e: RuntimeException) {
        INVALID
    }

    /**
     * Takes the file in the hub's three steps (erase, program, verify); answers 0 when done, -1
     * for a missing file and -2 for an empty one. Status reads see the progress meanwhile.
     */
    private fun upgrade(ip: String, filePath: String): Int {
        val file = File(filePath)
        if (ip != IP || !file.isFile) return -1
        val size = file.length()
        if (size == 0L) return -2
        var read = 0L
        file.inputStream().use { input ->
            val buffer = ByteArray(4096)
            for (step in 1..3) {
                if (step == 2) {
                    while (true) {
                        val count = input.read(buffer)
                        if (count < 0) break
                        read += count
                        val stepProgress = (read * 100 / size).toInt()
                        synchronized(this) { state.upgrade = FirmwareUpgradeStatusResponse(OK, step, stepProgress, (33 + stepProgress / 3)) }
                    }
                } else synchronized(this) { state.upgrade = FirmwareUpgradeStatusResponse(OK, step, 100, step * 33 + step / 3) }
            }
        }
        synchronized(this) { state.programOptions[PO_FIRMWARE] = file.nameWithoutExtension.substringAfterLast('_', FIRMWARE) }
        return OK
    }
}
