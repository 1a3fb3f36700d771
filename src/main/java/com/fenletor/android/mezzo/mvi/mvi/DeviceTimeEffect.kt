/*
 * One-off commands for the screen to carry out: open the location picker, open a date or time
 * dialog filled with integer values, or show a message.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.google.android.gms.maps.model.LatLng
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface DeviceTimeEffect {
    /**
     * latLng is nullable, so the picker can open without a starting point.
     */
    class OpenChangeLocation(val latLng: LatLng?) : DeviceTimeEffect
    class OpenChangeDateDialog(val year: Int, val month: Int, val day: Int) : DeviceTimeEffect
    class OpenChangeTimeDialog(val hour: Int, val minute: Int) : DeviceTimeEffect
    class ShowMessage(val message: UiText) : DeviceTimeEffect
}
