package com.fenletor.android.mezzo.devicesList.model.value

/**
 * uniqueCode is only a constructor parameter, not a property, so callers cannot read it.
 */
enum class TwrSensorValue(uniqueCode: Int) {
    UNSEALED(0),
    SEALED(1);
}
