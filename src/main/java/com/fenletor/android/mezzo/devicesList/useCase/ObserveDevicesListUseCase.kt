/*
 * Joins five device streams from the provider into one sorted list of row states. Any new emission
 * rebuilds the whole list. The lights and the virtual switches entry each arrive as a single
 * device, and the other three streams arrive as lists. The combined devices are sorted, and each
 * is mapped by its runtime type to a DeviceState. Z-Wave devices choose a state from their
 * capability flags in a fixed priority, and sensors show their newest notification event that maps
 * to a sensor value.
 */
package com.fenletor.android.mezzo.devicesList.useCase

import com.fenletor.android.mezzo.devicesList.dao.IDeviceProvider
import com.fenletor.android.mezzo.devicesList.model.BinarySwitchZWave
import com.fenletor.android.mezzo.devicesList.model.BinarySwitchZWaveSubDevice
import com.fenletor.android.mezzo.devicesList.model.DeviceState
import com.fenletor.android.mezzo.devicesList.model.Dimmer
import com.fenletor.android.mezzo.devicesList.model.DoorLock
import com.fenletor.android.mezzo.devicesList.model.DoorWindowTwrSensor
import com.fenletor.android.mezzo.devicesList.model.MezzoLight
import com.fenletor.android.mezzo.devicesList.model.MotionTwrSensor
import com.fenletor.android.mezzo.devicesList.model.SensorZWave
import com.fenletor.android.mezzo.devicesList.model.SimpleTwr
import com.fenletor.android.mezzo.devicesList.model.SimpleZWave
import com.fenletor.android.mezzo.devicesList.model.SimpleZWaveSubDevice
import com.fenletor.android.mezzo.devicesList.model.VirtualSwitches
import com.fenletor.android.mezzo.devicesList.model.value.BinarySwitchValue
import com.fenletor.android.mezzo.devicesList.model.value.DoorLockValue
import com.fenletor.android.mezzo.devicesList.model.value.MezzoLightValue
import com.fenletor.android.mezzo.devicesList.model.value.TwrSensorValue
import com.fenletor.android.mezzo.devicesList.model.value.ZWaveSensorValue
import com.fenletor.android.mezzo.model.devices.Device
import com.fenletor.android.mezzo.model.devices.Lights
import com.fenletor.android.mezzo.model.devices.VirtualSwitchFakeDevice
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice
import com.fenletor.android.mezzo.model.devices.zw.notification.ZWaveNotificationEventType
import com.fenletor.android.mezzo.model.types.WirelessType
import com.fenletor.android.mezzo.utils.devices.getDiff
import com.fenletor.android.mezzo.utils.interfaces.fromCode
import io.reactivex.rxjava3.core.Observable

/**
 * The devices of the current hub as the devices list shows them: hub lights, the virtual switches
 * entry, wireless devices, Z-Wave devices and their visible sub-devices, each as the state its row
 * needs, in the user's order (position, then the order they were added).
 */
class ObserveDevicesListUseCase(
    private val deviceProvider: IDeviceProvider
) {

    /**
     * combineLatest emits only after all five sources have emitted at least once. After that, a
     * new value from any source reruns the combiner with the latest values of the other four. An
     * exception thrown in the combiner, such as an unsupported device, reaches subscribers as an
     * error.
     */
    fun observeDevices(): Observable<List<DeviceState>> =
        Observable.combineLatest(
            deviceProvider.observeMezzoLights(),
            deviceProvider.observeVirtualSwitch(),
            deviceProvider.observeTwr(),
            deviceProvider.observeZWave(),
            deviceProvider.observeSubDevices()
        ) { lights, virtualSwitches, twr, zWave, subDevices ->
            val devices: List<Device<*>> = listOf(lights, virtualSwitches) + twr + zWave + subDevices
            // Devices are sorted by position, and ties go to createdAt. The sort is stable, so
            // devices equal on both keys keep their concatenation order: lights, virtual switches,
            // wireless, Z-Wave, then sub-devices.
            devices
                .sortedWith(compareBy<Device<*>>({ it.position }, { it.createdAt }))
                .map { it.toDeviceState() }
        }

    /**
     * The branches are checked in order, and the first matching type wins. Any other Device
     * subclass throws.
     */
    private fun Device<*>.toDeviceState(): DeviceState = when (this) {
        is Lights -> MezzoLight(id, name, icon.icon, MezzoLightValue.values().fromCode(value, MezzoLightValue.OFF))
        is VirtualSwitchFakeDevice -> VirtualSwitches(id, name, icon.icon)
        is WirelessDevice -> toTwrState()
        is ZWaveDevice -> toZWaveState()
        is ZWaveSubDevice -> toSubDeviceState()
        else -> throw IllegalArgumentException("Unsupported device: ${this::class}")
    }

    /**
     * Only door/window and motion sensors carry the sealed state. Every other wireless type
     * becomes a SimpleTwr with no value.
     */
    private fun WirelessDevice.toTwrState(): DeviceState {
        val value = if (isSealed) TwrSensorValue.SEALED else TwrSensorValue.UNSEALED
        return when (wirelessType) {
            WirelessType.DOOR_WINDOW_SENSOR -> DoorWindowTwrSensor(id, name, icon.icon, value)
            WirelessType.MOTION_SENSOR -> MotionTwrSensor(id, name, icon.icon, value)
            else -> SimpleTwr(id, name, icon.icon)
        }
    }

    private fun ZWaveDevice.toZWaveState(): DeviceState {
        // A null event list counts as empty. Events whose type has no sensor value are dropped,
        // and the newest of the rest is kept. For example, with door-open at t=10, tamper at t=20
        // and an unmapped event at t=30, the tamper event wins. The result is null when nothing
        // maps.
        val sensorEvent = notificationEvents.orEmpty()
            .filter { it.event.type.toSensorValue() != null }
            .maxByOrNull { it.timestamp }
        // The priority is door lock, then dimmer, then binary switch, then sensor event, then
        // simple. A device flagged as both multilevel and binary shows as a Dimmer, and a door
        // lock with sensor events still shows as a DoorLock.
        return when {
            isDoorLock -> DoorLock(
                id, name, icon.icon,
                value = DoorLockValue.values().fromCode(value, DoorLockValue.UNKNOWN),
                isProgress = isProgress,
                nextValue = nextValue?.let { DoorLockValue.values().fromCode(it, DoorLockValue.UNKNOWN) },
                isInterviewPassed = isInterviewComplete,
                isColourSwitch = isColorSwitch
            )
            isMultiLevelSwitch -> Dimmer(
                id, name, icon.icon, value, isProgress, nextValue,
                isInterviewPassed = isInterviewComplete,
                isColourSwitch = isColorSwitch
            )
            isBinarySwitch -> BinarySwitchZWave(
                id, name, icon.icon,
                value = value.toBinarySwitchValue(),
                isProgress = isProgress,
                nextValue = nextValue?.toBinarySwitchValue(),
                isInterviewPassed = isInterviewComplete,
                isColourSwitch = isColorSwitch
            )
            // checkNotNull cannot fail here, because the filter above kept only events whose type
            // maps. The mapping is repeated because the filter did not keep the mapped value.
            sensorEvent != null -> SensorZWave(
                id, name, icon.icon,
                value = checkNotNull(sensorEvent.event.type.toSensorValue()),
                eventTime = sensorEvent.timestamp.getDiff(),
                isInterviewPassed = isInterviewComplete,
                isColourSwitch = isColorSwitch
            )
            else -> SimpleZWave(id, name, icon.icon, isInterviewComplete, isColorSwitch)
        }
    }

    /**
     * isBinarySwitch() is nullable, and comparing it with true makes null count as not a switch,
     * which gives a SimpleZWaveSubDevice.
     */
    private fun ZWaveSubDevice.toSubDeviceState(): DeviceState =
        if (isBinarySwitch() == true) {
            BinarySwitchZWaveSubDevice(
                id, name, icon.icon,
                value = value.toBinarySwitchValue(),
                nextValue = nextValue?.toBinarySwitchValue(),
                isProgress = isProgress
            )
        } else {
            SimpleZWaveSubDevice(id, name, icon.icon)
        }

    /**
     * A multilevel value (1..99) counts as on, as a binary switch reports it.
     */
    private fun Int.toBinarySwitchValue(): BinarySwitchValue =
        if (this in 0..BinarySwitchValue.ON.uniqueCode) BinarySwitchValue.getBy(this) else BinarySwitchValue.OFF

    /**
     * A null result excludes the event from the sensor event choice in toZWaveState. Both tamper
     * types collapse into TAMPER, and both motion types into MOTION_DETECTED.
     */
    private fun ZWaveNotificationEventType.toSensorValue(): ZWaveSensorValue? = when (this) {
        ZWaveNotificationEventType.WINDOW_DOOR_IS_OPEN -> ZWaveSensorValue.DOOR_WINDOW_OPENED
        ZWaveNotificationEventType.WINDOW_DOOR_IS_CLOSED -> ZWaveSensorValue.DOOR_WINDOW_CLOSED
        ZWaveNotificationEventType.TAMPERING_PRODUCT_COVER_REMOVED,
        ZWaveNotificationEventType.TAMPERING_INVALID_CODE -> ZWaveSensorValue.TAMPER
        ZWaveNotificationEventType.MOTION_DETECTION,
        ZWaveNotificationEventType.MOTION_DETECTION_LOCATION_PROVIDED -> ZWaveSensorValue.MOTION_DETECTED
        else -> null
    }
}
