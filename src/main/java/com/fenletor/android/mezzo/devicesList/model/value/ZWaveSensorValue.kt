package com.fenletor.android.mezzo.devicesList.model.value

/**
 * Sensor states with no code attached, so only their name or ordinal identifies them.
 */
enum class ZWaveSensorValue() {
    DOOR_WINDOW_OPENED,
    DOOR_WINDOW_CLOSED,
    TAMPER,
    MOTION_DETECTED,
}
