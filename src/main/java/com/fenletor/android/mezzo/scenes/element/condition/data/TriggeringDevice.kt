/*
 * Pairs a device number with its timer entity type and state.
 */
package com.fenletor.android.mezzo.scenes.element.condition.data

data class TriggeringDevice(
    val number: Int,
    val type: TimerEntityType,
    val state: TimerEntityState
)
