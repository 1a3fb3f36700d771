/*
 * Extension functions that turn one ZWaveDevice into each request body of this package: an update
 * body, a base sphere body, and separate security-option, info and capability bodies. Each reads
 * only the device's own fields and builds a fresh request, so the calls may run in any order. The
 * update and base bodies stamp syncAt with the ISO 8601 time of the call, so two calls give
 * different timestamps. Nullable groups on the device stay null in the request, except sensors,
 * which is always a list, perhaps empty.
 */
package com.fenletor.android.mezzo.api.request.zwave

import com.google.gson.internal.bind.util.ISO8601Utils
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import java.util.Calendar

/**
 * Carries the base sphere fields plus room and group numbers; interviewStatus is "complete" only
 * when both interview flags are true, else "not_started".
 */
fun ZWaveDevice.toZWaveUpdateRequest() =
    ZWaveUpdateRequest(
        number = deviceNumber.toInt(),
        name = name,
        generic = genericType.uniqueCode,
        basic = basicType,
        specific = specificType,
        syncAt = ISO8601Utils.format(Calendar.getInstance().time),
        interviewStatus = if (isInterviewed && isInterviewComplete) "complete" else "not_started",
        roomNumber = roomId,
        groupNumber = groupId
    )

/**
 * Mirrors toZWaveUpdateRequest without roomNumber and groupNumber; keep the two interviewStatus
 * rules in step.
 */
fun ZWaveDevice.toZWaveSphereRequest() =
    ZWaveSphereRequest(
        number = deviceNumber.toInt(),
        name = name,
        generic = genericType.uniqueCode,
        basic = basicType,
        specific = specificType,
        syncAt = ISO8601Utils.format(Calendar.getInstance().time),
        interviewStatus = if (isInterviewed && isInterviewComplete) "complete" else "not_started"
    )

/**
 * With no alarmSystemData, every field but number is null; each twrDataTypes entry becomes one
 * SecureOptionConditionData, in order.
 */
fun ZWaveDevice.toZWaveSecurityOptionSphereRequest() =
    ZWaveSecurityOptionSphereRequest(
        number = deviceNumber.toInt(),
        possibility = alarmSystemData?.canBeAdded,
        enable = alarmSystemData?.isAdded,
        value = alarmSystemData?.option?.code,
        conditions = alarmSystemData?.twrDataTypes?.map {
            ZWaveSecurityOptionSphereRequest.SecureOptionConditionData(it)
        }
    )

fun ZWaveDevice.toZWaveInfoSphereRequest(): ZWaveInfoSphereRequest {
    return ZWaveInfoSphereRequest(
        number = deviceNumber.toInt(),
        notifications = notifications?.map { n ->
            ZWaveInfoSphereRequest.Notification(
                notificationType = n.type.uniqueCode,
                eventTypes = n.events.map { it.code.toString() }
            )
        },
        sensors = mutableListOf<ZWaveInfoSphereRequest.Sensor>().apply {
            // Binary sensors carry no scales, so scales is null, not an empty list; binary entries
            // are added before multilevel ones.
            binarySensors?.let { sensors ->
                addAll(sensors.map { sensor ->
                    ZWaveInfoSphereRequest.Sensor(
                        sensorType = sensor.type.uniqueCode,
                        scales = null
                    )
                })
            }
            multilevelSensors?.let { sensors ->
                addAll(sensors.map { sensor ->
                    ZWaveInfoSphereRequest.Sensor(
                        sensorType = sensor.type.uniqueCode,
                        scales = sensor.scales.map { it.code }
                    )
                })
            }
            // A device flagged as a binary sensor whose binarySensors is null or empty still gets
            // one entry with FAKE_BINARY_SENSOR_V1_CODE, so its sensor list is never empty.
            if (isBinarySensor) {
                if (binarySensors.isNullOrEmpty()) {
                    add(
                        ZWaveInfoSphereRequest.Sensor(
                            sensorType = ZWaveInfoSphereRequest.Sensor.FAKE_BINARY_SENSOR_V1_CODE,
                            scales = null
                        )
                    )
                }
            }
        },
        buttons = centralSceneInfo?.nodesInfo?.map { node ->
            ZWaveInfoSphereRequest.Button(
                number = node.sceneId,
                pressSettings = node.attributes.map { it.toInt().toString() }
            )
        },
        subDevices = subDevices?.map { subDevice ->
            ZWaveInfoSphereRequest.SubDevice(
                name = subDevice.name,
                number = subDevice.subDeviceNumber.toInt(),
                specific = subDevice.zwType.specific,
                generic = subDevice.zwType.generic,
                icon = subDevice.icon.code,
                isEnabled = subDevice.isEnabled,
                commandClasses = subDevice.commandClasses
            )
        }
    )
}

/**
 * thermostat is always false; wallmoteButtons counts central scene nodes, and is 0 when that info
 * is absent.
 */
fun ZWaveDevice.toZWaveCapabilitySphereRequest(): ZWaveCapabilitySphereRequest {
    return ZWaveCapabilitySphereRequest(
        number = deviceNumber.toInt(),
        colorChannels = zwColorCapabilities?.colorChannels?.map { it.toString() },
        battery = isBatteryOperated,
        wakeUp = isWakeUp,
        meter = isMeter,
        doorLock = isDoorLock,
        switchColor = isColorSwitch,
        centralScene = isSupportCentralScene,
        configuration = isConfiguration,
        multichannel = isMultichannel,
        multichannelAssociation = isMultichannelAssociation,
        notification = isNotification,
        sensorMultilevel = isMultiLevelSensor,
        sensorBinary = isBinarySensor,
        switchBinary = isBinarySwitch,
        switchMultilevel = isMultiLevelSwitch,
        zwavePlusInfo = isZWavePlus,
        thermostat = false,
        wallmoteButtons = centralSceneInfo?.nodesInfo?.size ?: 0
    )
}
