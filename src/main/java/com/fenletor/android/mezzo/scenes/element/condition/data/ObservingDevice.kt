/*
 * Pairs a device number with its TimerEntityType; the data class gives value equality.
 */
package com.fenletor.android.mezzo.scenes.element.condition.data

data class ObservingDevice(val number: Int, val type: TimerEntityType)
