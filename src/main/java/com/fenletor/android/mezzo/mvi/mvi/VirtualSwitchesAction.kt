/*
 * Sealed set of virtual switch actions: a refresh, or toggling one carried switch.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.model.VirtualSwitch

sealed class VirtualSwitchesAction {
    object Refresh : VirtualSwitchesAction()
    data class ToggleSwitch(val switch: VirtualSwitch) : VirtualSwitchesAction()
}
