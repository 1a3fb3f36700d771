package com.fenletor.android.mezzo.model.devices.zw.multilevelsensor

/**
 * The Sensor.ScaleType object defines specific scale used in particular sensor type.
 * @property code Scale code
 * @property scale Scale type
 */
data class MultilevelSensorScale(val scale: MultilevelSensorTypeScale,
                                 val code: Int)
{
}
