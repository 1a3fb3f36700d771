/*
 * Sealed RealDevice subtype that ReedSwitch and SmokeAlarmSensor implement.
 */
package com.fenletor.android.mezzo.scenes.devices

sealed interface WirelessSceneDevice : RealDevice
