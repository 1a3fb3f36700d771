/*
 * Models Z-Wave reports from the hub as a sealed hierarchy. Every event carries the report code
 * and node number from the base class, and each subclass adds the fields of its kind of report.
 * Because the class is sealed, a when expression over ZWaveEvent can be exhaustive without an else
 * branch. Adding a subclass then stops such expressions from compiling until they handle the new
 * kind.
 */
package com.fenletor.mezzo_core.model.zw.event

/**
 * A Z-Wave report from the hub: packet is the report code, deviceNumber the node.
 */
sealed class ZWaveEvent(val packet: Int, val deviceNumber: Int) {
    /**
     * javaClass.simpleName names the runtime subclass, so each event prints under its own name,
     * e.g. ZWaveBatteryEvent(packet=..., deviceNumber=5); the subclass fields are not printed.
     */
    override fun toString(): String = "${javaClass.simpleName}(packet=$packet, deviceNumber=$deviceNumber)"
}

class ZWaveStatusEvent(packet: Int, deviceNumber: Int, val value: Int) : ZWaveEvent(packet, deviceNumber)

class ZWaveBasicSetStatusEvent(packet: Int, deviceNumber: Int, val value: Int) : ZWaveEvent(packet, deviceNumber)

class ZWaveBatteryEvent(packet: Int, deviceNumber: Int, val value: Int) : ZWaveEvent(packet, deviceNumber)

class ZWaveBinarySensorEvent(packet: Int, deviceNumber: Int, val type: Int, val value: Int) : ZWaveEvent(packet, deviceNumber)

class ZWaveCentralSceneEvent(packet: Int, deviceNumber: Int, val sceneId: Int, val keyAttr: Int) : ZWaveEvent(packet, deviceNumber)

class ZWaveDoorLockEvent(packet: Int, deviceNumber: Int, val mode: Int) : ZWaveEvent(packet, deviceNumber)

class ZWaveErrorEvent(packet: Int, deviceNumber: Int, val error: Int) : ZWaveEvent(packet, deviceNumber)

class ZWaveMeterValueEvent(packet: Int, deviceNumber: Int, val scale: Int, val value: Double) : ZWaveEvent(packet, deviceNumber)

class ZWaveMultilevelSensorEvent(
    packet: Int,
    deviceNumber: Int,
    val sensorType: Int,
    val sensorScale: Int,
    val sensorValue: Double
) : ZWaveEvent(packet, deviceNumber)

class ZWaveNotificationEvent(packet: Int, deviceNumber: Int, val type: Int, val event: Int) : ZWaveEvent(packet, deviceNumber)

class ZWaveSubDeviceStateEvent(
    packet: Int,
    deviceNumber: Int,
    val subDeviceNumber: Int,
    val value: Int
) : ZWaveEvent(packet, deviceNumber)
