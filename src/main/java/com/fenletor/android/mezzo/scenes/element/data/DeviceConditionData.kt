/*
 * Condition pairing a device type and number with a value.
 */
package com.fenletor.android.mezzo.scenes.element.data

data class DeviceConditionData(val type: Int, val number: Int, val value: Int) : ConditionData
