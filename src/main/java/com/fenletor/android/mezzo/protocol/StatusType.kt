package com.fenletor.android.mezzo.protocol

/**
 * The hub's arm state as the app keeps it; named as the hub layer's ArmStatus, so one maps to the
 * other by name.
 */
enum class StatusType {
    ARMED,
    DISARMED,
    UNDEFINED
}
