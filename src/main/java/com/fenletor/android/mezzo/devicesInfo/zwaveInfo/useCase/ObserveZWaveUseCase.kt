/*
 * Turns a stream of Z-Wave device updates into display states for an info screen. getZWave maps
 * each emission either to an "unknown device" state with no items or to a state whose items come
 * from the add* helpers, which run in a fixed order and append to one shared mutable list. The
 * list's order is that call order: notifications first and the general info item last. The shared
 * DecimalFormat df formats every numeric reading.
 */
package com.fenletor.android.mezzo.devicesInfo.zwaveInfo.useCase

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.getStringBy
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.dao.IZWaveProvider
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model.BasicSetItem
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model.BatteryItem
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model.BinarySensorItem
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model.ColorItem
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model.EnergyItem
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model.InfoItem
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model.MultilevelSensorItem
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model.SensorNotificationItem
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model.ZWaveInfoItem
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model.ZWaveInfoState
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.zw.SecureMode
import com.fenletor.android.mezzo.model.devices.zw.binarysensor.BinarySensorValue
import com.fenletor.android.mezzo.model.devices.zw.binarysensor.sensorName as binarySensorName
import com.fenletor.android.mezzo.model.devices.zw.binarysensor.iconRes as binarySensorIconRes
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.sensorName as multilevelSensorName
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.iconRes as multilevelSensorIconRes
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.abbreviation
import com.fenletor.android.mezzo.model.devices.zw.notification.ZWaveNotificationEventType
import com.fenletor.android.mezzo.model.devices.zw.notification.eventName
import com.fenletor.android.mezzo.model.devices.zw.notification.notificationName
import com.fenletor.android.mezzo.model.utils.description.IZWaveDeviceDescriptionProvider
import com.fenletor.android.mezzo.utils.devices.getDiff

import io.reactivex.rxjava3.core.Observable

import java.math.RoundingMode
import java.text.DecimalFormat

class ObserveZWaveUseCase(
    private val deviceProvider: IZWaveProvider,
    private val descriptionProvider: IZWaveDeviceDescriptionProvider
    ) {
    /**
     * Equal consecutive states are dropped by distinctUntilChanged, so observers only see changes.
     */
    fun getZWave(modelId: Long):Observable<ZWaveInfoState> {
        return deviceProvider.observeZWave(modelId).map {
            if (it.value != null) {
                val items = mutableListOf<ZWaveInfoItem>()
                // strongValue is only read after the null check on value.
                it.strongValue.apply {
                    addSensorNotifications(this, items)
                    addBasicSetNotifications(this, items)
                    addBinarySensors(this, items)
                    addMultilevelSensors(this, items)
                    addColorItem(this, items)
                    addBatteryItem(this, items)
                    addEnergyItem(this, items)
                    addInfoItem(this, items)
                }
                ZWaveInfoState(name = it.strongValue.name, items = items)
            } else
                ZWaveInfoState(name = getStringBy(R.string.new_devices_device_info_unknown_device),  items = listOf())
        }.distinctUntilChanged()
    }
    private fun addBasicSetNotifications(
        zwave: ZWaveDevice,
        items: MutableList<ZWaveInfoItem>
    ) {
        // The item is added when the device supports basic set or has already reported one;
        // timeDiff is null if no event was seen yet.
        if (zwave.isBasicSetOperated || zwave.lastBasicSetEventTimestamp != null)
        items += BasicSetItem(zwave.lastBasicSetEventTimestamp?.getDiff())
    }

    private fun addSensorNotifications(zWave: ZWaveDevice, items: MutableList<ZWaveInfoItem>) {
        // associateBy keeps one entry per notification type, and a later duplicate type replaces
        // an earlier one. For each type, the newest event of that type is chosen, skipping idle
        // and unknown-state events; it is null if none remain.
        zWave.notifications?.associateBy({ it.type }, { notification ->
            zWave.notificationEvents?.filter { event ->
                event.type == notification.type
                        && event.event.type != ZWaveNotificationEventType.STATE_IDLE
                        && event.event.type != ZWaveNotificationEventType.UNKNOWN_EVENT_STATE
            }?.maxByOrNull { event -> event.timestamp}
        })?.forEach { (type, event) ->
            var name = type.notificationName
            // With an event the label becomes "<notification name> is <event name in lowercase>";
            // without one it is the bare notification name and timeDiff stays null.
            if (event != null) {
                name += " is ${event.event.type.eventName.lowercase()}"
            }
            val diff = event?.timestamp?.getDiff()
            items += SensorNotificationItem(
                name = name,
                timeDiff = diff)
        }
    }

    private fun addBinarySensors(zwave: ZWaveDevice, items: MutableList<ZWaveInfoItem>) {
        zwave.binarySensors?.forEach {
            // Idle sensors show no elapsed time; any other value shows the time since its
            // timestamp.
            val timestamp =  if (it.value == BinarySensorValue.IDLE) null else it.timestamp.getDiff()
            items += BinarySensorItem(
                name = it.type.binarySensorName,
                timeDiff = timestamp,
                icon = it.type.binarySensorIconRes)
        }
    }

    private fun addMultilevelSensors(zwave: ZWaveDevice, items: MutableList<ZWaveInfoItem>) {
        zwave.multilevelSensors?.forEach {
            // Shows the reading and its scale abbreviation, for example 21.456 with abbreviation
            // "C" gives "21.45 C". With no scale the value ends in a space.
            val value = "${df.format(it.value)} ${it.currentScale?.scale?.abbreviation ?: ""}"
            items += MultilevelSensorItem(
                name =  it.type.multilevelSensorName,
                value = value,
                icon = it.type.multilevelSensorIconRes
            )
        }
    }

    private fun addColorItem(zwave: ZWaveDevice, items: MutableList<ZWaveInfoItem>){
        if (zwave.isColorSwitch) {
            // The item is added in an in-progress state, with no color value taken from the
            // device.
            items += ColorItem(isInProgress = true)
        }
    }
    private fun addBatteryItem(zwave: ZWaveDevice, items: MutableList<ZWaveInfoItem>) {
        if (zwave.isBatteryOperated) {
            //CODE_BATTERY_LOW means battery level is low
            val batteryLevel = if (zwave.batteryLevel == CODE_BATTERY_LOW) getStringBy(R.string.zwave_info_battery_low)
                else zwave.batteryLevel.toString()
            // Any level other than the low code is shown as its plain number, for example 80 gives
            // "80".
            items += BatteryItem(batteryLevel = batteryLevel)

        }
    }
    private fun addInfoItem(zwave: ZWaveDevice, items: MutableList<ZWaveInfoItem>) {
        items += InfoItem(
            deviceType =  zwave.type.title,
            zwId =  zwave.deviceNumber,
            zwType = descriptionProvider.getZWaveDeviceDescription(
                IZWaveDeviceDescriptionProvider.ZWType(0, zwave.genericType.uniqueCode, 0)
            ),
            secureMode = when (zwave.secureMode) {
                // A missing secure mode and UNKNOWN both show the same not-available text; both
                // encrypted versions share one label.
                null -> getStringBy(R.string.twr_info_na)
                SecureMode.DECRYPTED -> getStringBy(R.string.zwave_info_decrypted)
                SecureMode.ENCRYPTED_V1, SecureMode.ENCRYPTED_V2 -> getStringBy(R.string.zwave_info_encrypted)
                SecureMode.UNKNOWN -> getStringBy(R.string.twr_info_na)
            }
        )

    }
    private fun addEnergyItem(zwave: ZWaveDevice, items: MutableList<ZWaveInfoItem>) {
        // Meter readings are ignored unless the device is flagged as a meter, and each reading
        // becomes its own item.
        zwave.meterValue?.takeIf { zwave.isMeter }?.forEach {
            items += EnergyItem(
                value = df.format(it.value).toString(),
                scale = it.scale,
                timeDiff = it.timestamp.getDiff()
            )
        }
    }
    /**
     * Keeps at most two decimals and truncates toward zero: 3.456 becomes "3.45", -1.239 becomes
     * "-1.23" and 2.0 becomes "2".
     */
    private val df = DecimalFormat("#.##").apply {
       roundingMode = RoundingMode.DOWN }

    companion object{
        private const val CODE_BATTERY_LOW = 255
    }
}
