/*
 * Keeps one raw status value next to a separate boolean for each alarm, tamper, battery and supply
 * condition, so callers can test each flag on its own.
 */
package com.dradetia.programoptions.group

data class MiscellaneousAlarmStatus(
    val rawValue: String,
    val duress: Boolean,
    val panic: Boolean,
    val medical: Boolean,
    val fire: Boolean,
    val installEnd: Boolean,
    val exitTamper: Boolean,
    val panelTamper: Boolean,
    val keypadTamper: Boolean,
    val pendantPanic: Boolean,
    val panelBatteryLow: Boolean,
    val panelBatteryLow2: Boolean,
    val mainsFail: Boolean,
    val cbusFail: Boolean,
)
