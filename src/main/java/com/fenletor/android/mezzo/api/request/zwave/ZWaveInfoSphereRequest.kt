/*
 * Request body listing one device's notifications, sensors, buttons and sub-devices, filled by
 * toZWaveInfoSphereRequest. Only sensors is non-null; the other lists are null when the device
 * lacks that data.
 */
package com.fenletor.android.mezzo.api.request.zwave

class ZWaveInfoSphereRequest(
    private val number: Int,
    private val notifications: List<Notification>?,
    private val sensors: List<Sensor>,
    private val subDevices: List<SubDevice>?,
    private val buttons: List<Button>?

) {
    class Notification(
        private val notificationType: Int,
        private val eventTypes: List<String>
    )

    class Button(
        private val number: Int,
        private val pressSettings: List<String>
    )

    class SubDevice(
        private val name: String,
        private val number: Int,
        private val specific: Int,
        private val generic: Int,
        private val icon: Int,
        private val isEnabled: Boolean,
        private val commandClasses: List<Int>
    )


    class Sensor(
        private val sensorType: Int,
        private val scales: List<Int>?
    ) {
        companion object {
            /**
             * Sensor type sent for a binary-sensor device that reports no binary sensors; like
             * other binary entries, it goes with null scales.
             */
            const val FAKE_BINARY_SENSOR_V1_CODE = 0
        }
    }
}
