/*
 * Reads each kind of hub data from its own storage or from the content provider and turns it into
 * scene model types, with one suspending method per kind. The methods share no state and can be
 * called in any order. webActions calls sphereUsers to resolve recipients. getSceneBundle hands
 * the whole provider to loadSceneBundle.
 */
package com.fenletor.android.mezzo.scenes.shared

import com.fenletor.android.mezzo.api.requester.scene.database.SceneDatabase
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.local.GeofenceStorage
import com.fenletor.android.mezzo.feature.roomsGroups.GroupStorage
import com.fenletor.android.mezzo.feature.roomsGroups.RoomStorage
import com.fenletor.android.mezzo.feature.timers.storage.TimerStorage
import com.fenletor.android.mezzo.feature.virualSwitch.VirtualSwitchStorage
import com.fenletor.android.mezzo.model.devices.Device
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.types.WirelessType
import com.fenletor.android.mezzo.mvp.view.dialogFragment.duration.TimeBundle
import com.fenletor.android.mezzo.scenes.devices.Capability
import com.fenletor.android.mezzo.scenes.devices.EnvironmentalSensor
import com.fenletor.android.mezzo.scenes.devices.GeofenceSceneEntity
import com.fenletor.android.mezzo.scenes.devices.GlassBreakSensor
import com.fenletor.android.mezzo.scenes.devices.Keyfob
import com.fenletor.android.mezzo.scenes.devices.MotionSensor
import com.fenletor.android.mezzo.scenes.devices.ReedSwitch
import com.fenletor.android.mezzo.scenes.devices.SceneGroup
import com.fenletor.android.mezzo.scenes.devices.SceneRoom
import com.fenletor.android.mezzo.scenes.devices.SharedSceneEntity
import com.fenletor.android.mezzo.scenes.devices.SmokeAlarmSensor
import com.fenletor.android.mezzo.scenes.devices.WirelessSceneDevice
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneSubDevice
import com.fenletor.android.mezzo.scenes.devices.timers.SceneTimer
import com.fenletor.android.mezzo.scenes.devices.timers.SceneTimerType
import com.fenletor.android.mezzo.scenes.model.DeviceTimeoutConditionModel
import com.fenletor.android.mezzo.scenes.model.storage.SphereUserStorage
import com.fenletor.android.mezzo.scenes.model.storage.WebActionStorage
import com.fenletor.android.mezzo.scenes.transition.SceneWebAction
import com.fenletor.mezzo_core.model.timer.TimerType
import kotlinx.coroutines.coroutineScope

/**
 * Everything of the current hub that a scene can name, as scene entities: devices, rooms, groups,
 * scenes, geofences, users, timers and virtual switches.
 */
class SceneEntityProvider(
    private val roomStorage: RoomStorage,
    private val groupStorage: GroupStorage,
    private val sceneDatabase: SceneDatabase,
    private val geofenceStorage: GeofenceStorage,
    private val sphereUserStorage: SphereUserStorage,
    private val timerStorage: TimerStorage,
    private val virtualSwitchStorage: VirtualSwitchStorage,
    private val webActionStorage: WebActionStorage,
) {

    /**
     * coroutineScope gives loadSceneBundle a scope bound to this call, so the call returns only
     * after every coroutine started in that scope has finished.
     */
    suspend fun getSceneBundle(): SceneBundle = coroutineScope { loadSceneBundle(this@SceneEntityProvider) }

    /**
     * Null room entries are dropped, a missing name becomes an empty string and the number is
     * narrowed to Int.
     */
    suspend fun rooms(): List<SceneRoom> =
        roomStorage.fetchAllForCurrentMezzo().filterNotNull().map { SceneRoom(it.name.orEmpty(), it.number.toInt()) }

    /**
     * Same mapping as rooms, except that null entries are not filtered out first.
     */
    suspend fun groups(): List<SceneGroup> =
        groupStorage.fetchAllForCurrentMezzo().map { SceneGroup(it.name.orEmpty(), it.number.toInt()) }

    suspend fun scenes(): List<SharedSceneEntity> =
        sceneDatabase.fetchAllScenesForCurrentMezzo().map { SharedSceneEntity(it.name, it.number) }

    suspend fun geofences(): List<GeofenceSceneEntity> =
        geofenceStorage.fetchAllForCurrentMezzo().map {
            // Besides name and number, the geofence keeps its latitude, longitude, size and
            // address.
            GeofenceSceneEntity(it.name, it.number.toInt(), it.lat, it.lng, it.size, it.address)
        }

    /**
     * A user without an id is dropped. The display name is the preferred name unless it is blank;
     * otherwise first and last name are joined by a space and trimmed, so first name Ann with an
     * empty last name gives Ann.
     */
    suspend fun sphereUsers(): List<SharedSceneEntity> =
        sphereUserStorage.fetchAllForCurrentMezzo().mapNotNull { user ->
            val id = user.userId ?: return@mapNotNull null
            SharedSceneEntity(user.preferredName.ifBlank { "${user.firstName} ${user.lastName}".trim() }, id.toInt())
        }

    /**
     * The hub's web actions (push, e-mail, web request) with their recipients as scene users; a
     * recipient that is no longer a user of the hub is left out.
     */
    suspend fun webActions(): List<SceneWebAction> {
        // Users are read once per call and then searched linearly for each recipient number.
        val users = sphereUsers()
        // Recipients keep the order of the action's number list, and a number with no matching
        // user is skipped, so a web action can end up with no recipients at all.
        return webActionStorage.fetchAllForCurrentMezzo().map { webAction ->
            SceneWebAction(
                webAction.number,
                webAction.type,
                webAction.userNumbers.mapNotNull { number -> users.find { it.number == number } },
                webAction.text
            )
        }
    }

    suspend fun timers(): List<SceneTimer> =
        timerStorage.fetchAllForCurrentMezzo().mapNotNull { timer ->
            val type = when (timer.type) {
                TimerType.ONE_SHOT -> SceneTimerType.ONE_SHOT
                TimerType.RETRIGGERABLE -> SceneTimerType.REPEATING
                TimerType.DEVICE_TIME_OUT -> SceneTimerType.RETRIGGERING
                // An INVALID timer is left out of the list instead of failing the whole call.
                TimerType.INVALID -> return@mapNotNull null
            }
            // The duration keeps the timer's days, hours, minutes and seconds as separate fields.
            SceneTimer(type, timer.number, TimeBundle(timer.day, timer.hour, timer.minute, timer.second))
        }

    /**
     * Timers that a scene already uses to watch devices (device time-out conditions); each can serve
     * only one such scene.
     */
    suspend fun usedRetriggeringTimerNumbers(): List<Int> =
        sceneDatabase.fetchAllScenesForCurrentMezzo()
            .flatMap { scene -> scene.conditions.filterIsInstance<DeviceTimeoutConditionModel>() }
            .map { it.number }
            .distinct()

    /**
     * Only the switch numbers are returned, in ascending order.
     */
    suspend fun virtualSwitches(): List<Int> =
        virtualSwitchStorage.fetchAllForCurrentMezzo().map { it.number }.sorted()

    /**
     * Every Z-Wave device of the current hub becomes a scene device, and none is dropped.
     */
    suspend fun zWaveDevices(): List<ZWaveSceneDevice> =
        Device.getAllByCurrentMezzo(MezzoContentProvider.CONTENT_URI_ZW_DEVICES, ZWaveDevice::class.java)
            .map { it.toSceneDevice() }

    /**
     * Wireless devices of types a scene can't use come back as null from toSceneDevice and are
     * dropped here.
     */
    suspend fun wirelessDevices(): List<WirelessSceneDevice> =
        Device.getAllByCurrentMezzo(MezzoContentProvider.CONTENT_URI_WIRELESS_DEVICES, WirelessDevice::class.java)
            .mapNotNull { it.toSceneDevice() }

    private fun ZWaveDevice.toSceneDevice(): ZWaveSceneDevice {
        // Capabilities appear in this fixed order and only where the device's flag is set, so a
        // device that is just a binary switch yields a one-element list.
        val capabilities = listOfNotNull(
            Capability.BinarySwitch.takeIf { isBinarySwitch },
            Capability.MultilevelSwitch.takeIf { isMultiLevelSwitch },
            Capability.DoorLock.takeIf { isDoorLock },
            Capability.ColorSwitch.takeIf { isColorSwitch },
            Capability.Multichannel.takeIf { isMultichannel },
        )
        // A sub-device counts as a binary switch when its command class list holds
        // BINARY_SWITCH_COMMAND_CLASS. A null list gives false, and a device with no sub-devices
        // gives an empty list.
        val subDevices = subDevices.orEmpty().map { subDevice ->
            ZWaveSceneSubDevice(
                subDevice.name,
                subDevice.deviceNumber.toInt(),
                subDevice.commandClasses.orEmpty().contains(BINARY_SWITCH_COMMAND_CLASS),
                emptyList()
            )
        }
        return ZWaveSceneDevice(
            deviceNumber.toInt(), name, iconCode, roomId, groupId, capabilities, subDevices, null
        )
    }

    private fun WirelessDevice.toSceneDevice(): WirelessSceneDevice? {
        val number = deviceNumber.toInt()
        // Door/window sensors and zones both become reed switches, and all three keyfob kinds
        // become one Keyfob. Any other type gives null, which wirelessDevices drops.
        return when (wirelessType) {
            WirelessType.MOTION_SENSOR -> MotionSensor(number, name, roomId, groupId, iconCode)
            WirelessType.ENVIRONMENTAL_SENSOR -> EnvironmentalSensor(number, name, roomId, groupId, iconCode)
            WirelessType.GLASS_VIBRATION_SENSOR -> GlassBreakSensor(number, name, roomId, groupId, iconCode)
            WirelessType.DOOR_WINDOW_SENSOR, WirelessType.ZONE -> ReedSwitch(number, name, roomId, groupId, iconCode)
            WirelessType.SMOKE_ALARM -> SmokeAlarmSensor(number, name, roomId, groupId, iconCode)
            WirelessType.THREE_BUTTON_KEYFOB, WirelessType.FOUR_BUTTON_KEYFOB, WirelessType.PANIC_BUTTON_KEYFOB ->
                Keyfob(number, name, roomId, groupId, iconCode)
            else -> null
        }
    }

    private companion object {
        /**
         * Compared against the command class codes listed by each Z-Wave sub-device.
         */
        const val BINARY_SWITCH_COMMAND_CLASS = 0x25
    }
}
